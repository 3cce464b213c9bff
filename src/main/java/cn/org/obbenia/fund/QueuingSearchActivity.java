/*
 * Queue lookup screen. It binds description, time and line text views, a list and a loading area,
 * then starts a search task at once. The rows, adapter, current item and last result are
 * package-visible state for filling these views, and lastResult starts as null.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.org.obbenia.fund.adapter.QueueSearchAdapter;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.entity.QueueMessage;

import java.util.List;

public class QueuingSearchActivity extends BaseActivity {

    private QueuingSearchTask searchTask;
    TextView descrView;
    TextView timeView;
    TextView lineView;
    ListView listView;

    QueueMessage item;
    List rows;
    QueueSearchAdapter listAdapter;
    View loadingLayout;

    ApiResult lastResult = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(cn.org.obbenia.R.layout.paidui_search_list);

        descrView = (TextView) findViewById(cn.org.obbenia.R.id.descr);
        timeView = (TextView) findViewById(cn.org.obbenia.R.id.time);
        lineView = (TextView) findViewById(cn.org.obbenia.R.id.line);
        listView = (ListView) findViewById(cn.org.obbenia.R.id.lv);
        loadingLayout = findViewById(cn.org.obbenia.R.id.layoutLoading);

        // Cancels an unfinished earlier search before starting a fresh one.
        if(searchTask != null && searchTask.getStatus() != AsyncTask.Status.FINISHED)
            searchTask.cancel(true);

        searchTask = new QueuingSearchTask(this, (byte) 0);
        searchTask.execute();
    }

}
