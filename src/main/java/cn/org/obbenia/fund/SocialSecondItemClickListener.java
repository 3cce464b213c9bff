/*
 * Opens the menu screen for a tapped cell of the second grid. position indexes rightItems, which
 * is the list SocialSettingTask gives to gridViewSecond's adapter.
 */
package cn.org.obbenia.fund;

import android.view.View;
import android.widget.AdapterView;

import cn.org.obbenia.fund.entity.GridItem;

/**
 * 第二个菜单表格（rightItems）的点击
 */
final class SocialSecondItemClickListener implements AdapterView.OnItemClickListener {
	private UserCenterSocialInsuranceActivity activity;

	SocialSecondItemClickListener(UserCenterSocialInsuranceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		UserCenterSocialInsuranceActivity.startMenuActivity(activity, (GridItem) activity.rightItems.get(position));
	}
}
