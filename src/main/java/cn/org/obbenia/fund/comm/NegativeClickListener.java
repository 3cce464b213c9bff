package cn.org.obbenia.fund.comm;

import android.view.View;

/**
 * Runs the dialog's negative listener, if set, with which 0, and then dismisses the dialog in
 * every case.
 */
final class NegativeClickListener implements View.OnClickListener {

	private CustomDialog dialog;

	/** 构造. */
	NegativeClickListener(CustomDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.negativeListener != null) {
			dialog.negativeListener.onClick(dialog, 0);
		}
		dialog.dismiss();
	}

}
