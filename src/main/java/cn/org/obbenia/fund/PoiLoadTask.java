/*
 * Loads the network positions shown on NetworkPositionActivity's map. fetchPoi posts an empty
 * parameter map to the POI URL and parses the reply as a list of NetworkPositionInfo, reporting
 * failures to the handler as 1501 or 1500. A non-empty list is stored in activity.positions. If a
 * location is known, updateNearest is then called; otherwise the first position becomes nearestKey
 * and the camera moves to the default coordinates.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Message;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.entity.NetworkPositionInfo;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.NetworkPositionParser;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;

import java.util.HashMap;

final class PoiLoadTask extends AsyncTask
{
	private NetworkPositionActivity activity;

	private PoiLoadTask(NetworkPositionActivity activity)
	{
		this.activity = activity;
	}

	PoiLoadTask(NetworkPositionActivity activity, byte unused)
	{
		this(activity);
	}

	private ApiResult fetchPoi()
	{
		ApiResult apiResult = null;
		Message msg = new Message();
		if (!AppUtils.isNetworkAvailable(activity.context))
		{
			msg.what = 1501;
			activity.handler.sendMessage(msg);
		} else
		{
			String url = AppUtils
					.buildApiUrl(activity.context, R.string.net_poi_get);
			HashMap<String, String> params = new HashMap<String, String>();
			try
			{
				String response = HttpHelper.request(activity.context, url,
						1, params);
				apiResult = new NetworkPositionParser().parseList(response);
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
		return fetchPoi();
	}

	@Override
	protected void onPostExecute(Object result)
	{
		ApiResult apiResult = (ApiResult) result;
		super.onPostExecute(apiResult);
		if (apiResult != null && apiResult.getList() != null
				&& apiResult.getList().size() > 0)
		{
			activity.positions = apiResult.getList();
			// A latitude or longitude of exactly 0.0 counts as having no location, so both must be
			// non-zero to use updateNearest.
			if (activity.latitude != 0.0 && activity.longitude != 0.0)
				activity.updateNearest(null);
			else
			{
				activity.nearestKey = ((NetworkPositionInfo) activity.positions
						.get(0)).getKey();
				// The camera centres on the default point at zoom level 15.
				activity.map.moveCamera(CameraUpdateFactory.newLatLngZoom(
						new LatLng(activity.defaultLatitude,
								activity.defaultLongitude), 15));
			}
		}
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
	}
}
