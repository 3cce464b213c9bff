/*
 * Swaps a loading view for the content view once a page finishes. It hands tel: links to the phone
 * dialer instead of loading them in the WebView.
 */
package cn.org.obbenia.fund.comm;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class DialingWebViewClient extends WebViewClient {

	private Context context;
	private View contentView;
	private View loadingView;

	private DialingWebViewClient(Context context) {
		super();
		this.context = context;
	}
	
	public DialingWebViewClient(Context context, View loadingView, View contentView) {
		this(context);
		this.loadingView = loadingView;
		this.contentView = contentView;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// The swap needs both views, and with either one null the visibility is left as it is.
		if (contentView != null && loadingView != null) {
			loadingView.setVisibility(View.GONE);
			contentView.setVisibility(View.VISIBLE);
		}
		super.onPageFinished(view, url);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true stops the WebView loading the tel: URL. ACTION_DIAL only fills in the
		// number and does not place a call. The prefix check is case-sensitive.
		if (url.startsWith("tel:")) {
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
			context.startActivity(intent);
			return true;
		} else {
			return super.shouldOverrideUrlLoading(view, url);
		}
	}
}
