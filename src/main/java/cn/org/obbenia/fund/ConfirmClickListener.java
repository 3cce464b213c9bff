/*
 * Checks the phone number typed in IdlenessConfirmActivity when submit is clicked; if it passes,
 * opens IdlenessInfoActivity with the number as the "mobile" extra and finishes the current
 * screen.
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;

final class ConfirmClickListener implements View.OnClickListener {
	private IdlenessConfirmActivity activity;
	ConfirmClickListener(IdlenessConfirmActivity activity){
		this.activity=activity;
	}
	
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_submit:
			if(AppUtils.isBlank(activity.mobileInput.getText().toString())) {
				Toast.makeText(activity, "手机号不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			// Only the length is checked, on the raw text: "1380013800" (10 characters) fails,
			// while any 11 characters, spaces included, pass.
			if(activity.mobileInput.getText().toString().length()!=11){
				Toast.makeText(activity, "手机号格式错误", Toast.LENGTH_SHORT).show();
				return;
			}
			Intent intent = new Intent(activity,IdlenessInfoActivity.class);
			// IdlenessInfoActivity reads this "mobile" extra in its onCreate.
			intent.putExtra("mobile", activity.mobileInput.getText().toString());
			activity.startActivity(intent);
			activity.finish();
			break;
		}
	}
}
