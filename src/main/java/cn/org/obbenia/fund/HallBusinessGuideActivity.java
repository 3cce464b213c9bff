/*
 * Hall business guide list. onCreate binds the list and the loading view, starts a
 * HallBusinessGuideLoadTask, and builds a Handler with a HallBusinessGuideRefresher runnable. Each
 * onResume posts that runnable 60 seconds later, and onPause removes it, so it cannot run while
 * the screen is paused. The package-private fields can be reached by the task and refresher
 * classes in this package.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.adapter.HallGuideAdapter;

import java.util.List;

/**
 * 大厅业务引导首页
 */
public class HallBusinessGuideActivity extends BaseActivity {
    protected ListView listView;
    
    HallBusinessGuideLoadTask loadTask;
    View loadingView;
    HallGuideAdapter adapter;
    List items;
    Handler refreshHandler;
    private Runnable refreshRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hall_businiess_guide_list);
        this.listView = (ListView) findViewById(R.id.lv);
        this.listView.setSelector(R.drawable.list_selector_none);
        this.loadingView = findViewById(R.id.layoutLoading);
        if (this.loadTask != null && this.loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            this.loadTask.cancel(true);
        }
        this.loadTask = new HallBusinessGuideLoadTask(this);
        this.loadTask.execute(new Void[0]);
        // Both the handler and the runnable are created here, before onResume first uses them.
        this.refreshHandler = new Handler();
        this.refreshRunnable = new HallBusinessGuideRefresher(this);
    }

    @Override
    protected void onPause() {
        // Removing the pending callback before pausing stops the refresher from firing against a
        // screen that is not in the foreground.
        this.refreshHandler.removeCallbacks(this.refreshRunnable);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The delay is 60000 ms, which is 60 seconds. One post is made on each resume.
        this.refreshHandler.postDelayed(this.refreshRunnable, 60000);
    }
}
