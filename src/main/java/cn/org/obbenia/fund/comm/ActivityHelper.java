/*
 * Shows this app's numbered dialogs for one activity. DialogHandler sets defaultListener and calls
 * showDialog with an id, and createDialog maps that id to a CustomDialog. The listener classes in
 * this package reach back through the helper to finish the activity, open settings or end the
 * process. registerActivity and unregisterActivity add and remove the activity from the
 * application's list, so they belong in pairs.
 */
package cn.org.obbenia.fund.comm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cn.org.obbenia.R;

public final class ActivityHelper {

	protected Activity activity;
	
	/**
	 * 页面是否可显示Dialog.
	 */
	protected boolean dialogEnabled = true;
	/**
	 * Dialog的默认单击监听.
	 */
	protected OnClickListener defaultListener;
   
	/**
	 * finish当前activity的监听.
	 */
	public OnClickListener finishListener = new FinishActivityOnClickListener(this);
	
	public ActivityHelper(Context context, boolean dialogEnabled) {
		// The cast assumes an Activity; any other Context throws ClassCastException here.
		this.activity = (Activity) context;
		this.dialogEnabled = dialogEnabled;
	}
	
	public final void setDialogEnabled(boolean dialogEnabled) {
		this.dialogEnabled = dialogEnabled;
	}

	/**
	 * Any id not listed, for example 1504, returns null because there is no default case.
	 * Activity.showDialog caches each dialog by id, so the defaultListener captured here is the
	 * one current on the first show.
	 */
	public final Dialog createDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 1500: {// 网络无法连接
			dialog = CustomDialog.createDialog(activity,
					activity.getString(R.string.networkerror), "确定", defaultListener);
			break;
		}
		case 1501: {// 不可用的网络
			dialog = CustomDialog.createDialog(activity,
					activity.getString(R.string.unavailablenetwork), "确定",
					new WirelessSettingsListener(this));
			break;
		}
		case 1506:{// 无SIM卡
			dialog = CustomDialog.createDialog(activity,
					activity.getString(R.string.nosimcarderror), "确定", defaultListener);
			// Cancelling with the back key also runs defaultListener, with a null dialog and 0 as
			// which.
			dialog.setOnCancelListener(new CancelCallbackDialogListener(this));
			break;
		}
		case 1502: {// 暂无数据
			dialog = CustomDialog.createDialog(activity,
					"亲，很遗憾，暂无您需要的数据!", "确定", new FinishOnClickListener(this));
			// OK and cancel both finish the activity, so the page closes either way.
			dialog.setOnCancelListener(new FinishOnCancelListener(this));
			break;
		}
		case 1503: {// 退出
			dialog = CustomDialog.createDialog(activity,
					"您确定要退出"
							+ activity
									.getPackageManager()
									.getApplicationLabel(
											activity.getApplicationInfo())
									.toString() + "吗？", "确定",
					new KillProcessListener(this),
					"取消", defaultListener);
			// The cancel button and a back-key cancel both reach defaultListener, and only OK ends
			// the process.
			dialog.setOnCancelListener(new CancelCallbackListener(this));
			break;
		}
		
	}
	return dialog;
	}


	public final void registerActivity() {
		// Throws unless the application class is MyApplication.
		MyApplication application = (MyApplication) activity.getApplication();
		application.addActivity(activity);
		activity.setRequestedOrientation(DeviceOrientation
				.computeOrientation(activity));
	}

	public final void unregisterActivity() {
		MyApplication application = (MyApplication) activity.getApplication();
		application.removeActivity(activity);
	}

	// 获取共声明好的属性文件对象
	public final SharedPreferences getPreferences() {
		return PreferenceManager.getDefaultSharedPreferences(activity);
	}

}
