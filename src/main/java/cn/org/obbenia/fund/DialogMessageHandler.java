/*
 * Routes handler messages for a PagedListActivity: codes 1502 and 10 show that activity's dialog
 * of the same id, but only while it is in the foreground, and every other code goes to
 * DialogHandler.
 */
package cn.org.obbenia.fund;

import android.os.Message;

import cn.org.obbenia.fund.comm.ActivityHelper;
import cn.org.obbenia.fund.comm.DialogHandler;

final class DialogMessageHandler extends DialogHandler {
	private PagedListActivity owner;

	DialogMessageHandler(PagedListActivity owner, ActivityHelper helper) {
		super(helper);
		this.owner = owner;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1502:
			// Removing first makes showDialog rebuild the dialog through onCreateDialog instead of
			// reusing a cached one.
			owner.removeDialog(1502);
			if (owner.foreground)
				owner.showDialog(1502);
			break;

		case 10:
			if (owner.foreground)
				owner.showDialog(10);
			break;

		default:
			super.handleMessage(msg);
			break;
		}
	}
}
