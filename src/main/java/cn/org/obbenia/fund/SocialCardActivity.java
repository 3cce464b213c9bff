/*
 * Collects three numbers typed by the user and opens SocialCardListActivity with them. The extra
 * keys social_number, person_number and suzhou_number must match the keys the list screen reads.
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.org.obbenia.R;

public class SocialCardActivity extends BaseActivity implements View.OnClickListener  {
	
    private EditText socialNumberEdit;  
    private EditText  personNumberEdit;
    private EditText  suzhouNumberEdit;
    private Button okButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.social_card_query);
		socialNumberEdit=(EditText) this.findViewById(R.id.etName);
		personNumberEdit=(EditText) this.findViewById(R.id.etAddress);
		suzhouNumberEdit=(EditText) this.findViewById(R.id.et_single);
		okButton=(Button) this.findViewById(R.id.btnOK);
		okButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the OK button is handled. The texts are passed as typed with no checks, so an empty
		// field arrives as an empty string.
		switch(v.getId()){
			case R.id.btnOK:
				String socialNumber=socialNumberEdit.getText().toString();//1.获取的单位号
				String personNumber=personNumberEdit.getText().toString();//2.获取个人号
				String suzhouNumber=suzhouNumberEdit.getText().toString();//3.获取苏州卡单位号
				//查询结果界面switch到下一个界面
				Intent intent=new Intent(activity,SocialCardListActivity.class);
				intent.putExtra("social_number", socialNumber);
				intent.putExtra("person_number", personNumber);
				intent.putExtra("suzhou_number", suzhouNumber);
				startActivity(intent);
				break;
		}
	}

}
