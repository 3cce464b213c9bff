/*
 * Handles a choice in the loan-type dialog by writing the label, the type code and the enabled
 * state of the two amount inputs back into the LcHuandaiActivity that owns it, then closes the
 * dialog.
 */
package cn.org.obbenia.fund;

import android.content.DialogInterface;

final class LoanTypeClickListener implements DialogInterface.OnClickListener {

    private LcHuandaiActivity activity;

    LoanTypeClickListener(LcHuandaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        if (which == 0) {
            activity.loanTypeView.setText("纯公积金贷款");
            activity.loanType = "1";
            activity.fundMoneyInput.setEnabled(true);
            activity.commercialMoneyInput.setEnabled(false);
            activity.fundMoneyInput.setBackgroundResource(cn.org.obbenia.R.drawable.input);
            activity.commercialMoneyInput.setBackgroundResource(cn.org.obbenia.R.drawable.input_disable);
        } else if (which == 1) {
            activity.loanTypeView.setText("纯商业贷款");
            activity.loanType = "2";
            activity.fundMoneyInput.setEnabled(false);
            activity.commercialMoneyInput.setEnabled(true);
            activity.fundMoneyInput.setBackgroundResource(cn.org.obbenia.R.drawable.input_disable);
            activity.commercialMoneyInput.setBackgroundResource(cn.org.obbenia.R.drawable.input);
        } else if (which == 2) {
            activity.loanTypeView.setText("组合贷款");
            activity.loanType = "3";
            activity.fundMoneyInput.setEnabled(true);
            activity.commercialMoneyInput.setEnabled(true);
            activity.fundMoneyInput.setBackgroundResource(cn.org.obbenia.R.drawable.input);
            activity.commercialMoneyInput.setBackgroundResource(cn.org.obbenia.R.drawable.input);
        }
        dialog.dismiss();
    }
}
