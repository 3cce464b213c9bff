/*
 * Common base for the app's screens. onCreate builds an ActivityHelper, registers the screen with
 * it, and wraps it in the DialogHandler that tasks send messages to; onDestroy unregisters the
 * screen. The foreground flag follows resume and pause. Dialog creation and preferences are both
 * delegated to the helper.
 */
package cn.org.obbenia.fund;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import cn.org.obbenia.fund.comm.ActivityHelper;
import cn.org.obbenia.fund.comm.DialogHandler;

/**
 * 所有页面的父类：注册到MyApplication，提供弹出对话框的Handler和SharedPreferences
 */
public abstract class BaseActivity extends Activity {
	/**
	 * Both fields hold this screen, which gives listeners and tasks an Activity and a Context
	 * reference without a cast.
	 */
	protected Activity activity;
	protected Context context;
	/**
	 * One DialogHandler under the two names the tasks use; a message's what (1500, 1501...) is the
	 * dialog id that helper builds.
	 */
	protected Handler manager, handler;
	protected ActivityHelper helper;
	/** 页面在前台时才弹出对话框（见DialogMessageHandler） */
	boolean foreground;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		context = this;
		helper = new ActivityHelper(this, true);
		// Kept in MyApplication's list, which AppUtils.finishOtherActivities walks.
		helper.registerActivity();
		manager = handler = new DialogHandler(helper);
	}

	@Override
	protected void onResume() {
		super.onResume();
		foreground = true;
	}

	@Override
	protected void onPause() {
		// The flag is cleared before super.onPause, so the screen no longer counts as foreground
		// while it pauses.
		foreground = false;
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		helper.unregisterActivity();
		super.onDestroy();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// 1500, 1501, 1502, 1503 and 1506; any other id gives null.
		return helper.createDialog(id);
	}

	public SharedPreferences getPrefs() {
		return helper.getPreferences();
	}
}
