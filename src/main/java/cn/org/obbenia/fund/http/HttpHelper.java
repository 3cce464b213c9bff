/*
 * Sends one HTTP request built from a URL, a method code and an optional form map, and returns the
 * response body as text. The map is first joined into a query string only for the debug log. It is
 * then sent either as a UTF-8 form body for POST (code 0) or as URL-encoded query parameters for
 * GET (code 1). A fresh client is built for each call with fixed timeouts, and it goes through the
 * system default proxy when Wi-Fi is not connected. The Context is used only to read the
 * connectivity state.
 */
package cn.org.obbenia.fund.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Proxy;

import cn.org.obbenia.AppUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public final class HttpHelper {
    /**
     * Log tag for the debug URL line and the verbose body line, set once in the static block.
     */
    private static String TAG;

    static {
        TAG = "HttpHelper";
    }

    /**
     * @param context  上下文
     * @param url      网络URL
     * @param method   0 post 1 get
     * @param formMaps 如果是post请换做为String，如果是get可以参数化
     * @return 响应内容，无内容或401时为空字符串
     */
    public static String request(Context context, String url, int method,
                                 Map<String, String> formMaps) throws IOException {
        HttpEntity entity = null;
        HttpUriRequest request = null;

        // getUrl starts as url and is extended only on the GET path; POST uses url itself, so form
        // fields never appear in a POST URL.
        String getUrl = url;
        StringBuilder urlBuilder = new StringBuilder(getUrl);
        if (formMaps != null) {
            for (Map.Entry<String, String> entry : formMaps.entrySet()) {
                // The first pair gets "?" unless the URL already has one, and later pairs get "&".
                // For example, "x.do" with {a=1, b=2} logs "x.do?a=1&b=2" in map iteration order.
                // The log shows keys and values as given; the GET below encodes the values.
                if (!urlBuilder.toString().contains("?")) {
                    urlBuilder.append("?" + entry.getKey() + "=" + entry.getValue());
                } else {
                    urlBuilder.append("&" + entry.getKey() + "=" + entry.getValue());
                }
            }
        }
        AppUtils.logDebug(TAG, urlBuilder.toString());
        if (method == 0) {
            // POST method
            if (formMaps == null) {
                // With no map, the POST carries no body.
                request = new HttpPost(url);
            } else {
                List<NameValuePair> nvpList = new ArrayList<NameValuePair>();
                for (Map.Entry<String, String> entry : formMaps.entrySet()) {
                    nvpList.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
                }
                HttpPost httpPost = new HttpPost(url);
                // Fields go as a form-urlencoded body in UTF-8, so {a=1, b=x y} gives a body like
                // "a=1&b=x+y" in map order.
                UrlEncodedFormEntity urlEntity = new UrlEncodedFormEntity(nvpList, HTTP.UTF_8);
                httpPost.setEntity(urlEntity);

                request = httpPost;
            }
        } else if (method == 1) {
            // Get method
            if (formMaps != null) {
                for (Map.Entry<String, String> entry : formMaps.entrySet()) {
                    // Same "?"/"&" rule as the logging loop. Values are URL-encoded as UTF-8, so a
                    // space, "&", "=" or Chinese text arrives as typed (a null value as "null").
                    String value = URLEncoder.encode(String.valueOf(entry.getValue()), HTTP.UTF_8);
                    if (!getUrl.contains("?")) {
                        getUrl += "?" + entry.getKey() + "=" + value;
                    } else {
                        getUrl += "&" + entry.getKey() + "=" + value;
                    }
                }
            }
            request = new HttpGet(getUrl);
        }
        // Prints the GET URL with its encoded values; for POST this is the bare URL.
        System.out.println(getUrl);
        HttpParams params = new BasicHttpParams();
        // Connection setup may take up to 120000 ms and each wait for data up to 130000 ms before
        // an IOException subclass is thrown.
        HttpConnectionParams.setConnectionTimeout(params, 120000); // 2分钟
        HttpConnectionParams.setSoTimeout(params, 130000);

        // A new client per call, so connections and cookies are not kept between requests.
        DefaultHttpClient client = new DefaultHttpClient(params);

        ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when the Wi-Fi network's state name is exactly CONNECTED; connecting or
        // disconnected Wi-Fi counts as not on Wi-Fi.
        boolean isWiFi = conManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState().name().equals("CONNECTED");

        // Off Wi-Fi, the system default proxy host and port are used when a host is set; on Wi-Fi
        // the request goes direct.
        if (!isWiFi && Proxy.getDefaultHost() != null) {
            HttpHost httpHost = new HttpHost(Proxy.getDefaultHost(), Proxy.getDefaultPort());
            client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, httpHost);
        }

        HttpResponse httpResponse = client.execute(request);
        // A 401 reply leaves entity null, so the method returns ""; every other status, errors
        // included, returns its body.
        if (httpResponse.getStatusLine().getStatusCode() != HttpStatus.SC_UNAUTHORIZED) {
            entity = httpResponse.getEntity();
        }
        String htmlString = "";
        if (entity != null) {
            // UTF-8 is the fallback used when the response names no charset.
            htmlString = EntityUtils.toString(entity, HTTP.UTF_8);
        }
        AppUtils.logVerbose(TAG, htmlString);
        return htmlString;
    }

}
