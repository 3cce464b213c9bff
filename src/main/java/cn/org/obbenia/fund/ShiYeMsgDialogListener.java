/*
 * Dialog button handler for ShiYeMsgActivity that dismisses the dialog and then finishes the
 * activity, whichever button was pressed.
 */
package cn.org.obbenia.fund;

import android.content.DialogInterface;

final class ShiYeMsgDialogListener implements DialogInterface.OnClickListener {
	private ShiYeMsgActivity activity;

	ShiYeMsgDialogListener(ShiYeMsgActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
		activity.finish();
	}
}
