/*
 * Re-centres the map on the stored position when there is one, then asks the activity to turn
 * location tracking on again.
 */
package cn.org.obbenia.fund;

import android.view.View;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;

/**
 * @ClassName: LocateClickListener
 */
final class LocateClickListener implements View.OnClickListener
{

    private NetworkPositionActivity activity;
    
    LocateClickListener(NetworkPositionActivity activity)
    {
        this.activity = activity;
    }
    /**
     * 重新定位
     */
    @Override
    public final void onClick(View view)
    {
        // 定位到当前位置
        if (activity.latitude != 0 && activity.longitude != 0)
        {
            // 定义中心点
            activity.currentLatLng = new LatLng(activity.latitude, activity.longitude);
            // 将该点设置为中心点
            activity.map.moveCamera(CameraUpdateFactory.newLatLngZoom(activity.currentLatLng, 17.0f));
            // The camera move and address lookup run only for a stored position, and a latitude or
            // longitude of exactly 0 counts as none.
            activity.reverseGeocode();
        }
        // This runs on every click, whether or not the camera moved.
        activity.enableMyLocation();
    }

}
