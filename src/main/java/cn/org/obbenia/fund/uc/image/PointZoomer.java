/*
 * Converts a map pixel into fractions of the map size and passes them to PhotoView.centerOn with a
 * fixed zoom of 2.
 */
package cn.org.obbenia.fund.uc.image;

/**
 * Brings one point of the guide map into view: zooms the PhotoView in and centres the point.
 */
public class PointZoomer {

    /** How far in, relative to the whole map fitting the view. */
    private static final float ZOOM = 2f;

    private final PhotoView photoView;

    public PointZoomer(PhotoView photoView) {
        this.photoView = photoView;
    }

    /** (x, y) are pixels of the mapWidth x mapHeight source map, whatever size the shown bitmap has. */
    public void zoomTo(int x, int y, int mapWidth, int mapHeight) {
        // Example: x 300 on a 1200-wide map gives 0.25, which is the same spot on any resized
        // bitmap of that map. mapWidth and mapHeight must be positive.
        photoView.centerOn((float) x / mapWidth, (float) y / mapHeight, ZOOM);
    }
}
