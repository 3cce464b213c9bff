/*
 * Handles a pick in the policy type dialog: the clicked index selects matching entries from two
 * parallel string arrays, storing the id in businessType and showing the text in typeView.
 */
package cn.org.obbenia.fund;

import android.content.DialogInterface;

import cn.org.obbenia.R;

final class PolicyTypeDialogListener implements DialogInterface.OnClickListener {

	private PolicyQueryActivity activity;

	PolicyTypeDialogListener(PolicyQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		String[] texts = activity.getResources().getStringArray(R.array.policy_query_type_items_text);
		String[] ids = activity.getResources().getStringArray(R.array.policy_query_type_items_id);
		activity.businessType = ids[which];
		activity.typeView.setText(texts[which]);
		dialog.dismiss();
	}

}
