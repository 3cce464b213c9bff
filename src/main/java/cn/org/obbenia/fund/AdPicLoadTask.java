/*
 * Loads the slide list on a background thread and feeds it to the main screen's slide layout.
 * doInBackground calls fetchAdPics, which checks connectivity, requests the ad picture URL with no
 * parameters and parses the reply as a list. On no network, or on any exception, it sends a
 * message to the activity's handler and returns null. onPostExecute runs on the UI thread and,
 * only when the list is non-empty, hands titles, image URLs and the activity's listener to
 * setData.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Message;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.entity.ArticleItem;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.TitlePicParser;

import java.util.ArrayList;
import java.util.List;

final class AdPicLoadTask extends AsyncTask { 

	private MainActivity activity;

	AdPicLoadTask(MainActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchAdPics();
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	protected final void onPostExecute(Object result) {
		ApiResult apiResult = (ApiResult) result;
		super.onPostExecute(apiResult);
		if (apiResult != null && apiResult.getList() != null
				&& apiResult.getList().size() > 0) {
			// Items are appended to whatever adItems already holds, and the loop below reads the
			// whole list, not just this batch.
			activity.adItems.addAll(apiResult.getList());
			List imageUrls = new ArrayList();
			List titles = new ArrayList();
			// Titles and URLs are built from all of activity.adItems in list order, which keeps
			// slide positions aligned with MainActivityListener.onItemClick.
			for (ArticleItem item : (List<ArticleItem>) activity.adItems) {
				titles.add(item.getTitle());
				imageUrls.add(item.getImageUrl());
			}
			activity.slideLayout.setData(imageUrls,
					activity.listener, titles);
		}
	} 

	private ApiResult fetchAdPics() {
		
		// Both failure paths leave result null, so onPostExecute then leaves the slides untouched.
		ApiResult result = null;
		Message msg = new Message();
		if (!AppUtils.isNetworkAvailable(activity.context)) {
			// 网络不可用
			msg.what = 1501;
			activity.handler.sendMessage(msg);
		} else {
			String wsURL = AppUtils.buildApiUrl(activity.context,
					R.string.ad_pic_url);
			try {
				String response = HttpHelper.request(activity.context, wsURL,            
						1, null);                       
				TitlePicParser parser = new TitlePicParser();
				result = parser.parseList(response);
			} catch (Exception e) {
				e.printStackTrace();
				// 请求失败
				msg.what = 1500;
				activity.handler.sendMessage(msg);
			}

		}
		return result;
	}

}
