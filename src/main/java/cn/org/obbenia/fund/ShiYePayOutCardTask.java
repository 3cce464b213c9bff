/*
 * Fetches period and amount details for ShiYePayOutActivity and reveals its payment controls.
 * doInBackground posts the registration key to the card-check URL and parses the reply into a
 * PeriodMoney; no network or an exception goes to the manager as 1501 or 1500. onPostExecute hides
 * the loading view, then on code "1" fills the activity's items and a single-entry date spinner.
 * It then makes the grid, pay button and balance text visible. Otherwise it toasts the server
 * message, or a generic error for a null result.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Message;
import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.entity.PeriodMoney;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.PeriodMoneyParser;

import java.util.ArrayList;
import java.util.HashMap;

final class ShiYePayOutCardTask extends AsyncTask {
	private ShiYePayOutActivity activity;

	ShiYePayOutCardTask(ShiYePayOutActivity activity) {
		this.activity = activity;
	}
	private ApiResult fetchCards() {
		ApiResult result = null;
		Message msg = new Message();
		if (!AppUtils.isNetworkAvailable(activity.activity)) {
			msg.what = 1501;
			activity.manager.sendMessage(msg);
		} else {
			String url = (AppUtils.buildApiUrl(activity.activity,
					R.string.shiye_check_card_url));

			HashMap params = new HashMap();
			params.put("regkey", AppUtils.getRegKey());
			try {
				String json = HttpHelper.request(activity.activity, url,
						1, params);

				result = new PeriodMoneyParser().parseSingle(json);
			} catch (Exception e) {
				e.printStackTrace();
				msg.what = 1500;
				activity.manager.sendMessage(msg);
			}
		}
		return result;
	}
	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchCards();
	}
	@Override
	protected final void onPostExecute(Object result) {
		ApiResult apiResult = (ApiResult) result;
		this.activity.loadingView.setVisibility(View.GONE);
		if (apiResult == null)
			Toast.makeText(this.activity.getApplicationContext(), "系统错误，请稍后再试！",
					Toast.LENGTH_SHORT).show();
		else if ("1".equals(apiResult.getCode())) {
			
			PeriodMoney periodMoney = (PeriodMoney) apiResult.getData();
			
			// start, end and money are handed to the activity's addItems, while month goes to the
			// spinner below.
			activity.addItems(periodMoney.start, periodMoney.end, periodMoney.money);
			
			// The date list is rebuilt on each success, so it holds exactly the one month from
			// this reply.
			activity.dateItems = new ArrayList<>();

			HashMap item = new HashMap();
			item.put("ItemText", periodMoney.month);
			activity.dateItems.add(item);

			// Each map's "ItemText" value is bound to the ItemText view of the comm_textview
			// layout.
			activity.dateSpinner.setAdapter(new SimpleAdapter(activity,
					activity.dateItems, R.layout.comm_textview,
					new String[] { "ItemText" },
					new int[] { R.id.ItemText }));
			activity.dateSpinner.setVisibility(android.view.View.VISIBLE);

			activity.itemGrid.setVisibility(android.view.View.VISIBLE);
			activity.payButton.setVisibility(android.view.View.VISIBLE);
			activity.balanceText.setVisibility(android.view.View.VISIBLE);
		} else
			Toast.makeText(this.activity.getApplicationContext(),
					apiResult.getMessage(), Toast.LENGTH_SHORT).show();

		super.onPostExecute(apiResult);
	}
	@Override
	protected final void onPreExecute() {
		this.activity.loadingView.setVisibility(View.VISIBLE);
		super.onPreExecute();
	}

}
