/*
 * Opens SearchActivity, with no extras, on any click of the view this listener is attached to.
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.view.View;

final class SearchClickListener implements View.OnClickListener {

	private MainActivity activity;

	SearchClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity.context, SearchActivity.class));
	}

}
