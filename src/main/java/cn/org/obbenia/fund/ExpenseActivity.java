/*
 * Menu screen whose entries come from two resource arrays, one of icons and one of names. A tap at
 * position 0 opens ExZhichuActivity, and a tap at position 1 opens ExTeshuActivity.
 */
package cn.org.obbenia.fund;

import android.content.Intent;

import cn.org.obbenia.R;

/**
 * 支出信息首页
 */
public class ExpenseActivity extends MenuSecondActivity {

    @Override
    protected final void onItemSelected(int position) {
        // Positions follow the order of the icon and name arrays, so reordering those arrays
        // changes which screen each entry opens. Positions other than 0 and 1 do nothing.
        switch (position) {
        case 0:
            // 支出记录
            Intent zhichuIntent = new Intent(context, ExZhichuActivity.class);
            startActivity(zhichuIntent);
            break;
        case 1:
            // 特殊补充账户借用
            Intent teshuIntent = new Intent(context, ExTeshuActivity.class);
            startActivity(teshuIntent);
            break;
        }
    }

    @Override
    protected final String getPageTitle() {
        return "支出信息";
    }

    @Override
    protected final int getIconArrayId() {
        return R.array.expense_items_image;
    }
    
    @Override
    protected final int getNameArrayId() {
        return R.array.expense_items_text;
    }

}
