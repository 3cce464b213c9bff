/*
 * Finishes the owning PagedListActivity when the dialog it is attached to, such as the 1502
 * dialog, is cancelled.
 */
package cn.org.obbenia.fund;

import android.content.DialogInterface;

final class FinishCancelListener implements DialogInterface.OnCancelListener {
	private PagedListActivity owner;

	FinishCancelListener(PagedListActivity host) {
		owner = host;
	}

	public final void onCancel(DialogInterface dialog) {
		owner.finish();
	}
}
