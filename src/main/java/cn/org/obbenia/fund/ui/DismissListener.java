package cn.org.obbenia.fund.ui;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {

	DismissListener(UpdateChecker paramCheckUpdateTask) {
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		// 关闭提示框
		paramDialogInterface.dismiss();
	}
}
