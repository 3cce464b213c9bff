/*
 * Handles clicks on QuWaiTipActivity: the btn_submit view opens QuWaiActivity and finishes the tip
 * screen, so back does not return to it; other views do nothing.
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.view.View;

import cn.org.obbenia.R;

final class QuWaiTipClickListener implements View.OnClickListener {
	
	private QuWaiTipActivity activity;

	QuWaiTipClickListener(QuWaiTipActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit:
			activity.startActivity(new Intent(activity.activity, QuWaiActivity.class));
			activity.finish();
			break;

		default:
			break;
		}
	}

}
