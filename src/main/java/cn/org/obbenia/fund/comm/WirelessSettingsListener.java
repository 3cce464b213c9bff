package cn.org.obbenia.fund.comm;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.provider.Settings;

/**
 * Closes the current page and opens the system wireless settings. finish only marks the activity
 * to close, so the startActivity call on it still runs.
 */
final class WirelessSettingsListener implements OnClickListener {

	private ActivityHelper helper;

	WirelessSettingsListener(ActivityHelper helper) {
		super();
		this.helper = helper;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		helper.activity.finish();
		helper.activity.startActivity(new Intent(
				Settings.ACTION_WIRELESS_SETTINGS));
	}
}
