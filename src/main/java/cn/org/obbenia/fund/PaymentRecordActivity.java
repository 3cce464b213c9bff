/*
 * Second-level menu for payment records: the getters supply the page title and the icon and name
 * array resources, and onItemSelected maps a chosen position to a detail list screen.
 */
package cn.org.obbenia.fund;

import android.content.Intent;

import cn.org.obbenia.R;

/**
 * 缴存入账查询
 */
public class PaymentRecordActivity extends MenuSecondActivity {
	
	@Override
	protected final void onItemSelected(int position) {
		Intent intent;
		// Positions 0, 1 and 2 open the new-account, provident fund and transfer-in lists; any
		// other position does nothing.
		switch (position) {
			case 0:
				intent = new Intent(activity, PrNewJioafeiActivity.class);
				startActivity(intent);
				break;
			case 1:
				intent = new Intent(activity, PrGongjijinActivity.class);
				startActivity(intent);
				break;
			case 2:
				intent = new Intent(activity, PrZhuanruActivity.class);
				startActivity(intent);
				break;
		}
	}

	@Override
	protected final String getPageTitle() {
		return "缴费入账";
	}

	@Override
	protected final int getIconArrayId() {
		return R.array.payment_record_items_image;
	}

	@Override
	protected final int getNameArrayId() {
		return R.array.payment_record_items_text;
	}

}
