package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import cn.org.obbenia.AppUtils;

final class QuWaiZhizhuSubmitListener implements View.OnClickListener {
	
	private QuWaiZhizhuConfirmActivity activity;

	QuWaiZhizhuSubmitListener(QuWaiZhizhuConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.selectedCode = activity.provinceSpinner.getSelectedItem().toString();
		activity.province = activity.citySpinner.getSelectedItem().toString();
		activity.city = activity.countySpinner.getSelectedItem().toString();
		// county holds the mobile number, street the address and tempCode the postcode. The checks
		// below read these fields.
		activity.county = activity.mobileEdit.getText().toString();
		activity.street = activity.addressEdit.getText().toString();
		activity.tempCode = activity.codeEdit.getText().toString();
		// 验证手机号
		if (AppUtils.isBlank(activity.county)) {
			Toast.makeText(activity, "手机号不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		// Only the length is checked, and it must be exactly 11.
		if (activity.county.length() != 11) {
			Toast.makeText(activity, "手机号格式错误", Toast.LENGTH_SHORT).show();
			return;
		}
		// 验证邮寄相关信息
		if (activity.slfsType.equals("1")) {
			if (AppUtils.isBlank(activity.street)) {
				Toast.makeText(activity, "邮寄地址不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			if (AppUtils.isBlank(activity.tempCode)) {
				Toast.makeText(activity, "邮编不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
		}
		// The screen switches to loading only after every check passes. Any earlier unfinished
		// submission is cancelled first.
		activity.loadingLayout.setVisibility(View.VISIBLE);
		activity.contentLayout.setVisibility(View.GONE);
		if (activity.dataLoader != null && activity.dataLoader.getStatus() != AsyncTask.Status.FINISHED) {
			activity.dataLoader.cancel(true);
		}
		activity.dataLoader = new QuWaiZhizhuApplyTask(activity, (byte) 0);
		activity.dataLoader.execute();
	}

}
