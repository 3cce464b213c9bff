/*
 * Shows ProvidentFundRecord items as rows of pr_new_jiaofei_list_item, each with eight text views
 * filled from eight getters of the record. Rows come from BaseListAdapter.getView, and every field
 * is copied into its own text view as given, with no formatting or arithmetic.
 */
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
	public PaymentListAdapter(Context context, List records) {
		super(context, R.layout.pr_new_jiaofei_list_item, records);
	}

	public final View getView(int position, View convertView, ViewGroup parent) {

		View view = super.getView(position, convertView, parent);

		// The views are looked up again on every bind, whether the row was just inflated or
		// reused.
		TextView tvMoneySum = (TextView) view.findViewById(R.id.tvMoneySum);
		TextView tvBaseMoney = (TextView) view.findViewById(R.id.tvBaseMoney);
		TextView tvBelongMonth = (TextView) view.findViewById(R.id.tvBelongMonth);
		TextView tvMoneyCommRetired = (TextView) view.findViewById(R.id.tvMoneyCommRetired);
		TextView tvMoneySpecialRetired = (TextView) view.findViewById(R.id.tvMoneySpecialRetired);
		TextView tvRenderType = (TextView) view.findViewById(R.id.tvRenderType);
		TextView tvMedical = (TextView) view.findViewById(R.id.tvMedical);
		TextView tvHouse = (TextView) view.findViewById(R.id.tvHouse);


		ProvidentFundRecord record = null;
		// An out-of-range position leaves record null and skips all eight assignments.
		if (items.size() > position) {
			record = (ProvidentFundRecord) items.get(position);
		}

		// Each view gets its field or empty text; writing every one keeps a reused row from mixing
		// values of two records.
		if (record != null) {
			
			// 合计
			if (record.getMoneySum() != null)
				tvMoneySum.setText(record.getMoneySum());
			else
				tvMoneySum.setText("");
			
			
			// 缴费基数
			if (record.getBaseMoney() != null)
				tvBaseMoney.setText(record.getBaseMoney());
			else
				tvBaseMoney.setText("");

			// 缴费月份
			if (record.getBelongMonth() != null)
				tvBelongMonth.setText(record.getBelongMonth());
			else
				tvBelongMonth.setText("");

			// 基本养老
			if (record.getMoneyCommRetired() != null)
				tvMoneyCommRetired.setText(record.getMoneyCommRetired());
			else
				tvMoneyCommRetired.setText("");


			// 缴费方式
			if (record.getRenderType() != null)
				tvRenderType.setText(record.getRenderType());
			else
				tvRenderType.setText("");

			// 个人账户医疗
			if (record.getMedical() != null)
				tvMedical.setText(record.getMedical());
			else
				tvMedical.setText("");

			// 住房公积金
			if (record.getHouse() != null)
				tvHouse.setText(record.getHouse());
			else
				tvHouse.setText("");
			
			// tvMoneySpecialRetired is filled last, apart from the other fields; each assignment
			// touches only its own view, so the order does not change the row.
			if (record.getMoneySpecialRetired() != null)
				tvMoneySpecialRetired.setText(record.getMoneySpecialRetired());
			else
				tvMoneySpecialRetired.setText("");
		}
		return view;
	}

}
