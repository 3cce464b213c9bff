/*
 * Replaces the WebView's JavaScript alert and confirm boxes with CustomDialog. Each handler
 * returns true to take over the dialog. Every way out, button or cancel, settles the JsResult, so
 * the page script is always released.
 */
package cn.org.obbenia.fund.comm;

import android.app.Dialog;
import android.content.Context;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class DialogWebChromeClient extends WebChromeClient {

	private Context context;

	public DialogWebChromeClient(Context context) {
		super();
		this.context = context;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		
		Dialog dialog = CustomDialog.createDialog(context, message,
				"确定", new ConfirmAlertClickListener(this, result));
		// A cancel still confirms, because an alert has no answer to give.
		dialog.setOnCancelListener(new ConfirmAlertCancelListener(this, result));
		dialog.show();
		
		return true;
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message,
			JsResult result) {
		
		Dialog dialog = CustomDialog.createDialog(context, message,
				"确定", new ConfirmClickListener(this, result), 
				"取消", new CancelClickListener(this, result));
		// Cancelling counts as No, giving the same false result as the cancel button.
		dialog.setOnCancelListener(new CancelOnCancelListener(this, result));
		dialog.show();
		
		return true;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
	}
}
