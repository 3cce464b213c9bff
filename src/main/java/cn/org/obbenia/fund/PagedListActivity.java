/*
 * Base activity for lists loaded ten rows per page from a subclass-supplied request. loadPage
 * binds the list view on first use, fills the shared parameter map, cancels any running load and
 * starts a PageLoadTask. That task writes items, adapter, footer and page counters back into these
 * fields. Scrolling to the end while idle requests the next page. onCreate must run first, because
 * it creates the map and the handler that the task posts failure codes to.
 */
package cn.org.obbenia.fund;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.adapter.BaseListAdapter;
import cn.org.obbenia.fund.comm.CustomDialog;
import cn.org.obbenia.fund.entity.ApiResult;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * 分页列表基类
 */
public abstract class PagedListActivity extends BaseActivity implements
		AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
	protected ListView listView;
	protected Handler handler;
	/** 已加载页码 */
	protected int loadedPage = 0;
	/**
	 * Page of the current request; PageLoadTask copies it into loadedPage only when rows arrive.
	 */
	int requestedPage = 0;
	List items;
	BaseListAdapter adapter;
	/**
	 * False while a PageLoadTask runs, which stops scrolling from starting a second load.
	 */
	boolean idle = true;
	View loadingView;
	protected static void refresh() {
	}

	View footerView;
	/**
	 * Tracks whether footerView is attached, since calling addFooterView again would add it a
	 * second time.
	 */
	boolean footerShown = false;
	private HashMap params;
	/**
	 * Index of the last visible row from onScroll, used by onScrollStateChanged to detect the end
	 * of the list.
	 */
	private int lastVisibleItem;
	private PageLoadTask loadTask;

	protected abstract BaseListAdapter createAdapter(List<Object> items);

	protected final void loadPage(int page) {
		// The same map object is reused and handed to the task, so it is cleared first to keep
		// keys from the previous request from lingering.
		params.clear();
		params.put("pageSize", "10");

		// One-time setup of the list view; resetting adapter and footerShown makes the next result
		// build a fresh adapter.
		if (listView == null) {
			listView = (ListView) findViewById(R.id.lv);
			listView.setOnItemClickListener(this);
			listView.setOnScrollListener(this);
			adapter = null;
			footerShown = false;
		}

		if (loadingView == null)
			loadingView = findViewById(R.id.layoutLoading);

		onListReady(listView);

		params.put("currentPage", "" + page);

		// Runs after pageSize and currentPage are set, so a subclass can add keys or override
		// them.
		prepareParams(params);

		requestedPage = page;

		// Restarting at page 1 resets loadedPage so that onPreExecute shows the loading view
		// again.
		if (page == 1) {
			loadedPage = 0;
			listView.setSelection(0);
		}
		// Only one load runs at a time: an unfinished task is cancelled before the new one starts.
		if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED)
			loadTask.cancel(true);
		loadTask = new PageLoadTask(this);
		loadTask.execute(new HashMap[] { params });
	}

	protected void onListReady(ListView lv) {
	}

	protected void onPageResult(ApiResult result) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		params = new HashMap();
		handler = new DialogMessageHandler(this, helper);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case 10:
			dialog = CustomDialog.createDialog(activity, "搜索结果已显示到我们软件系统设定的最大值，谢谢。", "确定",
					null);
			break;

		case 1502:
			dialog = CustomDialog.createDialog(activity, "很遗憾，暂时没有找到相关数据！", "确定",
					new FinishClickListener(this));
			dialog.setOnCancelListener(new FinishCancelListener(this));
			break;

		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

	protected abstract void prepareParams(HashMap<String, String> params);

	protected abstract ApiResult requestPage(HashMap<String, String> params)
			throws JSONException, java.io.IOException;

	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// The footer row and positions past the held items are ignored.
		if (view != footerView && items.size() > position) {
			Object item = items.get(position);
			showResult(item);
		}
	}

	protected abstract void showResult(Object object);

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The footer sits just after the last adapter row, so reaching index getCount() means the
		// footer is visible; with 10 rows that is index 10. Once the footer is removed, this index
		// is never reached.
		if (adapter != null && lastVisibleItem == adapter.getCount()
				&& scrollState == SCROLL_STATE_IDLE) {
			if (idle)
				loadPage(loadedPage + 1);
		}
	}
}
