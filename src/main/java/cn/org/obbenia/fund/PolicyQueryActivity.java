/*
 * Search form for policy articles. It collects a keyword, year, month and business type, checks
 * that year and month are given together, and passes all four to PolicyQueryListActivity as intent
 * extras. Tapping the type field opens a list dialog whose clicks go to a PolicyTypeDialogListener
 * built with this activity.
 */
package cn.org.obbenia.fund;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;

/**
 * 政策法规查询
 * 
 */
public class PolicyQueryActivity extends BaseActivity implements android.view.View.OnClickListener {

	// 关键字输入框
	private EditText keywordInput;
	
	// 年度输入框
	private EditText yearInput;
	
	// 月份输入框
	private EditText monthInput;

	// 业务类型下拉选择
	TextView typeView;
	
	// 业务类型
	String businessType;
	
	// 确定按钮
	private Button okButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 装载主界面
		setContentView(R.layout.policy_query);

		// 关键字输入框
		keywordInput = (EditText) findViewById(R.id.etKeyword);
		
		// 年度输入框
		yearInput = (EditText) findViewById(R.id.etYear);
		
		// 月份输入框
		monthInput = (EditText) findViewById(R.id.etMonth);

		// 业务类型下拉选择
		typeView = (TextView) findViewById(R.id.tvType);

		// 确定按钮
		okButton = (Button) findViewById(R.id.btnOK);
		typeView.setOnClickListener(this);
		okButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

			// 业务类型选择
			case R.id.tvType:
				// typeView and businessType are package-visible, and this class never assigns
				// businessType, so it stays null unless code outside this class sets it.
				new AlertDialog.Builder(activity).setTitle("选择业务类型")
						.setItems(R.array.policy_query_type_items_text, new PolicyTypeDialogListener(this)).show();
				break;

			// 选择确定按钮
			case R.id.btnOK:
				// 获取关键字、年度、月份的输入
				String keyword = keywordInput.getText().toString();
				String year = yearInput.getText().toString();
				String month = monthInput.getText().toString();

				// Year and month must both be blank or both be filled. A filled year with a blank
				// month, or the reverse, shows a toast and stops here. The keyword is never
				// checked.
				if ((!AppUtils.isBlank(year) && AppUtils.isBlank(month)) || 
						(AppUtils.isBlank(year) && !AppUtils.isBlank(month))) {	
					Toast.makeText(getApplicationContext(), "年/月必须同时填写，否则无效！", Toast.LENGTH_SHORT).show();
					return;
				}

				// 获取参数，以Intent对象的形式传给PolicyQueryListActivity
				Intent intent = new Intent(activity, PolicyQueryListActivity.class);
				intent.putExtra("keyword", keyword);
				intent.putExtra("year", year);
				intent.putExtra("month", month);
				// businessType may still be null here, and it is passed as it is.
				intent.putExtra("type", businessType);
				startActivity(intent);
				break;
		}
	}
}
