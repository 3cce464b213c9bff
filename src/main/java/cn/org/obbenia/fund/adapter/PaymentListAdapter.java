package cn.org.obbenia.fund.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ProvidentFundRecord;

import java.util.List;

// ///////////////////////////////////////////////////////////////////////////////////////////////////////
//
// 住房缴费详细清单 列表
//
// ///////////////////////////////////////////////////////////////////////////////////////////////////////

public final class PaymentListAdapter extends BaseListAdapter {
	/**
	 * Rows use pr_new_jiaofei_list_item and show eight fields of one ProvidentFundRecord. Every
	 * element must be that type.
	 */
	public PaymentListAdapter(Context context, List pfRecordItems) {
		super(context, R.layout.pr_new_jiaofei_list_item, pfRecordItems);
	}

	public final View getView(int position, View convertView, ViewGroup parent) {

		View view = super.getView(position, convertView, parent);

		TextView tvMoneySum = (TextView) view.findViewById(R.id.tvMoneySum);
		TextView tvbaseMoney = (TextView) view.findViewById(R.id.tvBaseMoney);
		TextView tvBelongMonth = (TextView) view.findViewById(R.id.tvBelongMonth);
		TextView tvMoneyCommRetired = (TextView) view.findViewById(R.id.tvMoneyCommRetired);
		TextView tvMoneySpecialRetired = (TextView) view.findViewById(R.id.tvMoneySpecialRetired);
		TextView tvRenderType = (TextView) view.findViewById(R.id.tvRenderType);
		TextView tvMedical = (TextView) view.findViewById(R.id.tvMedical);
		TextView tvHouse = (TextView) view.findViewById(R.id.tvHouse);


		ProvidentFundRecord pfRecorded = null;
		// When the position is past the list end, the row is returned as inflated or recycled,
		// with nothing written.
		if (items.size() > position) {
			pfRecorded = (ProvidentFundRecord) items.get(position);
		}

		// Every field gets its value or "", including those without a label comment, so nothing
		// from a recycled row survives.
		if (pfRecorded != null) {
			
			// 合计
			if (pfRecorded.getMoneySum() != null)
				tvMoneySum.setText(pfRecorded.getMoneySum());
			else
				tvMoneySum.setText("");
			
			
			// 缴费基数
			if (pfRecorded.getBaseMoney() != null)
				tvbaseMoney.setText(pfRecorded.getBaseMoney());
			else
				tvbaseMoney.setText("");

			// 缴费月份
			if (pfRecorded.getBelongMonth() != null)
				tvBelongMonth.setText(pfRecorded.getBelongMonth());
			else
				tvBelongMonth.setText("");

			// 基本养老
			if (pfRecorded.getMoneyCommRetired() != null)
				tvMoneyCommRetired.setText(pfRecorded.getMoneyCommRetired());
			else
				tvMoneyCommRetired.setText("");


			// 缴费方式
			if (pfRecorded.getRenderType() != null)
				tvRenderType.setText(pfRecorded.getRenderType());
			else
				tvRenderType.setText("");

			// 个人账户医疗
			if (pfRecorded.getMedical() != null)
				tvMedical.setText(pfRecorded.getMedical());
			else
				tvMedical.setText("");

			// 住房公积金
			if (pfRecorded.getHouse() != null)
				tvHouse.setText(pfRecorded.getHouse());
			else
				tvHouse.setText("");
			
			// This field is filled last and apart from 基本养老. Where it appears on screen is set by
			// the layout, not by its place in this block.
			if (pfRecorded.getMoneySpecialRetired() != null)
				tvMoneySpecialRetired.setText(pfRecorded.getMoneySpecialRetired());
			else
				tvMoneySpecialRetired.setText("");
		}
		return view;
	}

}
