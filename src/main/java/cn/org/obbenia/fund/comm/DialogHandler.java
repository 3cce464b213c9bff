/*
 * Shows one of the helper's numbered dialogs, using msg.what as the id and an optional
 * OnClickListener in msg.obj. Nothing happens while dialogs are disabled.
 */
package cn.org.obbenia.fund.comm;

import android.content.DialogInterface.OnClickListener;
import android.os.Handler;
import android.os.Message;

public class DialogHandler extends Handler {

	private ActivityHelper helper;

	public DialogHandler(ActivityHelper helper) {
		super();
		this.helper = helper;
	}

	@Override
	public void handleMessage(Message msg) {
		if (helper.dialogEnabled) {
			// Cleared first so a message without a listener does not reuse an earlier one.
			helper.defaultListener = null;
			if (msg.obj != null) {
				if (msg.obj instanceof OnClickListener) {
					helper.defaultListener = (OnClickListener) msg.obj;
				}
			}
			helper.activity.showDialog(msg.what);
		}
	}

}
