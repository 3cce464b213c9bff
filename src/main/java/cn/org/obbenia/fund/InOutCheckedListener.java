/*
 * Sets zrdType on QuWaiZhizhuConfirmActivity from a radio group: "I" when the radioIn button is
 * checked, "O" for any other checked id.
 */
package cn.org.obbenia.fund;

import android.widget.RadioGroup;

import cn.org.obbenia.R;

final class InOutCheckedListener implements RadioGroup.OnCheckedChangeListener {
	
	private QuWaiZhizhuConfirmActivity activity;

	InOutCheckedListener(QuWaiZhizhuConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.radioIn) {
			activity.zrdType = "I";
		} else {
			activity.zrdType = "O";
		}
	}

}
