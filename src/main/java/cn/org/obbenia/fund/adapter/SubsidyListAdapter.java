/*
 * Binds LandSubsidyItem records to land_subsidy_list_item, which has twelve text views. getView
 * fetches the row from the base adapter and looks up each view by id. When the position lies
 * within items, it copies each matching string field across. With an item present, a null field
 * becomes "", so all twelve views are rewritten and none keeps text from a previously shown
 * record.
 */
package cn.org.obbenia.fund.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.LandSubsidyItem;

import java.util.List;

public final class SubsidyListAdapter extends BaseListAdapter {

	public SubsidyListAdapter(Context context, List items) {
		super(context, R.layout.land_subsidy_list_item, items);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = super.getView(position, convertView, parent);

		// findViewById runs for all twelve views on each call; no holder caches them, so each bind
		// repeats the lookups.
		TextView tvType = (TextView) v.findViewById(R.id.tvType);
		TextView tvMoney = (TextView) v.findViewById(R.id.tvMoney);
		TextView tvDate = (TextView) v.findViewById(R.id.tvDate);
		TextView tvMemberId = (TextView) v.findViewById(R.id.tvMemberId);
		TextView tvName = (TextView) v.findViewById(R.id.tvName);
		TextView tvBank = (TextView) v.findViewById(R.id.tvBank);
		TextView tvAccount = (TextView) v.findViewById(R.id.tvAccount);
		TextView tvYearMonth = (TextView) v.findViewById(R.id.tvYearMonth);
		TextView tvPlan = (TextView) v.findViewById(R.id.tvPlan);
		TextView tvOrgId = (TextView) v.findViewById(R.id.tvOrgId);
		TextView tvOrgName = (TextView) v.findViewById(R.id.tvOrgName);
		TextView tvPersonId = (TextView) v.findViewById(R.id.tvPersonId);

		LandSubsidyItem item = null;

		// With position at or past items.size(), item stays null and the row is returned with
		// whatever text it already had.
		if (items.size() > position) {
			item = (LandSubsidyItem) items.get(position);
		}

		// Each view id pairs with the same-named field. Showing a new LandSubsidyItem field would
		// need a view in the layout and another block like those below.
		if (item != null) {
			if (item.type != null) {
				tvType.setText(item.type);
			} else {
				tvType.setText("");
			}

			if (item.money != null) {
				tvMoney.setText(item.money);
			} else {
				tvMoney.setText("");
			}

			if (item.date != null) {
				tvDate.setText(item.date);
			} else {
				tvDate.setText("");
			}

			if (item.memberId != null) {
				tvMemberId.setText(item.memberId);
			} else {
				tvMemberId.setText("");
			}

			if (item.name != null) {
				tvName.setText(item.name);
			} else {
				tvName.setText("");
			}

			if (item.bank != null) {
				tvBank.setText(item.bank);
			} else {
				tvBank.setText("");
			}

			if (item.account != null) {
				tvAccount.setText(item.account);
			} else {
				tvAccount.setText("");
			}

			if (item.yearMonth != null) {
				tvYearMonth.setText(item.yearMonth);
			} else {
				tvYearMonth.setText("");
			}

			if (item.plan != null) {
				tvPlan.setText(item.plan);
			} else {
				tvPlan.setText("");
			}

			if (item.orgId != null) {
				tvOrgId.setText(item.orgId);
			} else {
				tvOrgId.setText("");
			}

			if (item.orgName != null) {
				tvOrgName.setText(item.orgName);
			} else {
				tvOrgName.setText("");
			}

			if (item.personId != null) {
				tvPersonId.setText(item.personId);
			} else {
				tvPersonId.setText("");
			}

		}

		return v;
	}
}
