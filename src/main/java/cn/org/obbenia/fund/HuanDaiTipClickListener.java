/*
 * Click handler for HuanDaiTipActivity. btn_submit opens HuanDaiCheckActivity and finishes the tip
 * screen so Back does not return to it; other view ids are ignored.
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.view.View;

import cn.org.obbenia.R;

final class HuanDaiTipClickListener implements View.OnClickListener {

	private HuanDaiTipActivity activity;

	HuanDaiTipClickListener(HuanDaiTipActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_submit:
			Intent intent = new Intent(activity.activity, HuanDaiCheckActivity.class);
			activity.startActivity(intent);
			activity.finish();
			break;

		default:
			break;
		}
	}
}
