/*
 * Draws window markers on a hall floor map and lists the window labels in a single-row grid.
 * onCreate reads the GuideDetail from the "info" extra and builds one marker icon and one label
 * per window. It sizes the grid to one column per label, then calls drawMarkers with floor 1 when
 * the location contains "1层" and floor 2 otherwise. drawMarkers scales each window's X and Y from
 * the 1010 by 963 reference map to the decoded bitmap and paints the icon at that point. The
 * finished bitmap goes to the PhotoView.
 */
package cn.org.obbenia.fund;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.GuideDetail;
import cn.org.obbenia.fund.entity.WindowInfo;
import cn.org.obbenia.fund.uc.image.PointZoomer;
import cn.org.obbenia.fund.uc.image.PhotoView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 大厅业务引导地图
 */
public class HallBusinessGuideMapActivity extends BaseActivity {
    PhotoView photoView;
    PointZoomer pointZoomer;
    GuideDetail guide;
    
    private GridView gridView;
    ArrayList labels;
    ArrayList icons;
    private HallBusinessGuideMapAdapter adapter;
    
    /**
     * WindowInfo coordinates are in this 1010 by 963 pixel reference space. drawMarkers rescales
     * them to the actual decoded image size.
     */
    int mapWidth = 1010; // 原图宽
    int mapHeight = 963; // 原图高 
    /**
     * There are fourteen marker drawables. Window i uses entry i % 14, so a fifteenth window
     * reuses the first marker.
     */
    int[] markerIcons ={
            R.drawable.location_a,      
            R.drawable.location_b,
            R.drawable.location_c,
            R.drawable.location_d,
            R.drawable.location_e,
            R.drawable.location_f,
            R.drawable.location_g,
            R.drawable.location_h,
            R.drawable.location_i,
            R.drawable.location_j,
            R.drawable.location_k,
            R.drawable.location_l,
            R.drawable.location_m,
            R.drawable.location_n,
    };

    // 计算大图与缩略图的比例；小数点固定为"."，Float.parseFloat 才能读回
    private static String formatRatio(int bigSideSize, int smallSideSize) {
        // The ratio is rounded to three decimals; for example, 505 and 1010 give "0.500". The
        // caller parses this back, so scale factors carry at most three decimal places.
        DecimalFormat df = new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.US));
        float ratio = (float) bigSideSize / smallSideSize;
        return df.format(ratio);
    }

    /**
     * Type 1 and type 2 choose the floor image, which is copied into a mutable ARGB_8888 bitmap.
     * iconsList and windowList are paired by index, so windowList needs at least as many entries
     * as iconsList. Each X and Y string must parse as an integer.
     */
    public final void drawMarkers(int type, ArrayList iconsList, ArrayList windowList) {
        Bitmap baseBitmap = null;

        if (type == 1) {
            baseBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hall_guider_one).copy(Bitmap.Config.ARGB_8888, true);
        } else if (type == 2) {
            baseBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hall_guider_two).copy(Bitmap.Config.ARGB_8888, true);
        }
        
        Bitmap showBitmap =Bitmap.createBitmap(baseBitmap);
        Canvas canvas = new Canvas(showBitmap);  
        int baseWidth = baseBitmap.getWidth();  
        int baseHeight = baseBitmap.getHeight();  
        
        for(int i =0; i<iconsList.size();i++) {
            BitmapDrawable iconDrawable = (BitmapDrawable)getResources().getDrawable((Integer)iconsList.get(i));
            // 获得图钉大小
            Bitmap iconBitmap = iconDrawable.getBitmap();
            int w = iconBitmap.getWidth();  
            int h = iconBitmap.getHeight(); 
            
            Paint paint = new Paint();
            float ratioW = Float.parseFloat(formatRatio(baseWidth, mapWidth));
            // x centres the icon horizontally on the point, and y puts the icon's bottom edge on
            // it. With ratio 0.500, X 200, Y 300 and a 40 by 60 icon: x = 100 - 20 = 80 and y =
            // 150 - 60 = 90. w/2 uses integer division.
            float x = Integer.parseInt(((WindowInfo)windowList.get(i)).getX()) * ratioW-w/2;
            float ratioH = Float.parseFloat(formatRatio(baseHeight, mapHeight));
            float y = Integer.parseInt(((WindowInfo)windowList.get(i)).getY()) * ratioH-h;
            canvas.drawBitmap(iconBitmap, x, y, paint);
        }
        canvas.save(Canvas.ALL_SAVE_FLAG);  
        canvas.restore();
        
        photoView.setImageBitmap(showBitmap);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hall_businiess_guide_map);
        
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            guide = (GuideDetail) extras.getSerializable("info");
        } 
        
        gridView = (GridView) findViewById(R.id.gridView);
        photoView = (PhotoView) findViewById(R.id.image);
        
        labels = new ArrayList();
        icons = new ArrayList();
        // guide must be non-null and have a window list here. count decides the number of icons,
        // labels and grid columns.
        int count = guide.getWindows().size();
        for (int i = 0; i < count; i++) {
                icons.add(markerIcons[i%markerIcons.length]);
                labels.add(guide.getLocation() + ((WindowInfo)guide.getWindows().get(i)).getNumber() +"窗口");
         }

        int textLength = getResources().getDimensionPixelSize(R.dimen.hall_text_length);
        // Each grid item takes textLength plus the 6 px horizontal spacing, so the width count *
        // (textLength + 6) fits every column in one row. For example, 3 labels at 100 px give 318
        // px.
        int itemWidth = textLength + 6;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(count * itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        gridView.setLayoutParams(params);
        gridView.setColumnWidth(textLength);
        gridView.setHorizontalSpacing(6);
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setNumColumns(labels.size());

        adapter = new HallBusinessGuideMapAdapter(this, this);
        gridView.setAdapter(adapter);
        // Any location text without "1层" falls through to the floor two image.
        if (guide.getLocation().contains("1层")) {
            drawMarkers(1,icons,guide.getWindows());
        } else {
            drawMarkers(2,icons,guide.getWindows());
        }
        gridView.setOnItemClickListener(new HallBusinessGuideMapItemClickListener(this));
    }
}
