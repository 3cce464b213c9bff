/*
 * Starts a new ShiYePayOutTask on each click of any view this listener is set on, for
 * ShiYePayOutActivity.
 */
package cn.org.obbenia.fund;

import android.view.View;

final class ShiYePayOutClickListener implements View.OnClickListener {
	private ShiYePayOutActivity activity;

	ShiYePayOutClickListener(ShiYePayOutActivity activity) {
		this.activity = activity;
	}    

	public void onClick(View v) {
		new ShiYePayOutTask(activity).execute();
	}

}
