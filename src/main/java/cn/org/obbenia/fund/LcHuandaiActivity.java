/*
 * Loan repayment trial calculator for fund-only, commercial-only or combined loans. onCreate binds
 * the views, shows the defaults (fund-only loan, equal-installment repayment, first entry of the
 * term list) and starts RateTask in the background. The three selector views open list dialogs
 * whose listeners receive this activity. loanType, repayType and rangeIndex are the selection
 * state read when OK is pressed. Once the inputs pass validation, both amount strings are handed
 * to LoanTask.
 */
package cn.org.obbenia.fund;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;

/**
 * 公积金贷款还贷试算页面，继承自BaseActivity类，实现OnClickListener接口
 */
public class LcHuandaiActivity extends BaseActivity implements View.OnClickListener {
	// 后台查询任务
	RateTask rateTask;
	
	// 控件
	// 公积金贷款金额文本框
	EditText fundMoneyInput; 
	// 商业贷款金额文本框
	EditText commercialMoneyInput; 
	// 贷款类别显示框
	TextView loanTypeView; 
	// 还款方式显示框
	TextView repayTypeView;
	// 公积金贷款利率显示文本框
	TextView fundRateView; 
	// 贷款期限显示框
	TextView rangeView; 
	// 商业贷款利率显示文本框
	TextView commercialRateView;
	// 确认按钮
	private Button submitButton;
	// 贷款金额显示框
	TextView loanAmountView; 
	// 还款金额显示框
	TextView repayAmountView; 
	// 利息显示框
	TextView accrualView; 
	// 每月等额还款显示框
	TextView monthPayView;
	// 第一个月还款显示框
	TextView monthFirstView; 
	// 最后一个月还款显示框
	TextView monthLastView;
	
	// 每月等额布局
	View monthPayLayout; 
	// 第一个月布局
	View monthFirstLayout;
	// 最后一个月布局
	View monthLastLayout;
	
	// 贷款期限的文本列表
	String[] rangeTexts; 
	// 贷款期限的ID列表
	String[] rangeIds;
	
	// 用户选择的贷款类型，默认纯公积金（1）
	String loanType = "1"; 
	// 用户选择的还款方式，默认等额本息（1）
	String repayType = "1";
	// 用户选择的贷款期限的索引，默认为0
	int rangeIndex = 0; 

	// 当点击布局中某个控件的时候，调用该方法
	@Override
	public void onClick(View v) {
		// Dispatches on the clicked view's id: the OK button validates and submits, and each of
		// the three selector views opens its list dialog.
		switch (v.getId()) {
		// 如果是确认按钮，
		case R.id.btnOK:
			// 获取输入框输入的内容
			String fundInput = fundMoneyInput.getText().toString();
			// Both amounts are read as raw text; only blankness is checked below, not whether they
			// are numbers.
			String commercialInput = commercialMoneyInput.getText().toString();
			// 判断贷款类别和还款方式是否已选，若未选则提示用户
			if (AppUtils.isBlank(loanType)) {
				Toast.makeText(getApplicationContext(), "请选择贷款类别！",
						Toast.LENGTH_SHORT).show();
				// Each failed check shows one toast and breaks out of the switch, so LoanTask
				// starts only when every check passes.
				break;
			}
			if (AppUtils.isBlank(repayType)) {
				Toast.makeText(getApplicationContext(), "请选择还款方式！",
						Toast.LENGTH_SHORT).show();
				break;
			}
			// 判断公积金贷款金额输入框是否为空，若为空则提示用户
			if (!loanType.equals("2") && AppUtils.isBlank(fundInput)) {
				Toast.makeText(getApplicationContext(), "请输入公积金贷款金额！",
						Toast.LENGTH_SHORT).show();
				break;
			}
			// 判断商业贷款金额输入框是否为空
			if (!loanType.equals("1") && AppUtils.isBlank(commercialInput)) {
				Toast.makeText(getApplicationContext(), "请输入商业贷款金额！",
						Toast.LENGTH_SHORT).show();
				break;
			}
			// 判断是否选择的贷款期限
			if (rangeIndex < 0) {
				Toast.makeText(getApplicationContext(), "请选择贷款期数！",
						Toast.LENGTH_SHORT).show();
				break;
			}
			// 执行还贷试算计算任务
			new LoanTask(this, (byte) 0).execute(new String[] { fundInput, commercialInput });
			// Both input strings go to LoanTask even when the chosen loan type leaves one of them
			// unused.
			break;
		// 如果是贷款类别框，
		case R.id.tvLoanType:
			// 显示选择贷款类别组合框
			new AlertDialog.Builder(activity)
					.setTitle("选择房屋类型")
					.setItems(new String[] { "纯公积金贷款", "纯商业贷款", "组合贷款" },
							new LoanTypeClickListener(this)).show();
			break;
		// 如果是还款方式，
		case R.id.tvRepayType:
			// 显示选择还款方式组合框
			new AlertDialog.Builder(activity)
					.setTitle("选择还款方式")
					.setItems(new String[] { "等额本息", "等额本金" },
							new RepayTypeListener(this))
					.show();
			break;
		// 如果是贷款期限框，选择贷款期限
		case R.id.tvRange:
			// 显示选择贷款期限组合框
			new AlertDialog.Builder(activity).setTitle("选择贷款期数")
					.setItems(rangeTexts, new LoanRangeListener(this)).show();
			break;
	}
}

	// Activity创建时，执行onCreate()方法
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 调用其父类的onCreate()方法
		super.onCreate(savedInstanceState);
		// 加载布局文件
		setContentView(R.layout.lc_huandai);
		
		// 绑定组件
		// 公积金贷款金额文本框
		fundMoneyInput = (EditText) findViewById(R.id.etGjjMoney);
		// 商业贷款金额文本框
		commercialMoneyInput = (EditText) findViewById(R.id.etSyMoney);
		// 贷款类别显示框
		loanTypeView = (TextView) findViewById(R.id.tvLoanType);
		// 还款方式显示框
		repayTypeView = (TextView) findViewById(R.id.tvRepayType);
		// 公积金贷款利率显示文本框
		fundRateView = (TextView) findViewById(R.id.tvGjjRate);
		// 贷款期限显示框
		rangeView = (TextView) findViewById(R.id.tvRange);
		// 商业贷款利率显示文本框
		commercialRateView = (TextView) findViewById(R.id.tvSyRate);
		// 确认按钮
		submitButton = (Button) findViewById(R.id.btnOK);
		// 贷款金额显示框
		loanAmountView = (TextView) findViewById(R.id.tvLoanMoney);
		// 还款金额显示框
		repayAmountView = (TextView) findViewById(R.id.tvRepayMoney);
		// 利息显示框
		accrualView = (TextView) findViewById(R.id.tvAccrual);
		// 每月等额还款显示框
		monthPayView = (TextView) findViewById(R.id.tvMonthPay);
		// 第一个月还款显示框
		monthFirstView = (TextView) findViewById(R.id.tvMonthFirst);
		// 最后一个月还款显示框
		monthLastView = (TextView) findViewById(R.id.tvMonthLast);
		
		// 每月等额布局
		monthPayLayout = findViewById(R.id.layoutMonthPay);
		// 第一个月布局
		monthFirstLayout = findViewById(R.id.layoutMonthFirst);
		// 最后一个月布局
		monthLastLayout = findViewById(R.id.layoutMonthLast);
		
		// 获取贷款期限的文本列表
		rangeTexts = getResources().getStringArray(
					R.array.lc_huandai_range_items_text);
		// 获取贷款期限的ID列表
		rangeIds = getResources().getStringArray(
					R.array.lc_huandai_range_items_id);
		
		// 设置组件默认值
		rangeView.setText(rangeTexts[rangeIndex]);
		// These defaults match the initial field values: loanType "1" keeps only the fund field
		// editable and greys out the commercial one, and repayType "1" is shown as equal
		// installments. The range text set just above reads index 0, so the range text array must
		// not be empty.
		loanTypeView.setText("纯公积金贷款");
		// 公积金贷款金额可以输入
		fundMoneyInput.setEnabled(true);
		// 商业贷款金额不可以输入
		commercialMoneyInput.setEnabled(false);
		// 商业贷款输入框为不可用的背景
		commercialMoneyInput.setBackgroundResource(R.drawable.input_disable);
		repayTypeView.setText("等额本息");
		
		// 设置事件监听器
		// 当点击确认按钮时，调用当前Activity的onClick(View)方法
		submitButton.setOnClickListener(this);
		// 当点击贷款类别框时，调用当前Activity的onClick(View)方法
		loanTypeView.setOnClickListener(this);
		// 当点击还款方式框时，调用当前Activity的onClick(View)方法
		repayTypeView.setOnClickListener(this);
		// 当点击贷款期限框时，调用当前Activity的onClick(View)方法
		rangeView.setOnClickListener(this);
		
		// 取消原来的查询任务
		if (rateTask != null
				&& rateTask.getStatus() != AsyncTask.Status.FINISHED) {
			// An unfinished RateTask is cancelled before a new one starts, so at most one rate
			// query runs for this activity.
			rateTask.cancel(true);
		}
		// 启动新的后台查询任务
		rateTask = new RateTask(this, (byte) 0);
		// RateTask takes no execute parameters; it reaches this activity through its constructor.
		rateTask.execute(new Void[0]);
	}
}
