/*
 * Handles the repayment-type dialog on LcHuandaiActivity by setting the label, the repayType code
 * and which monthly-payment rows are visible.
 */
package cn.org.obbenia.fund;

import android.content.DialogInterface;
import android.view.View;

final class RepayTypeListener implements DialogInterface.OnClickListener {
	
	private LcHuandaiActivity activity;
	
	RepayTypeListener(LcHuandaiActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 0 and 1 follow the dialog's item order. For any other index the views are unchanged, but
		// the dialog is still dismissed.
		if (which == 0) {
			activity.repayTypeView.setText("等额本息");
			// repayType keeps the chosen type's code as a string, "1" for 等额本息 here and "2" for
			// 等额本金 below. The label and the code must always change together.
			activity.repayType = "1";							
    		// Equal installments need only a single monthly amount. Equal principal shows the
    		// first-month and last-month rows instead.
    		activity.monthFirstLayout.setVisibility(View.GONE);
    		activity.monthLastLayout.setVisibility(View.GONE);
    		activity.monthPayLayout.setVisibility(View.VISIBLE);
		}
		else if (which == 1) {
			activity.repayTypeView.setText("等额本金");
			activity.repayType = "2";			
    		activity.monthFirstLayout.setVisibility(View.VISIBLE);
    		activity.monthLastLayout.setVisibility(View.VISIBLE);
    		activity.monthPayLayout.setVisibility(View.GONE);
		}											
		dialog.dismiss();							
	}

}
