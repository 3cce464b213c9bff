/*
 * Shows a contact and an organisation for each ContactInfo in p2p_service_list_item. The base
 * class getView supplies the row, and null fields render as empty text.
 */
package cn.org.obbenia.fund.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ContactInfo;

import java.util.List;

public final class P2pServiceAdapter extends BaseListAdapter {

	public P2pServiceAdapter(Context context, List items) {
		super(context, R.layout.p2p_service_list_item, items);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = super.getView(position, convertView, parent);

		TextView tvContact = (TextView) v.findViewById(R.id.tvContact);
		TextView tvOrg = (TextView) v.findViewById(R.id.tvOrg);
		
		ContactInfo item = null;

		// A position beyond the list leaves item null, which skips both setText calls.
		if (items.size() > position) {
			item = (ContactInfo) items.get(position);
		}

		if (item != null) {
			// Writing "" on null matters because the row may be a convertView that still carries a
			// previous contact's text.
			if (item.contact() != null) {
				tvContact.setText(item.contact());
			} else {
				tvContact.setText("");
			}

			if (item.org() != null) {
				tvOrg.setText(item.org());
			} else {
				tvOrg.setText("");
			}
		}

		return v;
	}
}
