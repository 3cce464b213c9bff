/*
 * Sets up a two-field search screen from zhuanru_search: it binds the input fields, layouts and
 * loading view, hides the title's right control and gives the submit button a
 * TransferSubmitListener. parseResult turns a JSON reply into an ApiResult and keeps the bean as
 * raw text rather than a parsed object.
 */
package cn.org.obbenia.fund;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.uc.TitleControl;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhuanruActivity extends WebPageActivity {

	private TitleControl titleControl;
	private Button submitButton;
	EditText shebaoEdit;
	EditText idEdit;
	ZhuanruSearchTask searchTask;
	LinearLayout searchLayout;
	ScrollView contentScroll;
	View loadingView;

	String shebaoNumber;
	String idNumber;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhuanru_search);

		loadingView = findViewById(R.id.layoutLoading);
		titleControl = (TitleControl) findViewById(R.id.tc);
		titleControl.setTitle("区外转入状态查询");
		titleControl.setRightVisibility(View.GONE);

		shebaoEdit = (EditText) findViewById(R.id.shebaoNumber);
		idEdit = (EditText) findViewById(R.id.zhengjianNumber);

		submitButton = (Button) findViewById(R.id.btnOK);
		searchLayout = (LinearLayout) findViewById(R.id.searchLayout);
		contentScroll = (ScrollView) findViewById(R.id.contentScroll);

		submitButton.setOnClickListener(new TransferSubmitListener(this));
	}

	/**
	 * A null or empty response, or invalid JSON, yields an ApiResult with nothing set; a missing
	 * result or description key becomes an empty string through optString.
	 */
	static ApiResult parseResult(String response) {
		ApiResult apiResult = new ApiResult();
		if (response == null || response.equals("")) {

		} else {
			try {
				JSONObject json = new JSONObject(response);
				apiResult.setResult(json.optString("result"));
				apiResult.setDescription(json.optString("description"));
				// The bean is copied only when its key exists, and optString turns an object or
				// array value into its JSON text.
				if (json.has("bean")) {
					String beanString = json.optString("bean");
					apiResult.setBean(beanString);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return apiResult;
	}
}
