/*
 * Validates the confirmation form on QuWaiZhizhuConfirmActivity and starts the apply request. It
 * copies the spinner choices and text fields into the activity, stops at the first failed check
 * with a toast, then swaps the content for the loading view and runs a new QuWaiZhizhuApplyTask.
 */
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
		activity.selectedProvince = activity.provinceSpinner.getSelectedItem().toString();
		activity.selectedCity = activity.citySpinner.getSelectedItem().toString();
		activity.selectedCounty = activity.countySpinner.getSelectedItem().toString();
		// The checks below read the mobile, address and zipCode fields.
		activity.mobile = activity.mobileEdit.getText().toString();
		activity.address = activity.addressEdit.getText().toString();
		activity.zipCode = activity.codeEdit.getText().toString();
		// 验证手机号
		if (AppUtils.isBlank(activity.mobile)) {
			Toast.makeText(activity, "手机号不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		// After the blank check, the mobile number must have exactly 11 characters.
		if (activity.mobile.length() != 11) {
			Toast.makeText(activity, "手机号格式错误", Toast.LENGTH_SHORT).show();
			return;
		}
		// 验证邮寄相关信息
		if (activity.slfsType.equals("1")) {
			if (AppUtils.isBlank(activity.address)) {
				Toast.makeText(activity, "邮寄地址不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			if (AppUtils.isBlank(activity.zipCode)) {
				Toast.makeText(activity, "邮编不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
		}
		activity.loadingLayout.setVisibility(View.VISIBLE);
		activity.contentLayout.setVisibility(View.GONE);
		// An earlier apply task that has not finished is cancelled before a new one is started and
		// stored in applyTask.
		if (activity.applyTask != null && activity.applyTask.getStatus() != AsyncTask.Status.FINISHED) {
			activity.applyTask.cancel(true);
		}
		activity.applyTask = new QuWaiZhizhuApplyTask(activity, (byte) 0);
		activity.applyTask.execute();
	}

}
