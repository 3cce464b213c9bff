/*
 * Shows a payout table in a grid after a card check. The grid is backed by gridItems, a list of
 * one-key maps that a SimpleAdapter binds to the ItemText view of each cell. Cells come in threes:
 * first the header labels from loadHeaderItems, then one start month, end month and amount per
 * addItems call. Each onResume hides the controls, rebuilds the list with only the headers and
 * starts a ShiYePayOutCardTask with this activity.
 */
package cn.org.obbenia.fund;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import cn.org.obbenia.R;

public class ShiYePayOutActivity extends BaseActivity {
	protected ArrayList dateItems;
	private ArrayList gridItems;
	private SimpleAdapter gridAdapter;
	View loadingView;
	Spinner dateSpinner;
	GridView itemGrid;
	Button payButton;
	TextView balanceText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shiye_pay_out);

		loadingView = findViewById(R.id.loading);
		
		// 正在校验银行卡号
		((TextView) findViewById(R.id.location_message)).setText("正在校验银行卡号...");
		
		dateSpinner = (Spinner) findViewById(R.id.sp_date);
		itemGrid = (GridView) findViewById(R.id.gridview);
		payButton = (Button) findViewById(R.id.btn_pay);
		balanceText = (TextView) findViewById(R.id.tv_yue);
		
		// set button click listener
		payButton.setOnClickListener(new ShiYePayOutClickListener(this));
		
		// Prepare GridView and its adapter
		gridItems = new ArrayList();
		// The adapter keeps a reference to gridItems, so later changes to the list show on screen
		// only after notifyDataSetChanged.
		gridAdapter = new SimpleAdapter(this, gridItems, R.layout.griditem,
				new String[] { "ItemText" }, new int[] { R.id.ItemText });
		itemGrid.setAdapter(gridAdapter);

		// 加载表头项
		loadHeaderItems();
		
		// hide gridview first
		dateSpinner.setVisibility(View.INVISIBLE);
		// INVISIBLE rather than GONE keeps each control's layout space while data loads.
		itemGrid.setVisibility(View.INVISIBLE);
		payButton.setVisibility(View.INVISIBLE);
		balanceText.setVisibility(View.INVISIBLE);
	}
	
	@Override
	protected void onResume() {
		// onResume always follows onCreate, so the list shown is the one rebuilt here. Clearing
		// first keeps the three headers from being added again on each return to the screen.
		super.onResume();

		// hide gridview first
		dateSpinner.setVisibility(View.INVISIBLE);
		itemGrid.setVisibility(View.INVISIBLE);
		payButton.setVisibility(View.INVISIBLE);
		balanceText.setVisibility(View.INVISIBLE);

		// clear data of gridItems, and remove all items from gridAdapter
		gridItems.clear();

		// add static data item, three items
		loadHeaderItems();

		// load initial data
		new ShiYePayOutCardTask(this).execute();
	}

	static void showTipDialog(ShiYePayOutActivity activity, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("提示");
		builder.setMessage(message);
		builder.setPositiveButton("确定", new ShiYePayOutDialogListener(activity));
		builder.create().show();
	}
	
	private void loadHeaderItems() {
		String[] headers = new String[] { "发放起始月", "发放终止月", "发放金额" };
		
		for (int i = 0; i < headers.length; i++) {
			HashMap item = new HashMap();
			item.put("ItemText", headers[i]);
			gridItems.add(item);
		}

		gridAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Appends one row of three cells after the existing ones; for example, right after the headers
	 * the list grows from 3 to 6 maps. It notifies the adapter, so it must run on the UI thread.
	 */
	public final void addItems(String startMonth, String endMonth, String amount) {
		String[] values = new String[] { startMonth, endMonth, amount };
		
		for (int i = 0; i < values.length; i++) {
			HashMap item = new HashMap();
			item.put("ItemText", values[i]);
			gridItems.add(item);
		}

		gridAdapter.notifyDataSetChanged();
	}

}
