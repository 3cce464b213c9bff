/*
 * Fetches one article by the activity's articleId and shows its HTML body, title and creation time
 * in an ArticleDetailActivity. fetchArticle runs off the UI thread. It reports no network as
 * message 1501 and any request or parse exception as 1500 through the activity's handler, and
 * returns null in both cases.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Message;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.entity.NewsItem;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.NewsParser;

import java.util.HashMap;

/**
 * 按articleId读取一篇文章，显示在ArticleDetailActivity中（同ArticleLoadTask）
 */
final class ArticleDetailTask extends AsyncTask
{
	private ArticleDetailActivity activity;

	ArticleDetailTask(ArticleDetailActivity activity)
	{
		this.activity = activity;
	}

	private ApiResult fetchArticle()
	{
		ApiResult result = null;
		Message msg = new Message();
		if (!AppUtils.isNetworkAvailable(activity.context))
		{
			msg.what = 1501;
			activity.handler.sendMessage(msg);
		} else
		{
			String url = AppUtils.buildApiUrl(activity.context,
					R.string.article_detail_url);
			HashMap<String, String> entityParams = new HashMap<String, String>();
			// The article id goes out under the key tid, and a null articleId is put into the map
			// as it is.
			entityParams.put("tid", activity.articleId);
			try
			{
				// article_detail is requested by POST (mode 0), as in ArticleLoadTask.
				String json = HttpHelper.request(activity.context, url,
						0, entityParams);
				result = new NewsParser().parseSingle(json);
			} catch (Exception e)
			{
				e.printStackTrace();
				msg.what = 1500;
				activity.handler.sendMessage(msg);
			}
		}
		return result;
	}

	@Override
	protected Object doInBackground(Object... params)
	{
		return fetchArticle();
	}

	@Override
	protected void onPostExecute(Object result)
	{
		ApiResult apiResult = (ApiResult) result;
		super.onPostExecute(apiResult);
		// 读取失败时页面保持不变
		if (apiResult != null && apiResult.getBean() != null)
		{
			NewsItem article = (NewsItem) apiResult.getBean();
			// No session check or error toast happens here, so the handler's dialogs are the only
			// feedback on failure.
			activity.loadHtml(article.getContent(), "text/html", "UTF-8");
			activity.titleView.setText(article.getTitle());
			activity.timeView.setText(article.getCreateTime());
		}
	}
}
