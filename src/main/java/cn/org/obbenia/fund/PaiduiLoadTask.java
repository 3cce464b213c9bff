/*
 * Fetches the queue status for PaiduiActivity and renders it as HTML. The same response is parsed
 * twice with BusinessStatusParser: once as a list of status items and once as a single bean with
 * sysdate and notice, which is copied onto the list result. onPostExecute passes result code,
 * description, sysdate, notice and the items, or null when there are none, to
 * PaiduiActivity.buildQueueHtml, then loads the markup inside a grey 14px div.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Message;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.entity.BusinessStatus;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.BusinessStatusParser;

import java.util.List;

final class PaiduiLoadTask extends AsyncTask
{
	private PaiduiActivity activity;

	private PaiduiLoadTask(PaiduiActivity activity)
	{
		this.activity = activity;
	}

	PaiduiLoadTask(PaiduiActivity activity, byte unused)
	{
		this(activity);
	}

	private ApiResult fetchPaidui()
	{
		ApiResult apiResult = null;
		Message msg = new Message();
		if (!AppUtils.isNetworkAvailable(activity.context))
		{
			msg.what = 1501;
			activity.handler.sendMessage(msg);
		} else
		{
			String url = AppUtils.buildApiUrl(activity.context,
					R.string.paidui_url);
			try
			{
				// No request parameters are sent for this page.
				String response = HttpHelper.request(activity.context, url,
						1, null);
				apiResult = new BusinessStatusParser().parseList(response);
				ApiResult singleResult = new BusinessStatusParser()
						.parseSingle(response);
				// The list result's bean is replaced only when the single parse produced one.
				if (singleResult != null && singleResult.getBean() != null)
					apiResult.setBean(singleResult.getBean());
			} catch (Exception e)
			{
				e.printStackTrace();
				msg.what = 1500;
				activity.handler.sendMessage(msg);
			}
		}
		return apiResult;
	}

	@Override
	protected Object doInBackground(Object... params)
	{
		return fetchPaidui();
	}

	@Override
	protected void onPostExecute(Object result)
	{
		ApiResult apiResult = (ApiResult) result;
		super.onPostExecute(apiResult);
		if (apiResult != null)
		{
			String sysdate = "";
			String notice = "";
			List statusItems = null;
			// Without a bean, sysdate and notice stay empty strings.
			if (apiResult.getBean() != null)
			{
				BusinessStatus status = (BusinessStatus) apiResult.getBean();
				sysdate = status.sysdate;
				notice = status.notice;
			}
			// Both a missing and an empty list reach buildQueueHtml as null.
			if (apiResult.getList() != null && apiResult.getList().size() > 0)
			{
				statusItems = apiResult.getList();
			}
			activity.loadHtml("<div style='color:#666666;font-size:14px'>"+PaiduiActivity.buildQueueHtml(activity,
					apiResult.getResult(), apiResult.getDescription(), sysdate, notice,
					statusItems)+"</div>", "text/html", "UTF-8");
		}
	}
}
