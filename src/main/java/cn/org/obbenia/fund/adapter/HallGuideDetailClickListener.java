/*
 * Click handler for the content area of a hall guide row: it opens HallBusinessGuideDetailActivity
 * with that row's item under the extra key "info".
 */
package cn.org.obbenia.fund.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.org.obbenia.fund.HallBusinessGuideDetailActivity;

import java.io.Serializable;

final class HallGuideDetailClickListener  implements View.OnClickListener {

	private HallGuideAdapter adapter;
	private int position = 0;

	HallGuideDetailClickListener(HallGuideAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View v) {

		Intent intent = new Intent();
		intent.setClass(adapter.context, HallBusinessGuideDetailActivity.class);

		Bundle bundle = new Bundle();
		// The item is read from adapter.items when the click happens, not when the row was bound,
		// and it must be Serializable for the cast to succeed.
		bundle.putSerializable("info", (Serializable) adapter.items.get(position));
		intent.putExtras(bundle);
		
		adapter.context.startActivity(intent);
	}
}
