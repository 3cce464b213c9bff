/*
 * Click handler for IdlenessActivity. btn_submit opens IdlenessConfirmActivity and finishes the
 * current screen so Back skips it; other view ids are ignored.
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.view.View;

import cn.org.obbenia.R;

final class IdlenessClickListener implements View.OnClickListener {

	private IdlenessActivity activity;

	IdlenessClickListener(IdlenessActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_submit:
			Intent intent = new Intent(activity.activity,
					IdlenessConfirmActivity.class);
			activity.startActivity(intent);
			activity.finish();
			break;

		default:
			break;
		}
	}
}
