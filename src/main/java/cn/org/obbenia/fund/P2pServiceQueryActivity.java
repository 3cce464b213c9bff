/*
 * Screen with one name field and a confirm button; pressing the button opens
 * P2pServiceListActivity with the typed text as the "Name" extra.
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.org.obbenia.R;

/**
 * P2P服务查询
 *
 */
public class P2pServiceQueryActivity extends BaseActivity implements android.view.View.OnClickListener {

	private EditText nameInput;
	
	// 确定按钮
	private Button okButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 装载主界面
		setContentView(R.layout.p2p_service_query);

		// 名称输入框
		nameInput = (EditText) findViewById(R.id.etName);

		// 确定按钮
		okButton = (Button) findViewById(R.id.btnOK);
		okButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

			// 选择确定按钮
			case R.id.btnOK:
				// 获取参数，以Intent对象的形式传给P2pServiceListActivity
				String name = nameInput.getText().toString();
				
				// The name is passed as typed, so an empty field still opens the list screen, with
				// an empty string.
				Intent intent = new Intent(activity, P2pServiceListActivity.class);
				intent.putExtra("Name", name);
				startActivity(intent);
				break;
		}
	}
}
