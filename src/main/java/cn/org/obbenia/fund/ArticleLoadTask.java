/*
 * Loads one article on a background thread and shows it in the owning NewsDetailActivity.
 * fetchArticle checks connectivity, posts the activity's articleId as "tid" to the article-detail
 * URL and parses the reply with NewsParser. No network sends code 1501 to the activity's handler
 * and any exception sends 1500; either way fetchArticle returns null. onPostExecute then fills the
 * web content, title, creation time and access count, but only when a parsed bean is present.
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

final class ArticleLoadTask extends AsyncTask
{
	private NewsDetailActivity activity;

	private ArticleLoadTask(NewsDetailActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * The byte argument is ignored; it only makes this package-visible overload differ from the
	 * private constructor it delegates to.
	 */
	ArticleLoadTask(NewsDetailActivity activity, byte unused)
	{
		this(activity);
	}

	private ApiResult fetchArticle()
	{
		ApiResult result = null;
		// A single Message is created up front and sent at most once, from whichever failure
		// branch is taken.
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
			entityParams.put("tid", activity.articleId);
			try
			{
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
		// A null result leaves every view untouched, because the failure was already reported
		// through the handler.
		if (apiResult != null && apiResult.getBean() != null)
		{
			NewsItem article = (NewsItem) apiResult.getBean();
			// The content is wrapped in a white FONT tag and loaded as UTF-8 HTML; the access
			// count is joined with "" so a number can be passed to setText.
			activity.loadHtml("<FONT color ='#FFFFFF'>" + article.getContent() + "</FONT>",
					"text/html", "UTF-8");
			activity.titleView.setText(article.getTitle());
			activity.createTimeView.setText(article.getCreateTime());
			activity.accessNumView.setText(article.getAccessNum() + "");
		}
	}
}
