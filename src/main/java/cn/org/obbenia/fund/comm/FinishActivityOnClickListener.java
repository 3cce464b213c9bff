package cn.org.obbenia.fund.comm;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * Finishes the helper's activity on any button click. ActivityHelper holds one in its public
 * finishListener field.
 */
final class FinishActivityOnClickListener implements OnClickListener {
	
	private ActivityHelper helper;
	
	FinishActivityOnClickListener(ActivityHelper helper) {
		super();
		this.helper = helper;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		helper.activity.finish();
	}
}
