/*
 * Records the gender picked in a two-item dialog: index 0 or 1 sets both the shown label and the
 * sex code CalcTask sends, while any other index only dismisses.
 */
package cn.org.obbenia.fund;

import android.content.DialogInterface;

final class GenderDialogListener implements DialogInterface.OnClickListener {
	private LcJialeiActivity activity;

	GenderDialogListener(LcJialeiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			activity.sexView.setText("男");
			activity.sex = "man";
		} else if (which == 1) {
			activity.sexView.setText("女");
			activity.sex = "women";
		}
		dialog.dismiss();
	}
}
