/*
 * Fund loan calculator where the user enters the main borrower's monthly contribution base, an
 * optional co-borrower base and an age, and picks sex and house type from list dialogs. The dialog
 * listeners receive this activity. sex and houseType are the fields checked on submit. When all
 * required values are present, the three text inputs are passed to CalcTask.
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

/**
 * 公积金贷款计算器页面，继承自BaseActivity类，实现OnClickListener接口
 */
public class LcJialeiActivity extends BaseActivity implements View.OnClickListener {

	// 主贷人月缴存基数文本框
	private EditText mainBaseMoneyInput;
	// 第二贷款人月缴存基数文本框
	private EditText secondBaseMoneyInput;
	// 主贷人年龄文本框
	private EditText ageInput;
	// 性别显示文本框
	TextView sexView;
	// 房屋类别显示文本框
	TextView typeView;
	// 贷款显示文本框
	TextView amountView;
	// 贷款期限显示文本框
	TextView rangeView;
	// 贷款计算的按钮
	private Button submitButton;
	// 性别
	String sex;
	// 房屋类型
	String houseType;

	// 该方法是当这个界面中的某个控件被按动时调用的方法。
	@Override
	public void onClick(View v) {
		// Only the OK button and the sex and house type views use this activity as their listener,
		// so only these three ids are handled.
		switch (v.getId()) {
		// The co-borrower base is read but never validated, so CalcTask can receive it as an empty
		// string.
		case R.id.btnOK:
			// 获取主贷人月缴存基数
			String mainBaseMoneyText = mainBaseMoneyInput.getText().toString();
			// 获取共贷人月缴存基数
			String secondBaseMoneyText = secondBaseMoneyInput.getText().toString();
			// 获取年龄
			String ageText = ageInput.getText().toString();
			// 如果主贷人月缴存基数为空，则提示用户输入
			if (AppUtils.isBlank(mainBaseMoneyText)) {
				Toast.makeText(getApplicationContext(), "请输入主贷人月缴存基数！",
						Toast.LENGTH_SHORT).show();
				// Checks run in order: main base, age, sex, house type. The first failure shows
				// its toast and breaks, so CalcTask runs only when all pass.
				break;
			}
			// 如果年龄为空，则提示用户输入
			if (AppUtils.isBlank(ageText)) {
				Toast.makeText(getApplicationContext(), "请输入主贷人年龄！",
						Toast.LENGTH_SHORT).show();
				break;
			}
			// 如果性别为空，则提示用户选择
			if (AppUtils.isBlank(sex)) {
				Toast.makeText(getApplicationContext(), "请选择主贷人性别！",
						Toast.LENGTH_SHORT).show();
				break;
			}
			// 判断房屋类别是否选择，若未选择则提示用户选择
			if (AppUtils.isBlank(houseType)) {
				Toast.makeText(getApplicationContext(), "请选择房屋类型！",
						Toast.LENGTH_SHORT).show();
				break;
			}
			// 执行异步任务CalcTask，传入参数
			new CalcTask(this, (byte) 0).execute(new String[] { mainBaseMoneyText,
					secondBaseMoneyText, ageText });
			break;
		// id为R.id.tvSex，则弹出性别列表对话框
		case R.id.tvSex:
			// 显示对话框
			new AlertDialog.Builder(activity)
					.setTitle("选择性别")
					.setItems(new String[] { "男", "女" },
							new GenderDialogListener(this)).show();
			break;
		// id为R.id.tvType，则弹出房屋类别对话框
		case R.id.tvType:
			// Same list-dialog pattern as the sex selector; the listener gets this activity so it
			// can act on it after a choice.
			new AlertDialog.Builder(activity)
					.setTitle("选择房屋类型")
					.setItems(new String[] { "一手房", "二手房" },
							new HouseTypeDialogListener(this)).show();
			break;
		}
	}

	/** Called when the activity is first created. */
	// 在Activity创建时执行onCreate()方法
	// 其中参数Bundle保存UI的状态，可用于恢复活动状态
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 调用父类的onCreate()方法
		super.onCreate(savedInstanceState);
		// 加载本页面的布局文件
		setContentView(R.layout.lc_jialei);
		
		// 绑定组件
		// 主贷人月缴存基数文本框
		mainBaseMoneyInput = (EditText) findViewById(R.id.etMainBaseMoney);
		// 第二贷款人月缴存基数文本框
		secondBaseMoneyInput = (EditText) findViewById(R.id.etSecondBaseMoney);
		// 主贷人年龄文本框
		ageInput = (EditText) findViewById(R.id.etAge);
		// 性别显示文本框
		sexView = (TextView) findViewById(R.id.tvSex);
		// 房屋类别显示文本框
		typeView = (TextView) findViewById(R.id.tvType);
		// 贷款显示文本框
		amountView = (TextView) findViewById(R.id.tvAmount);
		// 贷款期限显示文本框
		rangeView = (TextView) findViewById(R.id.tvRange);
		// 贷款计算的按钮
		submitButton = (Button) findViewById(R.id.btnOK);
		
		// 设置事件监听器
		// 当点击贷款计算按钮时，调用当前Activity的onClick(View)方法
		submitButton.setOnClickListener(this);
		// 当点击性别框时，调用当前Activity的onClick(View)方法
		sexView.setOnClickListener(this);
		// 当点击房屋类别框时，调用当前Activity的onClick(View)方法
		typeView.setOnClickListener(this);
	}
}
