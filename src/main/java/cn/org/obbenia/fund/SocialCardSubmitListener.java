/*
 * Checks the member number, social-security number and ID number typed into
 * SocialCardAllInOneActivity. When all three pass, it loads the search URL built from them into
 * the activity's web view. The first check that fails shows a toast and stops there.
 */
package cn.org.obbenia.fund;

import android.view.View;
import android.widget.Toast;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;

/**
 * 社保卡综合查询：校验三个号码后把查询结果页载入页面的WebView
 */
final class SocialCardSubmitListener implements View.OnClickListener {
	private SocialCardAllInOneActivity activity;

	SocialCardSubmitListener(SocialCardAllInOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The text is read exactly as typed, with no trimming before validation.
		String membid = activity.memberIdEdit.getText().toString();
		String socialMembid = activity.socialMemberIdEdit.getText().toString();
		String cardNo = activity.cardNoEdit.getText().toString();
		// The checks run in field order, so each tap reports only the first invalid field.
		if (!activity.isEightDigitNumber(membid)) {
			Toast.makeText(activity.getApplicationContext(), "会员编号必须为8位数字！", Toast.LENGTH_SHORT).show();
		} else if (!activity.isTenDigitNumber(socialMembid)) {
			Toast.makeText(activity.getApplicationContext(), "社保编号必须为10位数字！", Toast.LENGTH_SHORT).show();
		} else if (!activity.isIdCardNumber(cardNo)) {
			Toast.makeText(activity.getApplicationContext(), "证件号码格式不正确！", Toast.LENGTH_SHORT).show();
		} else {
			// The values passed the checks above, so they need no escaping in the query.
			String url = AppUtils.buildApiUrl(activity.activity, R.string.social_card_search_url)
					+ "?membid=" + membid + "&socialMembid=" + socialMembid + "&cardno=" + cardNo;
			// WebPageActivity hides the loading view when the page has finished.
			activity.loadingView.setVisibility(View.VISIBLE);
			activity.loadUrl(url);
		}
	}
}
