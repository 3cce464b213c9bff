/*
 * Opens the menu screen for a tapped cell of the first grid. position indexes leftItems, which is
 * the list SocialSettingTask gives to gridView's adapter.
 */
package cn.org.obbenia.fund;

import android.view.View;
import android.widget.AdapterView;

import cn.org.obbenia.fund.entity.GridItem;

/**
 * 第一个菜单表格（leftItems）的点击
 */
final class SocialFirstItemClickListener implements AdapterView.OnItemClickListener {
	private UserCenterSocialInsuranceActivity activity;

	SocialFirstItemClickListener(UserCenterSocialInsuranceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		UserCenterSocialInsuranceActivity.startMenuActivity(activity, (GridItem) activity.leftItems.get(position));
	}
}
