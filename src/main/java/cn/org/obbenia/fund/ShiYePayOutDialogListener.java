/*
 * Dialog button handler for ShiYePayOutActivity: it dismisses the dialog, then finishes the
 * activity, ignoring which button was pressed.
 */
package cn.org.obbenia.fund;

import android.content.DialogInterface;

final class ShiYePayOutDialogListener implements
		DialogInterface.OnClickListener {
	private ShiYePayOutActivity activity;

	ShiYePayOutDialogListener(ShiYePayOutActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
		activity.finish();
	}
}
