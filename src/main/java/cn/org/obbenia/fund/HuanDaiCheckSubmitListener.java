/*
 * Collects the password typed for each listed account and opens the order screen with them.
 * Account ids come from each password field's tag, and passwords pass through AppUtils.md5Hex;
 * both are joined with commas in row order. A blank password in any row stops the submit with a
 * toast. Otherwise both strings go to HuanDaiChangeOrderActivity as the "account" and "password"
 * extras, and this screen finishes.
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;

final class HuanDaiCheckSubmitListener implements View.OnClickListener {
	private HuanDaiCheckActivity activity;

	HuanDaiCheckSubmitListener(HuanDaiCheckActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		String passwords = "", accounts = "";
		boolean allFilled = true;
		for (int i = 0; i < activity.itemList.size(); i++) {
			// Rows are read by child index, so listLayout's children must line up one-to-one with
			// itemList.
			EditText passwordEdit = (EditText) activity.listLayout.getChildAt(i)
					.findViewById(R.id.et_password);
			// With three rows a, b, c the branches build "a,", then "a,b,", then "a,b,c". With one
			// row, i == 0 is also the last index, so only the second branch runs and gives "a".
			if (i == 0 && activity.itemList.size() > 1) {
				accounts = passwordEdit.getTag().toString() + ",";
				passwords = AppUtils.md5Hex(passwordEdit.getText().toString())
						+ ",";
			} else if (i == (activity.itemList.size() - 1)) {
				accounts += passwordEdit.getTag().toString();
				passwords += AppUtils.md5Hex(passwordEdit.getText().toString());
			} else {
				accounts += (passwordEdit.getTag().toString() + ",");
				passwords += (AppUtils.md5Hex(passwordEdit.getText().toString()) + ",");
			}
			if (AppUtils.isBlank(passwordEdit.getText().toString())) {
				allFilled = false;
			}
		}
		if (allFilled == false) {
			Toast.makeText(activity.getApplicationContext(), "请补全信息！",
					Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent(activity,
					HuanDaiChangeOrderActivity.class);
			intent.putExtra("account", accounts);
			intent.putExtra("password", passwords);
			activity.startActivityForResult(intent, 10);
			activity.finish();
		}
	}
}
