package cn.org.obbenia.fund.comm;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.webkit.JsResult;

/**
 * Confirms the JsResult on cancel, so the page's alert() call is released even without pressing
 * OK.
 */
final class ConfirmAlertCancelListener implements OnCancelListener {
	private JsResult result;

	ConfirmAlertCancelListener(DialogWebChromeClient client, JsResult result) {
		super();
		this.result = result;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		result.confirm();
	}
}
