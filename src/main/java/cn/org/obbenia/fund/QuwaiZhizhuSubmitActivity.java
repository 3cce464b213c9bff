/*
 * Shows an HTML message passed in the starting intent, with the loading area hidden because
 * nothing is fetched.
 */
package cn.org.obbenia.fund;

import android.os.Bundle;
import android.view.View;

import cn.org.obbenia.fund.uc.TitleControl;

public class QuwaiZhizhuSubmitActivity extends WebPageActivity {

	private TitleControl titleControl;
	private View loadingLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(cn.org.obbenia.R.layout.quwai);

		loadingLayout = findViewById(cn.org.obbenia.R.id.layoutLoading);
		loadingLayout.setVisibility(View.GONE);

		titleControl = (TitleControl) findViewById(cn.org.obbenia.R.id.tc);
		titleControl.setTitle("提示信息");
		titleControl.setRightVisibility(View.VISIBLE);

		// The intent must carry extras with a "msg" string, which is rendered as UTF-8 HTML.
		loadHtml(getIntent().getExtras().getString("msg"), "text/html", "UTF-8");
	}

}
