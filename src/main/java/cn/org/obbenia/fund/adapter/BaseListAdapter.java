/*
 * Shared base for the list adapters in this package: it holds the context, row layout id and item
 * list, and its getView hands subclasses a row view to fill.
 */
package cn.org.obbenia.fund.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

public class BaseListAdapter extends ArrayAdapter {
	protected List items = null;
	protected Context context = null;
	private int layoutResId = 0;

	public BaseListAdapter(Context context, int layoutResId, List items) {
		super(context, 0, items);
		this.context = context;
		this.layoutResId = layoutResId;
		this.items = items;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		// A convertView from the list is reused as is; layoutResId is inflated, with no parent,
		// only when there is none.
		if (convertView == null) {
			view = LayoutInflater.from(context).inflate(layoutResId, null);
		} else {
			view = convertView;
		}

		return view;
	}
}
