/*
 * Hands the tapped network position back to the caller: the item at the clicked index of
 * activity.items goes into extra "info" as a Parcelable, result code 1 is set and the activity
 * finishes.
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

final class DetailItemClickListener implements AdapterView.OnItemClickListener {
	private NetworkPositionDetailActivity activity;

	DetailItemClickListener(NetworkPositionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.putExtra("info", (Parcelable) activity.items.get(position));
		activity.setResult(1, intent);
		activity.finish();
	}
}
