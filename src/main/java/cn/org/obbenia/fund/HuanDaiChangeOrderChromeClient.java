/*
 * Shows JavaScript alerts from the order page's web view as a native dialog with a fixed title and
 * one confirm button, instead of the WebView's own alert.
 */
package cn.org.obbenia.fund;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class HuanDaiChangeOrderChromeClient extends WebChromeClient {
	private HuanDaiChangeOrderActivity activity;

	HuanDaiChangeOrderChromeClient(HuanDaiChangeOrderActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		new AlertDialog.Builder(activity).setTitle("系统提示").setMessage(message)
				.setPositiveButton("确定", null).show();
		// The page's script goes on at once; the dialog only tells the user.
		result.confirm();
		// Returning true tells WebView that the alert is handled, so it shows no dialog of its
		// own.
		return true;
	}
}
