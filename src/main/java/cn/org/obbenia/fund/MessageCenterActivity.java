/*
 * Message list with two tabs. tabType records the selected tab, and each load is run by a new
 * MessageLoadTask given this activity. Switching tabs restyles the two buttons and underlines,
 * empties the list at once and starts a fresh load. Setting the public static refreshNeeded flag
 * makes the next onResume reload once and clear the flag.
 */
package cn.org.obbenia.fund;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.adapter.MessageListAdapter;
import cn.org.obbenia.fund.uc.MyListView;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends BaseActivity implements
    View.OnClickListener {
  public static boolean refreshNeeded = false;
  static int pendingDeletePosition = -1;

  List messages = new ArrayList();
  MessageListAdapter adapter;
  View loadingView;

  private MyListView listView;
  private Button newsButton;
  private Button noticeButton;
  private TextView newsLine;
  private TextView noticeLine;

  /**
   * 0 for the news tab and 1 for the notice tab. It is set before the new load task is created.
   */
  int tabType = 0;
  String pendingDeleteId = null;

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btnNews:
        newsButton.setTextColor(0xff009ee9);
        noticeButton.setTextColor(0xff666666);
        newsLine.setVisibility(View.VISIBLE);
        noticeLine.setVisibility(View.INVISIBLE);

        tabType = 0;
        // Clearing and notifying before the load means the previous tab's messages are not shown
        // while the new ones arrive.
        messages.clear();
        adapter.notifyDataSetChanged();
        new MessageLoadTask(this, (byte) 0).execute(new Void[0]);
        break;
      case R.id.btnNotice:
        newsButton.setTextColor(0xff666666);
        noticeButton.setTextColor(0xff009ee9);
        newsLine.setVisibility(View.INVISIBLE);
        noticeLine.setVisibility(View.VISIBLE);

        tabType = 1;
        messages.clear();
        adapter.notifyDataSetChanged();
        new MessageLoadTask(this, (byte) 0).execute(new Void[0]);
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.message_list);

    listView = (MyListView) findViewById(R.id.lv);
    loadingView = findViewById(R.id.layoutLoading);

    newsButton = (Button) findViewById(R.id.btnNews);
    noticeButton = (Button) findViewById(R.id.btnNotice);
    newsLine = (TextView) findViewById(R.id.lineNews);
    noticeLine = (TextView) findViewById(R.id.lineNotice);
    newsButton.setOnClickListener(this);
    noticeButton.setOnClickListener(this);

    adapter = new MessageListAdapter(this, messages);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new MessageItemClickListener(this));
    listView.setOnDeleteListener(new MessageDeleteListener(this));

    // The first load uses tabType's default of 0, matching the news tab that the layout starts on.
    new MessageLoadTask(this, (byte) 0).execute(new Void[0]);
  }

  @Override
  protected void onResume() {
    super.onResume();

    // The flag is reset before reloading, so one request to refresh causes exactly one reload.
    if (refreshNeeded) {
      refreshNeeded = false;
      messages.clear();
      adapter.notifyDataSetChanged();
      new MessageLoadTask(this, (byte) 0).execute(new Void[0]);
    }
  }
}
