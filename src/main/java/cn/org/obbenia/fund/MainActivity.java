/*
 * Home screen that shows an image carousel and a grid of category entries, and opens the screen
 * that matches a tapped entry. onCreate binds the views and starts two background loads,
 * AdPicLoadTask and MainDataTask, each given this activity. Grid taps are routed by the entry's
 * key string, and iconForCategory maps the same key strings to drawables, so the two lists must
 * stay in step. The carousel starts in onResume and stops in onPause and onDestroy, and every
 * resume also runs an update check.
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ColumnConfig;
import cn.org.obbenia.fund.entity.GridItem;
import cn.org.obbenia.fund.ui.UpdateChecker;
import cn.org.obbenia.fund.uc.ImageCycleCallback;
import cn.org.obbenia.fund.uc.ImageCycleView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements AdapterView.OnItemClickListener {
  /**
   * Static flag shared beyond this instance. Tapping the user-center entry while registered sets
   * it to false, and nothing in this class sets it back to true.
   */
  public static boolean userCenterMode = true;

  GridView gridView;
  ImageCycleView slideLayout;
  private ImageView rightImage;

  List adItems;
  ArrayList entries;
  private MainDataTask loadTask;
  List columns;
  ImageCycleCallback listener = new MainActivityListener(this);
  private UpdateChecker updateChecker;

  /**
   * Returns 0 for any key not listed, for example "112" or "114", so those entries get no
   * drawable. The key must be non-null because equals is called on it.
   */
  public static int iconForCategory(String key) {
    int iconId = 0;

    if (key.equals("11")) {
      iconId = R.drawable.ic_user_center_org;
    } else if (key.equals("12")) {
      iconId = R.drawable.ic_news_notice;
    } else if (key.equals("13")) {
      iconId = R.drawable.ic_policy_regulation;
    } else if (key.equals("14")) {
      iconId = R.drawable.ic_business_guide;
    } else if (key.equals("15")) {
      iconId = R.drawable.ic_convenient_service;
    } else if (key.equals("16")) {
      iconId = R.drawable.ic_policy_query;
    } else if (key.equals("17")) {
      iconId = R.drawable.ic_about;
    } else if (key.equals("18")) {
      iconId = R.drawable.ic_paidui;
    } else if (key.equals("19")) {
      iconId = R.drawable.ic_hot_qa;
    } else if (key.equals("110")) {
      iconId = R.drawable.ic_hall_guider;
    } else if (key.equals("111")) {
      iconId = R.drawable.ic_network_position;
    } else if (key.equals("113")) {
      iconId = R.drawable.ic_issue_card;
    } else if (key.equals("115")) {
      iconId = R.drawable.ic_zhuanru;
    }

    return iconId;
  }

  /**
   * Removes in place every ColumnConfig whose show flag is "0" and returns the same list. The
   * items are collected first and removed afterwards, so the list does not change while it is
   * being indexed. Example: flags 1, 0, 1 leave the first and third items.
   */
  public static List removeHidden(List items) {
    List hidden = new ArrayList();
    for (int n = 0; n < items.size(); n++) {
      if (((ColumnConfig) items.get(n)).getShowFlag().equals("0")) {
        hidden.add(items.get(n));
      }
    }
    items.removeAll(hidden);
    return items;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main);
    rightImage = (ImageView) findViewById(R.id.imgRight);
    slideLayout = (ImageCycleView) findViewById(R.id.slideLayout);
    gridView = (GridView) findViewById(R.id.gridView);
    gridView.setOnItemClickListener(this);
    adItems = new ArrayList();
    entries = new ArrayList();
    new AdPicLoadTask(this).execute(new Void[0]);

    if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
      loadTask.cancel(true);
    }
    loadTask = new MainDataTask(this, (byte) 0);
    loadTask.execute(new Void[0]);

    // Created here and first used in onResume, which runs after onCreate, so updateChecker is set
    // by the time checkForUpdate is called.
    updateChecker = new UpdateChecker(this);

    rightImage.setOnClickListener(new SearchClickListener(this));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stopping the carousel on destroy as well as on pause keeps it from running once the activity
    // is gone.
    slideLayout.stop();
  }

  @Override
  public void onItemClick(AdapterView parent, View v, int position, long id) {
    Intent intent = null;
    // position indexes entries directly, so the grid must present entries in the same order as
    // this list.
    String key = ((GridItem) entries.get(position)).getKey();

    if (key.equals("11")) {
      // With a registered key, one of two user-center screens is chosen by the value of
      // AppUtils.getImsi(); any other value leaves intent null. Without a key, the login screen
      // opens instead.
      if (AppUtils.hasRegKey()) {
        userCenterMode = false;
        if(AppUtils.getImsi().equals("big_android")){
        	intent = new Intent(activity, UserCenterSocialInsuranceActivity.class);
        }else if(AppUtils.getImsi().equals("small_android")){
        	intent = new Intent(activity, UserCenterOrgActivity.class);
        }
      } else {
        intent = new Intent(activity, LoginActivity.class);
      }
    } else if (key.equals("12")) {
      intent = new Intent(activity, NewsListActivity.class);
    } else if (key.equals("13")) {
      intent = new Intent(activity, PolicyListActivity.class);
    } else if (key.equals("14")) {
      intent = new Intent(activity, BusinessGuideListActivity.class);
    } else if (key.equals("15")) {
      intent = new Intent(activity, ConvenientServiceListActivity.class);
    } else if (key.equals("16")) {
      intent = new Intent(activity, PolicyQueryActivity.class);
    } else if (key.equals("17")) {
      intent = new Intent(activity, AboutListActivity.class);
    } else if (key.equals("18")) {
      intent = new Intent(activity, PaiduiActivity.class);
    } else if (key.equals("19")) {
      intent = new Intent(activity, HotQaListActivity.class);
    } else if (key.equals("110")) {
      intent = new Intent(activity, HallBusinessGuideActivity.class);
    } else if (key.equals("111")) {
      intent = new Intent(activity, NetworkPositionActivity.class);
    } else if (key.equals("113")) {
      intent = new Intent(activity, SocialCardActivity.class);
    } else if (key.equals("115")) {
      intent = new Intent(activity, ZhuanruActivity.class);
    }

    // Keys with no branch above, and the user-center case with neither getImsi match, end with a
    // null intent, so the tap does nothing.
    if (intent != null) {
      startActivity(intent);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    slideLayout.stop();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The carousel runs only while the activity is in the foreground, paired with the stop in
    // onPause.
    slideLayout.start();
    // Runs on every resume, not just the first, so each return to this screen checks again.
    updateChecker.checkForUpdate();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

}
