/*
 * Lets the user reorder the loan repayment deductions for a group of members through a WebView
 * page. onCreate sets up the WebView, exposes this activity to JavaScript, shows the loading view
 * with an account-check message and starts HuanDaiChangeOrderTask. buildOrderHtml turns an
 * ApiResult of BankAccount items into a table with one column per account and one order input
 * each. Confirming the page calls make with the comma-joined member IDs and orders, and make
 * starts HuanDaiChangeOrderSubmitTask on the UI thread.
 */
package cn.org.obbenia.fund;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.entity.BankAccount;

import java.util.List;

/**
 * Shows a WebView table for changing the repayment deduction order. The page calls back into this
 * activity through the "obbenia" JavaScript object.
 */
public class HuanDaiChangeOrderActivity extends BaseActivity
{

    WebView webView;

    View loadingView;

    String account;

    String password;

    /**
     * String.valueOf turns null into the text "null", so a missing field shows as "null" instead
     * of throwing. htmlEncode then escapes <, >, &, and both quote characters.
     */
    private static String escapeHtml(String text)
    {
        return TextUtils.htmlEncode(String.valueOf(text));
    }

    // 生成变更扣款顺序的表格页面
    static String buildOrderHtml(HuanDaiChangeOrderActivity activity, ApiResult result)
    {
        // Every item is cast to BankAccount below, so any other element type throws
        // ClassCastException.
        List list = result.getItems();
        // onbuttonpressed rejects any empty order field. It joins the values with commas and calls
        // window.obbenia.make(acc, str). myfunction keeps a single digit from 1 to num and clears a
        // value already typed in another field, so only orders 1 to 9 can be entered.
        StringBuilder html = new StringBuilder()
                .append("<!DOCTYPE html PUBLIC \"-//WAPFORUM//DTD XHTML Mobile 1.0//EN\" \"http://www.wapforum.org/DTD/xhtml-mobile10.dtd\"><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>Hello</title><script language=\"javascript\">function onbuttonpressed(acc,num){var str=''; for(var i=0;i<num;i++){if(document.getElementsByName('order'+i).item(0).value==''){alert('排序不能为空！');return;}; if(i<num-1){str=str+document.getElementsByName('order'+i).item(0).value+','}else{str=str+document.getElementsByName('order'+i).item(0).value} };window.obbenia.make(acc,str); } function myfunction (self,num){if(self.value.length>1) self.value=self.value.substring(0,1);self.value=self.value.replace(/[^\\d]/g,''); if(self.value>num||self.value<1) self.value=''; var counter=0;for(var i=0;i<num;i++){if(document.getElementsByName('order'+i).item(0).value==self.value)counter++;if(counter==2)self.value='';}} </script><meta content=\"telephone=no\" name=\"format-detection\" /><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"></head><body>")
                .append("请输入变更扣款顺序<br><table style=\"border-collapse: collapse;border: none;background-color:white;margin: auto;font-size: 13px\" >");
        // Each label becomes the first cell of its own row, and the table is built row by row, so
        // each account becomes a column.
        String[] titles = new String[] { "社保(公积金)编号", "会员姓名",
                "商贷账号", "住贷账号", "原扣款顺序", "变更扣款顺序" };
        String cellStart = "<td style=\"border:solid #808080 1px;text-align:center;white-space: nowrap;\">";

        // All six rows are built side by side, and the loop appends one cell per account to each,
        // so column j holds account j in every row.
        StringBuilder idRow = new StringBuilder();
        idRow.append("<tr>");
        idRow.append(cellStart);
        idRow.append(titles[0]);
        idRow.append("</td>");
        StringBuilder nameRow = new StringBuilder();
        nameRow.append("<tr>");
        nameRow.append(cellStart);
        nameRow.append(titles[1]);
        nameRow.append("</td>");
        StringBuilder commercialRow = new StringBuilder();
        commercialRow.append("<tr>");
        commercialRow.append(cellStart);
        commercialRow.append(titles[2]);
        commercialRow.append("</td>");
        StringBuilder housingRow = new StringBuilder();
        housingRow.append("<tr>");
        housingRow.append(cellStart);
        housingRow.append(titles[3]);
        housingRow.append("</td>");
        StringBuilder originalRow = new StringBuilder();
        originalRow.append("<tr>");
        originalRow.append(cellStart);
        originalRow.append(titles[4]);
        originalRow.append("</td>");
        StringBuilder changeRow = new StringBuilder();
        changeRow.append("<tr>");
        changeRow.append(cellStart);
        changeRow.append(titles[5]);
        changeRow.append("</td>");

        // size is passed to both myfunction and onbuttonpressed as the field count, and it matches
        // the fields order0 to order(size-1) created below.
        int size = list.size();
        String accounts = "";
        int i = 0;
        for (Object object : list)
        {
            BankAccount item = (BankAccount) object;
            // A comma follows every ID except the last, so IDs "A" and "B" give "A,B" and an empty
            // list gives "".
            if (i < list.size() - 1)
            {
                accounts = accounts + item.memberId + ",";
            }
            else
            {
                accounts = accounts + item.memberId;
            }
            idRow.append(cellStart);
            idRow.append(escapeHtml(item.memberId));
            idRow.append("</td>");
            nameRow.append(cellStart);
            nameRow.append(escapeHtml(item.name));
            nameRow.append("</td>");
            // This cell's style adds word-break to the usual cell style, and the chunks below are
            // broken with <br> so a long commercial account number spans several lines despite
            // nowrap.
            commercialRow.append("<td style=\"border:solid #808080 1px;word-break:break-all;text-align:center;white-space: nowrap;\">");
            // Each piece from AppUtils.splitIntoChunks is followed by <br>.
            String[] parts = AppUtils.splitIntoChunks(item.tradeBankAcc, 15);
            for (String part : parts)
            {
                commercialRow.append(escapeHtml(part) + "<br>");
            }
            commercialRow.append("</td>");
            housingRow.append("<td style=\"border:solid #808080 1px;text-align:center; white-space: nowrap;\">");
            housingRow.append(escapeHtml(item.pfBankAcc));
            housingRow.append("</td>");
            originalRow.append(cellStart);
            // Concatenating with "" turns orderNum into text before escaping.
            originalRow.append(escapeHtml(item.orderNum + ""));
            originalRow.append("</td>");
            changeRow.append(cellStart);
            // The names order0, order1 and so on are what the page scripts look up by index, so i
            // must start at 0 and follow list order.
            changeRow.append("<input type='text' name='order");
            changeRow.append(i);
            changeRow.append("' style='width:20px;color:red;' onkeyup='myfunction(this,");
            changeRow.append(size);
            changeRow.append(")'>");
            changeRow.append("</td>");
            i++;
        }
        // Each row is closed only after every account has added its cell.
        idRow.append("</tr>");
        nameRow.append("</tr>");
        commercialRow.append("</tr>");
        housingRow.append("</tr>");
        originalRow.append("</tr>");
        changeRow.append("</tr>");

        // 账号写入 JS 字符串前先转义
        String safeAccounts = escapeHtml(accounts.replace("\\", "\\\\").replace("\"", "\\\""));
        // Accounts sit in a double-quoted JS argument inside a single-quoted onclick attribute.
        // Backslashes are escaped before quotes so the added backslashes are not doubled, then
        // htmlEncode covers the attribute: a"b becomes a\"b, then a\&quot;b.
        return html.append(idRow).append(nameRow).append(commercialRow).append(housingRow)
                .append(originalRow).append(changeRow).append("</table><br>")
                .append("<div style='text-align:center;'><input name='mybutton' style=\"width:120px;height:42px;\" type='button' value='确认' onclick='onbuttonpressed(\""
                        + safeAccounts + "\"," + size + ");' ><br/></div>")
                .append("</body></html>").toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.huandai_change_order);

        this.account = this.getIntent().getStringExtra("account");
        this.password = this.getIntent().getStringExtra("password");
        this.webView = (WebView) findViewById(R.id.changeOrderContent);
        // With inside-overlay scrollbars, the scrollbars take no layout width from the table.
        this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.webView.setBackgroundColor(Color.TRANSPARENT);

        WebSettings webSettings = webView.getSettings();
        // A wide viewport combined with overview mode zooms the page out to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // JavaScript must be on for the page's input checks and for the confirm button's call back
        // into make.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.setWebChromeClient(new HuanDaiChangeOrderChromeClient(this));
        // Exposes this activity as window.obbenia, which the confirm button's make(...) call relies
        // on.
        this.webView.addJavascriptInterface(this, "obbenia");

        this.loadingView = this.findViewById(R.id.loading);
        ((TextView) this.findViewById(R.id.location_message)).setText("正在验证账户信息...");
        // Shown before the task starts so that "正在验证账户信息..." (verifying account information) is
        // visible while the task runs.
        this.loadingView.setVisibility(View.VISIBLE);

        // Started last, once the WebView, the bridge and the loading view are all set up.
        new HuanDaiChangeOrderTask(this).execute();

    }

    // 页面“确认”按钮调用window.obbenia.make(acc, orders)：提交新的扣款顺序
    @JavascriptInterface
    public void make(String acc, String orders)
    {
        // JS calls arrive on the WebView's bridge thread; the task is started on the UI thread.
        runOnUiThread(() -> new HuanDaiChangeOrderSubmitTask(this, (byte) 0).execute(new String[] { acc, orders }));
    }
}
