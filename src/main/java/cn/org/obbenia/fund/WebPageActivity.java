/*
 * Base for screens that show web content: loadHtml and loadUrl both go through getWebView, which
 * configures the view once and reuses it.
 */
package cn.org.obbenia.fund;

import android.webkit.WebView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.comm.DialingWebViewClient;
import cn.org.obbenia.fund.comm.DialogWebChromeClient;

/**
 * 网页页面父类：子类的布局提供WebView（R.id.wv），可选的加载中视图（R.id.layoutLoading）
 */
public abstract class WebPageActivity extends BaseActivity {
	private WebView webView;

	/**
	 * Looked up on first use, after the subclass's setContentView. The loading view is hidden when a
	 * page finishes; tel: links open the dialer and JS alert/confirm show dialogs.
	 */
	private WebView getWebView() {
		// Null only until the first load; later calls return the same configured view.
		if (webView == null) {
			webView = (WebView) findViewById(R.id.wv);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setWebViewClient(new DialingWebViewClient(this,
					findViewById(R.id.layoutLoading), webView));
			webView.setWebChromeClient(new DialogWebChromeClient(this));
		}
		return webView;
	}

	protected void loadHtml(String data, String mimeType, String encoding) {
		// The base URL and history URL are both passed as null, and the data is shown with the
		// given MIME type and encoding.
		getWebView().loadDataWithBaseURL(null, data, mimeType, encoding, null);
	}

	protected void loadUrl(String url) {
		getWebView().loadUrl(url);
	}
}
