/*
 * Binds queue search rows: the parent adapter supplies the row view, and getView copies the
 * number, name, area, window, done and waiting counts from the BusinessSummary at that position.
 */
package cn.org.obbenia.fund.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.BusinessSummary;

import java.util.List;

/**
 * Rows use paidui_search_item, with one BusinessSummary per row.
 */
public final class QueueSearchAdapter extends BaseListAdapter {
	public QueueSearchAdapter(Context context, List items) {
		super(context, R.layout.paidui_search_item, items);
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// The six views are looked up again on every call, because no holder caches them.
		View view = super.getView(position, convertView, parent);

		TextView tvNumber = (TextView)view.findViewById(R.id.number);
		
		TextView tvName = (TextView)view.findViewById(R.id.name);
		
		TextView tvArea = (TextView)view.findViewById(R.id.area);
		
		TextView tvWindow = (TextView)view.findViewById(R.id.window);
		
		TextView tvYiban = (TextView)view.findViewById(R.id.yiban);
		
		TextView tvWeiban = (TextView)view.findViewById(R.id.weiban);
		BusinessSummary summary = null;
		// A position past the list end leaves summary null instead of throwing. For example,
		// position 5 in a 5-item list does this.
		if (items.size() > position) { 
			summary = (BusinessSummary) items.get(position); 
		}

		// Getter values go to setText as they are, with no null-to-"" branch. When summary is
		// null, nothing is set and the row keeps its previous content.
		if (summary != null) {
			tvNumber.setText(summary.getNumber()); 
			tvName.setText(summary.getName()); 
			tvArea.setText(summary.getArea()); 
			tvWindow.setText(summary.getWindow()); 
			// In BusinessSummary, getYiban reads the done count and getWeiban reads the undone
			// count.
			tvYiban.setText(summary.getYiban()); 
			tvWeiban.setText(summary.getWeiban());
		}
	 
		return view;
	}
}
