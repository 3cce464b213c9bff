/*
 * Tracks which radio button is checked on QuWaiZhizhuConfirmActivity, setting slfsType and showing
 * the address layout only for the non-center choice.
 */
package cn.org.obbenia.fund;

import android.view.View;
import android.widget.RadioGroup;

import cn.org.obbenia.R;

final class CenterCheckedListener implements RadioGroup.OnCheckedChangeListener {
	
	private QuWaiZhizhuConfirmActivity activity;

	CenterCheckedListener(QuWaiZhizhuConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.radioCenter) {
			activity.slfsType = "0";
			activity.addressLayout.setVisibility(View.GONE);
		} else {
			// QuWaiZhizhuSubmitListener demands an address and zip code only when slfsType is "1".
			activity.slfsType = "1";
			activity.addressLayout.setVisibility(View.VISIBLE);
		}
	}

}
