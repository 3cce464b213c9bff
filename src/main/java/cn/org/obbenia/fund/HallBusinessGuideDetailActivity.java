/*
 * Detail screen for one hall business guide entry. onCreate binds the views and makes two
 * backgrounds partly transparent. It takes the GuideDetail from the "info" extra, keeps it and its
 * id, and fills the views with showGuide. The refresh area and the location icon get listeners
 * holding this activity. reload replaces any unfinished HallBusinessGuideDetailTask with a new
 * one.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.GuideDetail;
import cn.org.obbenia.fund.entity.WindowInfo;

import java.util.ArrayList;

/**
 * 大厅业务引导详情
 */
public class HallBusinessGuideDetailActivity extends BaseActivity {
    GuideDetail guide;
    String guideId;
    private HallBusinessGuideDetailTask loadTask;
    
    private TextView nameView;
    private TextView dealView;
    private TextView waitView;
    private LinearLayout refreshLayout;
    private TextView windowView;
    View loadingView;
    private ImageView locationIcon;
    private LinearLayout contentLayout;
    private LinearLayout topLayout;
    
    private Bundle extras;
    
    // 窗口信息取自当前保存的 guide 字段
    final void showGuide(GuideDetail guide) {
        // Name, deal count and wait count come from the argument. With a null or empty window
        // list, the window text is just the location. Otherwise the text has one line per window.
        // For example, location "2层" with windows 3 and 5 gives "2层3窗口\n2层5窗口\n".
        nameView.setText(guide.getName());
        dealView.setText(guide.getDealCount());
        waitView.setText(guide.getWaitCount());
        if (guide.getWindows() == null || guide.getWindows().size() <= 0) {
            windowView.setText(this.guide.getLocation());
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (WindowInfo window : (ArrayList<WindowInfo>) this.guide.getWindows()) {
            sb.append(this.guide.getLocation() + window.getNumber() + "窗口\n");
        }
        windowView.setText(sb.toString());
    }
    
    public final void reload() {
        // Cancels a task that is still pending or running before starting a new one, so that a new
        // request replaces the previous one.
        if (this.loadTask != null && this.loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            this.loadTask.cancel(true);
        }
        this.loadTask = new HallBusinessGuideDetailTask(this);
        this.loadTask.execute(new Void[0]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hall_businiess_guide_detail);
        this.nameView = (TextView) findViewById(R.id.name);
        this.dealView = (TextView) findViewById(R.id.deal);
        this.waitView = (TextView) findViewById(R.id.wait);
        this.refreshLayout = (LinearLayout) findViewById(R.id.refresh);
        this.windowView = (TextView) findViewById(R.id.window);
        this.locationIcon = (ImageView) findViewById(R.id.i_location);
        this.loadingView = findViewById(R.id.layoutLoading);
        
        this.contentLayout = (LinearLayout) findViewById(R.id.ll_cont);
        // An alpha of 100 out of 255 leaves the content and top backgrounds partly see-through.
        contentLayout.getBackground().setAlpha(100);
        this.topLayout = (LinearLayout) findViewById(R.id.ll_top);
        topLayout.getBackground().setAlpha(100);
        
        extras = getIntent().getExtras();
        // Without extras the views stay empty and guideId stays null. With extras, "info" must
        // hold a non-null GuideDetail, because getId is called on it directly.
        if (extras != null) {
            guide = (GuideDetail) extras.getSerializable("info");
            guideId = guide.getId(); 
            showGuide(guide);
        } 
        this.refreshLayout.setOnClickListener(new HallBusinessGuideDetailRefreshListener(this));
        this.locationIcon.setOnClickListener(new HallBusinessGuideDetailMapListener(this));
    }
}
