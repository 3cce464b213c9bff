/*
 * Handles a pick in the house type dialog. Choice 0 sets 一手房 with houseType "001", choice 1 sets
 * 二手房 with "002", and any other index changes nothing. The dialog is dismissed in every case.
 */
package cn.org.obbenia.fund;

import android.content.DialogInterface;

final class HouseTypeClickListener implements DialogInterface.OnClickListener {

	private LcYileiActivity activity;

	HouseTypeClickListener(LcYileiActivity activity) {
		this.activity = activity;
	} 

	@Override
	public final void onClick(DialogInterface dialog, int which) {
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
