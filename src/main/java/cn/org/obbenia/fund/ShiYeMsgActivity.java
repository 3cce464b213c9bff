/*
 * Loads this screen's content in the background. onCreate binds the text views, the web view and
 * two buttons, gives both buttons one shared listener, and starts a ShiYeMsgLoadTask with this
 * activity. The static helpers take the activity as an argument and work on its package-visible
 * view fields. This lets the task and listener classes in this package switch the screen between
 * its loading and content states and show a prompt.
 */
package cn.org.obbenia.fund;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import cn.org.obbenia.R;

public class ShiYeMsgActivity extends BaseActivity {
	TextView msgText1;
	TextView msgText2;
	TextView tipText;
	WebView webView;
	Button submitButton;
	Button cancelButton;
	View loadingView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shiye_msg);

		loadingView = findViewById(R.id.loading);
		
		msgText1 = (TextView) findViewById(R.id.tv_msg1);
		msgText2 = (TextView) findViewById(R.id.tv_msg2);
		tipText = (TextView) findViewById(R.id.tv_tip);
		webView = (WebView) findViewById(R.id.webView1);
		submitButton = (Button) findViewById(R.id.btn_submit);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		
		submitButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
		
		new ShiYeMsgLoadTask(this).execute();
	}
	
	/**
	 * Field initializers run while the activity is constructed, before onCreate, so this listener
	 * already exists when both buttons receive it.
	 */
	private View.OnClickListener clickListener = new ShiYeMsgClickListener(this);

	// hide everything except the loading view
	static void hideContent(ShiYeMsgActivity activity) {
		activity.msgText1.setVisibility(View.GONE);
		activity.msgText2.setVisibility(View.GONE);
		activity.submitButton.setVisibility(View.GONE);
		activity.cancelButton.setVisibility(View.GONE);
		activity.tipText.setVisibility(View.GONE);
		activity.webView.setVisibility(View.GONE);
	}

	static void showTipDialog(ShiYeMsgActivity activity, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("提示");
		builder.setMessage(message);
		builder.setPositiveButton("确定", new ShiYeMsgDialogListener(activity));
		builder.create().show();
	}

	/**
	 * Leaves msgText1, msgText2 and loadingView untouched, so the two message texts keep whatever
	 * visibility they had.
	 */
	static void showContent(ShiYeMsgActivity activity) {
		activity.submitButton.setVisibility(View.VISIBLE);
		activity.cancelButton.setVisibility(View.VISIBLE);
		activity.tipText.setVisibility(View.VISIBLE);
		activity.webView.setVisibility(View.VISIBLE);
	}

}
