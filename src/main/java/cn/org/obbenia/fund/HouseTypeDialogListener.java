/*
 * Records the house type picked in a two-item dialog, setting the label and the "001" or "002"
 * code that CalcTask sends as houseType; other indices just dismiss.
 */
package cn.org.obbenia.fund;

import android.content.DialogInterface;

final class HouseTypeDialogListener implements DialogInterface.OnClickListener {
	private LcJialeiActivity activity;

	HouseTypeDialogListener(LcJialeiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			activity.typeView.setText("一手房");
			activity.houseType = "001";
		} else if (which == 1) {
			activity.typeView.setText("二手房");
			activity.houseType = "002";
		}
		dialog.dismiss();
	}
}
