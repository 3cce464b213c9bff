/*
 * Handles the two buttons of ShiYeMsgActivity: submit opens ShiYePayOutActivity and closes this
 * screen, while cancel shows a long instruction toast and closes it.
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.org.obbenia.R;

final class ShiYeMsgClickListener implements View.OnClickListener {
	private ShiYeMsgActivity activity;

	ShiYeMsgClickListener(ShiYeMsgActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_submit:
			activity.startActivity(new Intent(activity,
					ShiYePayOutActivity.class));
			activity.finish();
			break;
		case R.id.btn_cancel:
			Toast.makeText(activity.getApplicationContext(),
					"请带好身份证,会员卡,劳动手册/培训合格证至中心办理登记手续!",
					Toast.LENGTH_LONG).show();
			activity.finish();
			activity.onBackPressed();
			break;
		// Clicks from any other view are ignored.
		default:
			break;
		}
	}
}
