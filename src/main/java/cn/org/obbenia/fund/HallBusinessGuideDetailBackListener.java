package cn.org.obbenia.fund;

import android.view.View;

final class HallBusinessGuideDetailBackListener implements View.OnClickListener {
	private HallBusinessGuideDetailActivity activity;

	HallBusinessGuideDetailBackListener(HallBusinessGuideDetailActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.reload();
	}
}
