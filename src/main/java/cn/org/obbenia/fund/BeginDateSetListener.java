/*
 * Stores the year, month and day chosen in the begin-date dialog in the query activity's
 * beginCalendar and shows the result in beginDateView.
 */
package cn.org.obbenia.fund;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * 开始日期选择监听器
 * @ClassName: BeginDateSetListener
 */
final class BeginDateSetListener implements DatePickerDialog.OnDateSetListener
{

    private QueryActivity activity;

    /**
     * 构造方法
     */
    BeginDateSetListener(QueryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
    {
        activity.beginCalendar.set(year, month, dayOfMonth);
        // The label uses the activity's yyyyMM format, so the picked day is not shown.
        activity.beginDateView.setText(activity.dateFormat.format(activity.beginCalendar.getTime()));
    }

}
