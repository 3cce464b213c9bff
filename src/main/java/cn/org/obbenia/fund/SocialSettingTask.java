/*
 * Loads the menu configuration for the social-insurance user center and builds the two grids of
 * UserCenterSocialInsuranceActivity. fetchSetting sends regkey and parses a ColumnConfig list,
 * posting 1501 or 1500 to the activity's handler on no network or on failure. onPostExecute
 * filters and sorts the configs and turns each into a GridItem. It splits the items between
 * leftItems and rightItems, sets both adapters and marks the activity as loaded.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.entity.ColumnConfig;
import cn.org.obbenia.fund.entity.GridItem;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.ColumnConfigParser;

import java.util.Collections;
import java.util.HashMap;

/**
 * 社保用户中心菜单加载（同UserCenterOrgTask）：前一半放第一个表格，其余放第二个表格
 */
final class SocialSettingTask extends AsyncTask {
	private UserCenterSocialInsuranceActivity activity;

	private SocialSettingTask(UserCenterSocialInsuranceActivity activity) {
		this.activity = activity;
	}

	SocialSettingTask(UserCenterSocialInsuranceActivity activity, byte unused) {
		this(activity);
	}

	private ApiResult fetchSetting() {
		ApiResult result = null;
		Message msg = new Message();
		if (!AppUtils.isNetworkAvailable(activity.activity)) {
			msg.what = 1501;
			activity.handler.sendMessage(msg);
		} else {
			String url = AppUtils.buildApiUrl(activity.activity, R.string.get_person_setting);
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("regkey", AppUtils.getRegKey());
			try {
				String json = HttpHelper.request(activity.activity, url, 1, params);
				result = new ColumnConfigParser().parseList(json);
			} catch (Exception e) {
				e.printStackTrace();
				msg.what = 1500;
				activity.handler.sendMessage(msg);
			}
		}
		return result;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return fetchSetting();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(Object obj) {
		ApiResult result = (ApiResult) obj;
		super.onPostExecute(result);
		// An empty or missing list counts as a failure. Only the 请先登录 case below gives feedback,
		// and the grids and the loaded flag stay as they were.
		if (result != null && result.getDataList() != null && result.getDataList().size() > 0) {
			// allItems is kept as the same list, because onActivityResult clears it in place.
			activity.allItems.addAll(result.getDataList());
			// filteredItems becomes whatever removeUnavailable returns for allItems, and that list
			// is then sorted in place.
			activity.filteredItems = UserCenterSocialInsuranceActivity.removeUnavailable(activity.allItems);
			// The comparator ignores its task argument.
			Collections.sort(activity.filteredItems, new UserCenterOrgComparator(null));
			// The half rounds up, so an odd count puts the extra item on the left. For example, 5
			// items give a half of 3, with items 0 to 2 on the left and 3 to 4 on the right; 4
			// items split 2 and 2; 1 item goes left and none go right.
			int half = (activity.filteredItems.size() + 1) / 2;
			for (int i = 0; i < activity.filteredItems.size(); i++) {
				ColumnConfig config = (ColumnConfig) activity.filteredItems.get(i);
				GridItem item = new GridItem();
				item.setIcon(UserCenterSocialInsuranceActivity.iconForMenuCode(config.getCode()));
				item.setName(config.getName());
				item.setCode(config.getCode());
				if (i < half) {
					// leftItems and rightItems are appended to and not cleared here, so both must
					// be empty before this runs.
					activity.leftItems.add(item);
				} else {
					activity.rightItems.add(item);
				}
			}
			activity.gridView.setAdapter(new MainGridAdapter(activity, activity.activity, activity.leftItems));
			activity.gridViewSecond.setAdapter(new MainGridAdapter(activity, activity.activity, activity.rightItems));
			activity.loaded = true;
		} else if (result != null && "请先登录".equals(result.getMessage())) {
			Toast.makeText(activity.getApplicationContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
			AppUtils.returnToLogin(activity.activity);
		}
	}
}
