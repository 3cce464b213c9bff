/*
 * Second-loan calculation page for a member whose details arrive as a LoanMemberInfo in the Intent
 * extra "LcYileiItem". onCreate binds the views, copies each member field into its text view, and
 * wires the OK button and the house type selector to onClick. The house type dialog's listener
 * receives this activity, and houseType is the only value checked on submit. The remaining term
 * and the second loan amount are then passed as text to LoanCalculateTask.
 */
package cn.org.obbenia.fund;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.LoanMemberInfo;

/**
 * 制定贷款计划页面，继承自BaseActivity类，实现OnClick接口
 */
public class LcYileiActivity extends BaseActivity implements View.OnClickListener {

	// 贷后剩余期数文本框
	private EditText secondRestInput;
	// 第二次贷款金额文本框
	private EditText secondMoneyInput;
	// 个人信息中会员ID显示文本框
	private TextView memberIdView;
	// 个人信息中姓名显示文本框
	private TextView nameView;
	// 个人信息中身份证号显示文本框
	private TextView personIdView;
	// 个人信息中方案显示文本框
	private TextView planView;
	// 个人信息中年龄显示文本框
	private TextView ageView;
	// 个人信息中性别显示文本框
	private TextView sexView;
	// 个人信息中房屋数量显示文本框
	private TextView houseNumView;
	// 个人信息中剩余期数显示文本框
	private TextView restView;
	// 个人信息中金额显示文本框
	private TextView moneyView;
	// 第二次贷款的房屋类别显示文本框
	TextView typeView;
	// 第二次贷款的贷款额度显示文本框
	TextView amountView;
	// 第二次贷款的剩余期数显示文本框
	TextView rangeView;
	// 第二次贷款的计算日期显示文本框
	TextView dateView;
	// 贷款计算按钮
	private Button submitButton;
	// 房屋类型
	String houseType;
	// 从Intent中获得的个人信息
	private LoanMemberInfo memberInfo;

	// id为R.id.btnOK的贷款计算按钮被点击时要调用的功能，参数v为View对象
	@Override
	public void onClick(View v) {
		// Only the OK button and the house type view use this activity as their listener, so these
		// are the only ids handled.
		switch (v.getId()) {
		// The remaining term and the second loan amount are not validated here; only a missing
		// house type stops the submission.
		case R.id.btnOK:
			// id为R.id.btnOK的贷款计算按钮被点击时要调用的功能
			// 获取用户输入的贷后剩余期数
			String secondRestValue = secondRestInput.getText().toString();
			// 获取用户输入的第二次贷款金额
			String secondMoneyValue = secondMoneyInput.getText().toString();
			
			// 判断是否选择房屋类型
			if (AppUtils.isBlank(houseType)) {
				Toast.makeText(getApplicationContext(), "请选择房屋类型！",
						Toast.LENGTH_SHORT).show();
				// Breaking here skips LoanCalculateTask, so the user can pick a house type and
				// press the button again.
				break;
			}
			// 生成贷款计算任务，并执行
			new LoanCalculateTask(this, (byte) 0).execute(new String[] { secondRestValue,
					secondMoneyValue });
			break;
		case R.id.tvType:
			// id为R.id.tvType的房屋类别文本框被点击时要执行的功能。（由于一个Activity通常包含多个View组件，
			// 如果要在Activity的事件处理方法中区分到底是哪个View组件触发的事件，我们就需要为每个组件
			// 指定不同的id，然后通过id来区分是哪个组件触发的事件）
			new AlertDialog.Builder(activity)
					.setTitle("选择房屋类型")
					.setItems(new String[] { "一手房", "二手房" },
							new HouseTypeClickListener(this)).show();
			break;
		}
	}

	/** Called when the activity is first created. */
	// 在Activity第一次被创建的时候被调用
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置这个Activity的布局文件
		setContentView(R.layout.lc_yilei);
		
		// 获取进入该Activity的Intent中包含的个人信息对象
		memberInfo = (LoanMemberInfo) getIntent().getSerializableExtra("LcYileiItem");
		
		// 绑定组件
		// 贷后剩余期数文本框
		secondRestInput = (EditText) findViewById(R.id.etSecondRest);
		// 第二次贷款金额文本框
		secondMoneyInput = (EditText) findViewById(R.id.etSecondMoney);
		// 个人信息中性别显示文本框
		sexView = (TextView) findViewById(R.id.tvSex);
		// 个人信息中会员ID显示文本框
		memberIdView = (TextView) findViewById(R.id.tvMemberId);
		// 个人信息中姓名显示文本框
		nameView = (TextView) findViewById(R.id.tvName);
		// 个人信息中身份证号显示文本框
		personIdView = (TextView) findViewById(R.id.tvPersonId);
		// 个人信息中方案显示文本框
		planView = (TextView) findViewById(R.id.tvPlan);
		// 个人信息中年龄显示文本框
		ageView = (TextView) findViewById(R.id.tvAge);
		// 个人信息中房屋数量显示文本框
		houseNumView = (TextView) findViewById(R.id.tvHouseNum);
		// 个人信息中剩余期数显示文本框
		restView = (TextView) findViewById(R.id.tvRest);
		// 个人信息中金额显示文本框
		moneyView = (TextView) findViewById(R.id.tvMoney);
		// 第二次贷款的房屋类别显示文本框
		typeView = (TextView) findViewById(R.id.tvType);
		// 第二次贷款的贷款额度显示文本框
		amountView = (TextView) findViewById(R.id.tvAmount);
		// 第二次贷款的剩余期数显示文本框
		rangeView = (TextView) findViewById(R.id.tvRange);
		// 第二次贷款的计算日期显示文本框
		dateView = (TextView) findViewById(R.id.tvDate);
		// 贷款计算按钮
		submitButton = (Button) findViewById(R.id.btnOK);
		
		// 填充个人信息
		if (memberInfo != null) {
			// Each member field is shown as it is, with null replaced by an empty string so the
			// view is cleared rather than keeping its layout text. When memberInfo itself is null,
			// for example without the extra, this whole block is skipped and the views keep
			// whatever the layout set.
			if (memberInfo.memberId != null) {
				memberIdView.setText(memberInfo.memberId);
			} else {
				memberIdView.setText("");
			}
			if (memberInfo.name != null) {
				nameView.setText(memberInfo.name);
			} else {
				nameView.setText("");
			}
			if (memberInfo.personId != null) {
				personIdView.setText(memberInfo.personId);
			} else {
				personIdView.setText("");
			}
			if (memberInfo.plan != null) {
				planView.setText(memberInfo.plan);
			} else {
				planView.setText("");
			}
			if (memberInfo.age != null) {
				ageView.setText(memberInfo.age);
			} else {
				ageView.setText("");
			}
			if (memberInfo.sex != null) {
				sexView.setText(memberInfo.sex);
			} else {
				sexView.setText("");
			}
			if (memberInfo.houseNum != null) {
				houseNumView.setText(memberInfo.houseNum);
			} else {
				houseNumView.setText("");
			}
			if (memberInfo.rest != null) {
				restView.setText(memberInfo.rest);
			} else {
				restView.setText("");
			}
			if (memberInfo.money != null) {
				moneyView.setText(memberInfo.money);
			} else {
				moneyView.setText("");
			}
		}
		//贷款计算按钮指定点击事件
		submitButton.setOnClickListener(this);
		//房屋类别文本框指定点击事件
		typeView.setOnClickListener(this);
	}

}
