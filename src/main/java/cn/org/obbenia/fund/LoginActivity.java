/*
 * Login screen that collects the account, password, captcha and insurance category, checks the
 * captcha against expectedCaptcha on the device, and then runs LoginTask. ValidateCodeTask loads a
 * new captcha through refreshCaptcha, which runs at creation, when the image is tapped and after a
 * wrong answer. membType and expectedCaptcha are package-visible state read at login. Clicks are
 * handled only when the update is deferred or checkForUpdate returns false.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.ui.UpdateChecker;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

	// 登录时要发送的用户名和密码
	private EditText userNameInput, pwdInput;
	// 记住用户名复选框
	CheckBox rememberCheckBox;
	// 社保单位Radio按钮和机关事业单位Radio按钮
	private RadioButton socialInsuranceRadio, orgRadio;
	// 登录按钮
	private Button submitButton;
	
	// 验证码图像显示imagView
	ImageView captchaView;
	// 输入的验证码
	private EditText captchaInput;
	
	// 登录的异步任务
	private LoginTask loginTask;
	// 判断是社保单位还是机关事业单位
	String membType;
	// 验证码的正确答案
	String expectedCaptcha;
	
	// 刷新验证码的异步任务
	private ValidateCodeTask captchaTask;
	
	// 检查版本更新
	UpdateChecker updateChecker;

	// 刷新验证码
	final void refreshCaptcha() {
		// An unfinished captcha task is cancelled first, so a cancelled task's result does not
		// reach onPostExecute and only the newest request counts.
		if (captchaTask != null
				&& captchaTask.getStatus() != AsyncTask.Status.FINISHED) {
			captchaTask.cancel(true);
		}
		captchaTask = new ValidateCodeTask(this, (byte) 0);
		captchaTask.execute(new Void[0]);
	}

	// 登录页面的触发事件统一入口，作为控件触发事件的响应方法
	@Override
	public void onClick(View v) {
		// 根据版本更新检查的状态决定是否处理点击
		if (updateChecker.isUpdateDeferred() 
				|| !updateChecker.checkForUpdate()) {
			// The check short-circuits, so checkForUpdate is not called once the update is
			// deferred; when it returns true the click is dropped. updateChecker is created in
			// onCreate before the listeners are attached, so it is never null here.
			switch (v.getId()) {
			// 点击登录按钮的处理逻辑
			case R.id.btnOK:
				// 获取用户名和密码
				String userName = userNameInput.getText().toString();
				String pwd = pwdInput.getText().toString();
				// 获取验证码
				String captcha = captchaInput.getText().toString();
				// 如果公积金账号未输入，则显示提示信息，并停止登录
				if (AppUtils.isBlank(userName)) {
					Toast.makeText(getApplicationContext(), "请填写公积金账号！",
							Toast.LENGTH_SHORT).show();
					// Checks run in order: account, password, captcha, category, then captcha
					// match. Each failure shows a toast and breaks, so LoginTask starts only after
					// all of them pass.
					break;
				}
				// 如果密码未输入，则显示提示信息，并停止登录
				if (AppUtils.isBlank(pwd)) {
					Toast.makeText(getApplicationContext(), "请填写密码！",
							Toast.LENGTH_SHORT).show();
					break;
				}
				// 如果验证码未输入，则显示提示信息，并停止登录
				if (AppUtils.isBlank(captcha)) {
					Toast.makeText(getApplicationContext(), "请填写验证码！",
							Toast.LENGTH_SHORT).show();
					break;
				}
				// 查看用户选择的是社保单位，还是机关事业单位
				if (socialInsuranceRadio.isChecked()) {
					// membType records the category as "big_android" or "small_android"; with
					// neither radio button checked, the login stops here.
					membType = "big_android";
				} else if (orgRadio.isChecked()) {
					membType = "small_android";
				} else {
					Toast.makeText(getApplicationContext(),
							"请选择参保类别！", Toast.LENGTH_SHORT).show();
					break;
				}
				// 校验验证码
				if (!captcha.equals(expectedCaptcha)) {
					// The comparison is exact and case-sensitive; while expectedCaptcha is still
					// null, equals returns false, so this message appears and a fresh captcha is
					// requested.
					Toast.makeText(getApplicationContext(), "验证码填写错误！",
							Toast.LENGTH_SHORT).show();
					// 失败后取消上次的验证码，取新的验证码
					refreshCaptcha();
					break;
				}
				// 取消上一次的登录任务
				if (loginTask != null
						&& loginTask.getStatus() != AsyncTask.Status.FINISHED) {
					// An unfinished login task is cancelled so only the latest attempt runs.
					loginTask.cancel(true);
				}
				// 启动一个新的登录任务
				loginTask = new LoginTask(this, (byte) 0);
				// Only the account and password go to LoginTask; membType stays on the activity.
				loginTask.execute(new String[] { userName, pwd });
				break;
			// 刷新验证码
			case R.id.imgValidCode:
				refreshCaptcha();
				break;
			}
		}
	}

	// 当Activity第一次启动时被调用，其中savedInstanceState是一个包含了当前Activity最近
	// 一次状态的Bundle。在第一次启动Activity时，它的值是null
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 在Activity启动时，首先需要注意调用超类的onCreate方法
		super.onCreate(savedInstanceState);
		
		// 设置Activity显示的布局文件
		setContentView(R.layout.login);
		
		// 获取Activity显示界面中用户名输入框控件的索引
		// 用password控件记录输入的密码
		userNameInput = (EditText) findViewById(R.id.etUserName);
		pwdInput = (EditText) findViewById(R.id.etPwd);
		// 判断是否记住用户名的checkbox
		rememberCheckBox = (CheckBox) findViewById(R.id.chkRememberUserName);
		// 社保单位Radio按钮和机关事业单位Radio按钮
		socialInsuranceRadio = (RadioButton) findViewById(R.id.rdoSocialInsurance);
		orgRadio = (RadioButton) findViewById(R.id.rdoOrg);
		// 登录按钮
		submitButton = (Button) findViewById(R.id.btnOK);
		
		// 验证码图像显示imagView
		captchaView = (ImageView) findViewById(R.id.imgValidCode);
		// 输入的验证码
		captchaInput = (EditText) findViewById(R.id.etValidCode);

		// 获取SharedPreferences对象，getPrefs()方法位于BaseActivity中
		String userName = getPrefs().getString("userName", "");
		// A saved userName fills the field, puts the cursor at its end and ticks the remember box;
		// the default "" leaves both unchanged.
		if (!userName.equals("")) {
			userNameInput.setText(userName);
			// 设置光标在最后
			userNameInput.setSelection(userName.length());
			rememberCheckBox.setChecked(true);
		}
		
		// 刷新验证码
		refreshCaptcha();
		
		// 创建版本更新检查对象
		updateChecker = new UpdateChecker(this);
		// 当点击登录按钮时，将调用当前Activity中的onClick(View)方法
		submitButton.setOnClickListener(this);
		// 当点击验证码时，将调用当前Activity中的onClick(View)方法
		captchaView.setOnClickListener(this);
	}
}
