/*
 * Shows the housing account records of one type, framed by a title row and a total row. onCreate
 * reads "type" and "title" before super.onCreate. prepareParams adds the type to the base
 * parameters, and requestPage fetches the records and parses them into AccountSummary items.
 * onPageResult then rewrites the returned list in place before IncomeListAdapter wraps it.
 */
package cn.org.obbenia.fund;

import android.os.Bundle;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.adapter.BaseListAdapter;
import cn.org.obbenia.fund.adapter.IncomeListAdapter;
import cn.org.obbenia.fund.entity.AccountSummary;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.AccountSummaryParser;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class HouseQueryDetailActivity extends DetailListActivityBase
{
    private String title;

    private String type;

    @Override
    protected final BaseListAdapter createAdapter(List list)
    {
        return new IncomeListAdapter(activity,
                list);
    }

    /**
     * Adds a header row and a total row around the records. Both carry date "-1".
     */
    @Override
    protected final void onPageResult(ApiResult result)
    {
        // This is the result's own list and not a copy, so the rows added below become part of the
        // result's items.
        List list = result.getItems();
        // BigDecimal throws on a null or non-numeric amount. Amounts "100.5" and "20" give
        // "合计：120.5": the decimal sum is exact and printed as a double.
        BigDecimal total = BigDecimal.ZERO;
        for (Object object : list)
        {
            AccountSummary summary = (AccountSummary) object;
            total = total.add(new BigDecimal(summary.money));
        }

        // The marker rows are created after the sum, so their money is never parsed.
        AccountSummary header = new AccountSummary();
        header.date = "-1";
        header.memo = title;
        // Index 0 puts the title above every record. With no records the list holds only the
        // header and "合计：0.0".
        list.add(0, header);

        AccountSummary footer = new AccountSummary();
        footer.date = "-1";
        footer.memo = "合计：" + total.doubleValue();
        list.add(footer);
    }

    @Override
    protected final void prepareParams(HashMap params)
    {
        // super runs first so the base parameters stay and "type" is added alongside them.
        super.prepareParams(params);
        params.put("type", this.type);
    }

    @Override
    protected final ApiResult requestPage(HashMap params)
            throws JSONException, java.io.IOException
    {
        String url = AppUtils.buildApiUrl(activity,
                R.string.hq_shouru_url);
        String json = HttpHelper.request(activity, url,
                1, params);
        return new AccountSummaryParser().parseList(json);
    }

    @Override
    protected final String getTitleText()
    {
        return this.title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Both values are read before super.onCreate, so they are already set if the base class
        // calls getTitleText or prepareParams during creation.
        this.type = this.getIntent().getStringExtra("type");
        this.title = this.getIntent().getStringExtra("title");

        super.onCreate(savedInstanceState);
    }

}
