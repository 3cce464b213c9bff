/*
 * Finishes the owning PagedListActivity when the dialog button it is set on, as on the 1502
 * dialog, is clicked.
 */
package cn.org.obbenia.fund;

import android.content.DialogInterface;

final class FinishClickListener implements DialogInterface.OnClickListener {
	private PagedListActivity owner;

	FinishClickListener(PagedListActivity host) {
		owner = host;
	}

	public final void onClick(DialogInterface dialog, int id) {
		owner.finish();
	}
}
