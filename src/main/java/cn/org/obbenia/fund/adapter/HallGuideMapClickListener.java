/*
 * Click handler for the location area of a hall guide row: it starts HallBusinessGuideMapActivity,
 * carrying that row's item as the serializable extra "info".
 */
package cn.org.obbenia.fund.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.org.obbenia.fund.HallBusinessGuideMapActivity;

import java.io.Serializable;

final class HallGuideMapClickListener implements View.OnClickListener {

	private HallGuideAdapter adapter;
	private int position;

	HallGuideMapClickListener(HallGuideAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View view) {

		Intent intent = new Intent();

		intent.setClass(adapter.context, HallBusinessGuideMapActivity.class);

		Bundle bundle = new Bundle();
		// Position was fixed when the row was bound; the item at that index in adapter.items is
		// fetched only when the click happens.
		bundle.putSerializable("info", (Serializable) adapter.items.get(position));
		intent.putExtras(bundle);
		adapter.context.startActivity(intent);
	}
}
