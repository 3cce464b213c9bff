/*
 * Shows a grid of members for the repayment check, three cells per row: sequence number, social
 * security (fund) number and member name. items is a flat list of cells: loadHeaderItems puts the
 * three headers first, and each addItems call appends one row of three. onResume clears the grid
 * and listLayout, restores the headers and starts HuanDaiCheckTask, so the data reloads each time
 * the activity comes to the front. showMessageDialog shows a notice whose OK button runs
 * HuanDaiCheckFinishListener, and a RESULT_OK for request code 10 closes this activity.
 */
package cn.org.obbenia.fund;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.uc.GridViewNoScroll;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HuanDaiCheckActivity extends BaseActivity
{

    View loadingView;

    View dataView;

    LinearLayout listLayout;

    List itemList;

    private GridView gridView;

    private Button submitButton;

    private ArrayList<HashMap<String, Object>> items;

    private SimpleAdapter adapter;

    static void showMessageDialog(HuanDaiCheckActivity activity, String message)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setPositiveButton("确定", new HuanDaiCheckFinishListener(activity));
        builder.create().show();
    }

    /**
     * Each cell is stored under "ItemText", the key that the SimpleAdapter binds to R.id.ItemText.
     */
    private void loadHeaderItems()
    {
        String[] headers = new String[] { "序号", "社保(公积金)编号", "会员姓名" };
        for (String header : headers)
        {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("ItemText", header);
            this.items.add(map);
        }
        this.adapter.notifyDataSetChanged();
    }

    public final void addItems(String orderNum, String memberId,
            String memberName)
    {
        // Cells follow the header order. A null value is stored as is, and SimpleAdapter shows it
        // as empty text.
        String[] cells = new String[] { orderNum, memberId, memberName };
        for (String cell : cells)
        {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("ItemText", cell);
            this.items.add(map);
        }
        // Notified once per row instead of once per cell.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            // Only request code 10 is handled. RESULT_OK closes this screen too, and any other
            // result leaves it open.
            case 10:
                if (resultCode == RESULT_OK)
                {
                    this.finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.huandai_check);

        this.loadingView = this.findViewById(R.id.loading);
        this.dataView = this.findViewById(R.id.rl_data);
        this.listLayout = (LinearLayout) this.findViewById(R.id.ll_list);
        this.gridView = (GridViewNoScroll) this.findViewById(R.id.gridview);
        this.submitButton = (Button) this.findViewById(R.id.btn_submit);
        this.submitButton.setOnClickListener(new HuanDaiCheckSubmitListener(this));

        // The list must exist before the adapter, which keeps this same list. onResume clears it
        // instead of replacing it so the adapter still sees the changes.
        this.items = new ArrayList<HashMap<String, Object>>();
        this.adapter = new SimpleAdapter(this, this.items, R.layout.griditem, new String[] { "ItemText" },
                new int[] { R.id.ItemText });
        this.gridView.setAdapter(this.adapter);

        this.loadHeaderItems();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Clearing first stops rows from an earlier visit from piling up each time onResume runs.
        this.items.clear();
        this.listLayout.removeAllViews();

        this.loadHeaderItems();

        // The reload starts only after the header cells are back in place.
        new HuanDaiCheckTask(this).execute();
    }

}
