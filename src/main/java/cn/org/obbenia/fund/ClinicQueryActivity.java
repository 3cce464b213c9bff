/*
 * Clinic search form. OK passes the current name and address texts as the Name and Address extras
 * to ClinicListActivity.
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.org.obbenia.R;

/**
 * 指定医疗合作单位查询
 */
public class ClinicQueryActivity extends BaseActivity implements
		View.OnClickListener {
	private EditText nameEdit;
	private EditText addressEdit;

	private Button okButton;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnOK:
			// Texts are passed as typed: empty fields are not rejected and arrive as empty
			// strings.
			String name = nameEdit.getText().toString();
			String address = addressEdit.getText().toString();
			Intent intent = new Intent(activity, ClinicListActivity.class);
			intent.putExtra("Name", name);
			intent.putExtra("Address", address);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.clinic_query);

		nameEdit = (EditText) findViewById(R.id.etName);
		addressEdit = (EditText) findViewById(R.id.etAddress);
		okButton = (Button) findViewById(R.id.btnOK);
		okButton.setOnClickListener(this);
	}
}
