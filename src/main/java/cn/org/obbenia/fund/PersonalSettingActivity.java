package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.adapter.PersonalSettingAdapter;
import cn.org.obbenia.fund.entity.ColumnConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人设置
 */
public class PersonalSettingActivity extends BaseActivity{
	
	View loadingView;
	private Button saveButton;
	
	private PersonalSettingLoadTask loadTask;
	PersonalSettingSaveTask saveTask;
	List items;
	StringBuilder checkedIds;
	PersonalSettingAdapter dataSource;
	protected ListView listView;
	
	/**
	 * Drops items whose configable flag is "0" and returns the same list after changing it, not a
	 * copy. Every element must be a ColumnConfig with a non-null flag, or this throws. An empty
	 * list comes back unchanged.
	 */
	public static List removeUnconfigurable(List items) {
		List unconfigurableItems = new ArrayList();
		for (int i = 0; i < items.size(); i++) {
			ColumnConfig item = (ColumnConfig) (items.get(i));
			if (item.getConfigable().equals("0")) {
				unconfigurableItems.add(items.get(i));
			}
		}
		// 从原集合中移除
		items.removeAll(unconfigurableItems);
		return items;
	}		

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_setting_list);
		findViewById(R.id.tc);
		listView = (ListView) findViewById(R.id.lv);
		
		this.loadingView = findViewById(R.id.layoutLoading);
		this.saveButton = (Button) findViewById(R.id.save);
		this.saveButton.setOnClickListener(new PersonalSettingSaveListener(this));

		// 启动异步任务，获取数据
		if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
			// loadTask is null before the first run, so only a task from an earlier call is
			// cancelled.
			loadTask.cancel(true);
		}
		loadTask = new PersonalSettingLoadTask(this, (byte) 0);
		loadTask.execute();
	}
	
	/**
	 * 捕捉back键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press finishes the page, because held-key repeats have a count above 0.
		// super still runs, so default back handling follows.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
