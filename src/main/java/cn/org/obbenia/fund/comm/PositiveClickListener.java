package cn.org.obbenia.fund.comm;

import android.view.View;

/**
 * Runs the positive listener when set, then dismisses. The listener therefore runs while the
 * dialog is still showing.
 */
final class PositiveClickListener implements View.OnClickListener {

	private CustomDialog dialog;    
	
	/** 构造. */
	PositiveClickListener(CustomDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.positiveListener != null) {
			dialog.positiveListener.onClick(dialog, 0);
		}
		dialog.dismiss();
	}

}
