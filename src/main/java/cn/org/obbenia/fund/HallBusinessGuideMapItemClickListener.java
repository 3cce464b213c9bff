/*
 * Marks and zooms to the service window picked in the map list. The tapped position picks a marker
 * icon and a window, both wrapped modulo their list sizes. drawMarkers gets floor 1 when the
 * guide's floor text contains "1层" and floor 2 otherwise. A new PointZoomer on the photo view then
 * zooms to the window's x and y, parsed as integers, against the map size.
 */
package cn.org.obbenia.fund;

import android.view.View;
import android.widget.AdapterView;

import cn.org.obbenia.fund.entity.WindowInfo;
import cn.org.obbenia.fund.uc.image.PointZoomer;

import java.util.ArrayList;

final class HallBusinessGuideMapItemClickListener implements
		AdapterView.OnItemClickListener {
	private HallBusinessGuideMapActivity activity;

	HallBusinessGuideMapItemClickListener(HallBusinessGuideMapActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		ArrayList<Integer> markers = new ArrayList<Integer>();
		// For example, with 3 marker icons, position 4 takes markerIcons[1].
		markers.add(activity.markerIcons[position % activity.markerIcons.length]);
		ArrayList<WindowInfo> windows = new ArrayList<WindowInfo>();
		ArrayList<WindowInfo> list = activity.guide.getWindows();
		windows.add(list.get(position % list.size()));
		if (activity.guide.getFloor().contains("1层")) {
			activity.drawMarkers(1, markers, windows);
		} else {
			activity.drawMarkers(2, markers, windows);
		}
		activity.pointZoomer = new PointZoomer(activity.photoView);
		// Here the position is used without the modulo, so it must lie within the window list, and
		// x and y must be integer strings or parseInt throws.
		int x = Integer.parseInt(((WindowInfo) activity.guide.getWindows()
				.get(position)).getX());
		int y = Integer.parseInt(((WindowInfo) activity.guide.getWindows()
				.get(position)).getY());
		activity.pointZoomer.zoomTo(x, y, activity.mapWidth, activity.mapHeight);
	}
}
