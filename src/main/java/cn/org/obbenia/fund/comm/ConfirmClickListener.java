package cn.org.obbenia.fund.comm;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.webkit.JsResult;

/**
 * Confirms the JsResult when the confirm dialog's OK is pressed, so the page's confirm() returns
 * true.
 */
final class ConfirmClickListener implements OnClickListener {
	private JsResult result;

	ConfirmClickListener(DialogWebChromeClient client, JsResult result) {
		super();
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		result.confirm();
	}
}
