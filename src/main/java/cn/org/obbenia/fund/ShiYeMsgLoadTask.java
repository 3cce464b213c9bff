/*
 * Loads a message for ShiYeMsgActivity and shows it in the activity's WebView. onPreExecute hides
 * the content and shows the loading view. doInBackground posts the registration key to the message
 * URL and parses the reply into a MessagePair; no network or an exception goes to the manager as
 * 1501 or 1500. onPostExecute hides the loading view, then renders msg1 and msg2 as HTML on code
 * "1". The login-required message sends the user to login, and any other message goes to
 * showTipDialog.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.entity.MessagePair;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.MessagePairParser;

import java.util.HashMap;

final class ShiYeMsgLoadTask extends AsyncTask {
	private ShiYeMsgActivity activity;

	ShiYeMsgLoadTask(ShiYeMsgActivity activity) {
		this.activity = activity;
	}

	private ApiResult fetchData() {
		ApiResult result = null;
		Message msg = new Message();
		if (!AppUtils.isNetworkAvailable(activity.activity)) {
			msg.what = 1501;
			activity.manager.sendMessage(msg);
		} else {
			String url = (AppUtils.buildApiUrl(activity.activity,
					R.string.shiye_msg_url));

			HashMap params = new HashMap();
			params.put("regkey", AppUtils.getRegKey());
			try {
				String json = HttpHelper.request(activity.activity, url,
						1, params);

				result = new MessagePairParser().parseSingle(json);
			} catch (Exception e) {
				e.printStackTrace();
				msg.what = 1500;
				activity.manager.sendMessage(msg);
			}
		}
		return result;
	}

	protected final Object doInBackground(Object[] params) {

		return fetchData();
	}

	protected final void onPostExecute(Object result) {
		ApiResult apiResult = (ApiResult) result;
		// Hidden first so that every outcome, a null result included, ends the loading state.
		this.activity.loadingView.setVisibility(View.GONE);
		if (apiResult == null)
			Toast.makeText(this.activity.getApplicationContext(), "系统错误，请稍后再试！",
					Toast.LENGTH_SHORT).show();
		else if ("1".equals(apiResult.getCode())) {

			MessagePair messagePair = (MessagePair) apiResult.getData();

			this.activity.webView
					.setBackgroundColor(android.graphics.Color.TRANSPARENT);
			// Turning off the wide viewport while using overview mode fits the page to the WebView
			// width.
			this.activity.webView.getSettings().setUseWideViewPort(false);
			this.activity.webView.getSettings().setLoadWithOverviewMode(true);
			this.activity.webView.getSettings().setDefaultTextEncodingName(
					"UTF-8");
			// The text is wrapped only in html tags, with no head or body.
			StringBuilder htmlStringBuilder = new StringBuilder("<html>");

			// msg1 and msg2 are joined with no separator; a missing part adds nothing.
			String showText = (messagePair.msg1 == null ? "" : messagePair.msg1) + (messagePair.msg2 == null ? "" : messagePair.msg2);

			// unescape the HTML entities sent by the server
			String data = AppUtils.isBlank(showText) ? ""
					: new String(showText).replaceAll("&amp;", "&")
							.replaceAll("&lt;", "<").replaceAll("&gt;", ">")
							.replaceAll("&apos;", "'").replaceAll("&nbsp;", " ");

			// For example, msg1 "a&lt;b" with a null msg2 gives "<html>a<b</html>".
			String htmlString = htmlStringBuilder.append(data)
					.append("</html>").toString();

			// Loaded with a base URL, so "%" and "#" in the text are shown as they are.
			this.activity.webView.loadDataWithBaseURL(null, htmlString,
					"text/html", "UTF-8", null);

			// Content is revealed only on success; on failure it stays hidden from onPreExecute.
			ShiYeMsgActivity.showContent(activity);

		} else {
			if (apiResult != null && "请先登录".equals(apiResult.getMessage())) {
				Toast.makeText(activity.getApplicationContext(), apiResult.getMessage(),
						Toast.LENGTH_SHORT).show();
				AppUtils.returnToLogin(activity.activity);
				// Returning early skips both showTipDialog and the super call below.
				return;
			}
			// apiResult is non-null here because the null case is handled first.
			ShiYeMsgActivity.showTipDialog(this.activity, apiResult.getMessage());
		}

		super.onPostExecute(apiResult);
	}

	protected final void onPreExecute() {
		ShiYeMsgActivity.hideContent(activity);
		this.activity.loadingView.setVisibility(View.VISIBLE);
		super.onPreExecute();
	}
}
