/*
 * Loads one page of a PagedListActivity list in the background and merges it into the host's
 * shared fields. onPreExecute clears the host's idle flag and, before any page is loaded, swaps
 * the list for the loading view. doInBackground calls the host's requestPage with the map built by
 * loadPage. onPostExecute runs on the UI thread: it replaces or appends items, manages the footer
 * and adapter, and sets idle back. Failures reach the host's handler as codes 1501, 1500 or 1502.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.Toast;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ApiResult;

import java.util.HashMap;

final class PageLoadTask extends AsyncTask {
	private PagedListActivity host;
	/**
	 * Set only when a failure message was already sent, so onPostExecute does not also post the
	 * 1502 empty-result message.
	 */
	private boolean hasError = false;

	PageLoadTask(PagedListActivity host) {
		this.host = host;
	}

	private ApiResult fetchPage(HashMap[] params) {
		ApiResult result = null;
		Message msg = new Message();
		if (!AppUtils.isNetworkAvailable(host.activity)) {
			hasError = true;
			msg.what = 1501;
			host.handler.sendMessage(msg);
		} else {
			try {
				result = host.requestPage(params[0]);
			} catch (Exception e) {
				e.printStackTrace();
				hasError = true;
				msg.what = 1500;
				host.handler.sendMessage(msg);
			}
		}
		return result;
	}

	protected final Object doInBackground(Object[] params) {
		return fetchPage((HashMap[]) params);
	}

	protected final void onPostExecute(Object obj) {
		ApiResult result = (ApiResult) obj;
		super.onPostExecute(result);
		if (result != null && result.getList() != null && result.getList().size() > 0) {
			host.onPageResult(result);
			// Page 1 replaces the list and drops the adapter so a fresh one is built below; later
			// pages append.
			if (host.requestedPage == 1 || host.items == null) {
				host.adapter = null;
				host.items = result.getList();
			} else
				host.items.addAll(result.getList());
			host.loadedPage = host.requestedPage;
			int count = result.getTotal();
			// Pages of 10 rounded up, matching pageSize in loadPage: a total of 25 gives
			// (25-1)/10+1 = 3.
			int pageCount = (count - 1) / 10 + 1;
			if (host.footerView == null) {
				LayoutInflater inflater = LayoutInflater.from(host.activity);
				host.footerView = inflater.inflate(R.layout.page_loading, null);
			}
			// footerShown keeps the footer from being added twice, and the footer stays only while
			// the total exceeds the items held.
			if (count > host.items.size() && !host.footerShown) {
				host.listView.addFooterView(host.footerView);
				host.footerShown = true;
			}
			if (count <= host.items.size()) {
				host.footerView.setVisibility(android.view.View.GONE);
				host.listView.removeFooterView(host.footerView);
				host.footerShown = false;
			} else
				host.footerView.setVisibility(android.view.View.VISIBLE);
			if (host.adapter == null) {
				host.adapter = host.createAdapter(host.items);
				host.listView.setAdapter(host.adapter);
			} else
				host.adapter.notifyDataSetChanged();
			host.refresh();
			host.listView.setVisibility(android.view.View.VISIBLE);
			// Paging stops after page 99 while more pages remain: the footer is removed, so
			// scrolling can no longer trigger a load, and code 10 shows the limit dialog.
			if (host.loadedPage == 99 && host.loadedPage < pageCount) {
				host.footerView.setVisibility(android.view.View.GONE);
				host.listView.removeFooterView(host.footerView);
				host.footerShown = false;
				Message msg = new Message();
				msg.what = 10;
				host.handler.sendMessage(msg);
			}
		} else if (!hasError) {
			// Reached when the list is missing or empty and no failure was reported. The
			// login-required message sends the user to login. Otherwise, if nothing is shown yet,
			// code 1502 raises the no-data dialog.
			if (result != null && "请先登录".equals(result.getMessage())) {
				Toast.makeText(host.getApplicationContext(), result.getMessage(),
						Toast.LENGTH_SHORT).show();
				AppUtils.returnToLogin(host.activity);
			} else if (host.requestedPage == 1 || host.items == null
					|| host.items.size() == 0) {
				Message msg = new Message();
				msg.what = 1502;
				host.handler.sendMessage(msg);
			}
		}
		host.loadingView.setVisibility(android.view.View.GONE);
		// Reset on every outcome so that scrolling to the end can start the next load.
		host.idle = true;
	}

	protected final void onPreExecute() {
		super.onPreExecute();
		host.idle = false;
		if (host.loadedPage == 0) {
			host.loadingView.setVisibility(android.view.View.VISIBLE);
			host.listView.setVisibility(android.view.View.GONE);
		}
	}

}
