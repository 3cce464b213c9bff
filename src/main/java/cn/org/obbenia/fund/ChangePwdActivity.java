/*
 * Change-password form. Pressing OK checks the three fields in a fixed order, shows a toast for
 * the first failure and stops there. When every check passes it starts a ChangePwdTask with the
 * old and new passwords, cancelling any unfinished earlier task.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;

/**
 * 修改密码
 */
public class ChangePwdActivity extends BaseActivity implements
		View.OnClickListener {
	private EditText oldPwdEdit;
	private EditText newPwdEdit;
	private EditText reNewPwdEdit;

	private Button okButton;
	private ChangePwdTask changeTask;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnOK:
			String oldPwd = oldPwdEdit.getText().toString();// 旧密码
			String newPwd = newPwdEdit.getText().toString();// 新密码
			String reNewPwd = reNewPwdEdit.getText().toString();// 确认新密码
			// The old password is only checked for being blank; format rules apply to the new
			// password alone.
			if (AppUtils.isBlank(oldPwd)) {
				Toast.makeText(getApplicationContext(), "请输入旧密码！",
						Toast.LENGTH_SHORT).show();
			} else if (AppUtils.isBlank(newPwd)) {
				Toast.makeText(getApplicationContext(), "请输入新密码！",
						Toast.LENGTH_SHORT).show();
			} else if (!newPwd.matches("^\\d{6}$")) {
				Toast.makeText(getApplicationContext(), "新密码必须为6位数字！",
						Toast.LENGTH_SHORT).show();
			} else if (AppUtils.isBlank(reNewPwd)) {
				Toast.makeText(getApplicationContext(), "请输入确认密码！",
						Toast.LENGTH_SHORT).show();
			} else if (!newPwd.equals(reNewPwd)) {
				Toast.makeText(getApplicationContext(), "密码和确认密码不一致！",
						Toast.LENGTH_SHORT).show();
			} else {

				if (changeTask != null
						&& changeTask.getStatus() != AsyncTask.Status.FINISHED) {
					changeTask.cancel(true);
				}

				changeTask = new ChangePwdTask(this);
				// The task receives the old password first and the new password second.
				changeTask.execute(new String[] { oldPwd, newPwd });
			}

			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_pwd);

		oldPwdEdit = (EditText) findViewById(R.id.etOldPwd);
		newPwdEdit = (EditText) findViewById(R.id.etNewPwd);
		reNewPwdEdit = (EditText) findViewById(R.id.etReNewPwd);
		okButton = (Button) findViewById(R.id.btnOK);
		okButton.setOnClickListener(this);
	}
}
