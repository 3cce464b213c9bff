/*
 * Fetches a captcha image for the login screen. fetchCaptcha requests the captcha URL with no
 * parameters and parses the reply with CaptchaParser. On status "1", onPostExecute stores the
 * captcha key in expectedCaptcha and shows the Base64-decoded image in captchaView; on failure it
 * toasts. No network, or a request exception, notifies the handler and returns null.
 */
package cn.org.obbenia.fund;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.base64.Base64;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.entity.Captcha;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.CaptchaParser;

final class ValidateCodeTask extends AsyncTask { 

	private LoginActivity activity;

	private ValidateCodeTask(LoginActivity activity) {
		this.activity = activity;
	}

	ValidateCodeTask(LoginActivity activity, byte unused) {
		this(activity);
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchCaptcha();
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	protected final void onPostExecute(Object result) {
		ApiResult apiResult = (ApiResult) result;
		super.onPostExecute(apiResult);
		if (apiResult != null && apiResult.getStatus() != null
				&& apiResult.getStatus().equals("1")) {
			Captcha captcha = (Captcha) apiResult.getData();
			// expectedCaptcha is replaced only on success; a failed load leaves the previous key
			// and image in place.
			activity.expectedCaptcha = captcha.key;
			byte[] bytes = Base64.decode(captcha.imageData, 0);
			// decodeByteArray returns null for bytes that do not form an image, and
			// setImageBitmap(null) then clears the view.
			Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
			activity.captchaView.setImageBitmap(bitmap);
		} else if (apiResult != null && (apiResult.getMessage() != null)
				&& !apiResult.getMessage().equals("")) {
			Toast.makeText(activity.getApplicationContext(),
					"出现错误：" + apiResult.getMessage(), Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity.getApplicationContext(), "出现错误，请稍后再试！",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Unlike the other tasks, this one shows no progress dialog, so the captcha loads without
	 * blocking the screen.
	 */
	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}

	private ApiResult fetchCaptcha() { 
		
		ApiResult result = null;
		Message msg = new Message();
		if (!AppUtils.isNetworkAvailable(activity.context)) {
			// 网络不可用
			msg.what = 1501;
			activity.handler.sendMessage(msg);
		} else {
			String wsURL = AppUtils.buildApiUrl(activity.context,
					R.string.validate_code_url);
			try {
				String response = HttpHelper.request(activity.context, wsURL,
						1, null);
				CaptchaParser parser = new CaptchaParser();
				result = parser.parseSingle(response);
			} catch (Exception e) {
				e.printStackTrace();
				// 请求失败
				msg.what = 1500;
				activity.handler.sendMessage(msg);
			}

		}
		return result;
	}

}
