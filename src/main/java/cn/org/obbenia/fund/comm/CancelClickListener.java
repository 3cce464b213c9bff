package cn.org.obbenia.fund.comm;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.webkit.JsResult;

/**
 * Cancels the JsResult on click, so the page's confirm() returns false. The client argument is not
 * kept.
 */
final class CancelClickListener implements OnClickListener {
	private JsResult result;

	CancelClickListener(DialogWebChromeClient client, JsResult result) {
		super();
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		result.cancel();
	}
}
