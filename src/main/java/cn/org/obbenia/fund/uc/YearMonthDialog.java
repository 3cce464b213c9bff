/*
 * Hides the picker's day field by looking up the platform's internal day view by resource name
 * once the dialog is built.
 */
package cn.org.obbenia.fund.uc;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;

/**
 * 年月选择对话框: a date picker fixed to day 1 whose day field is hidden. The Holo theme gives
 * the spinner picker, the form that has a separate day field.
 */
public class YearMonthDialog extends DatePickerDialog {

    /** month is 0-based, as Calendar gives it. */
    public YearMonthDialog(Context context, OnDateSetListener listener, int year, int month) {
        // Day 1 exists in every month, so changing the month never moves the day, as day 31 would
        // in February.
        super(context, android.R.style.Theme_Holo_Light_Dialog, listener, year, month, 1);
        View day = getDatePicker().findViewById(
                context.getResources().getIdentifier("day", "id", "android"));
        // Where the platform has no such id, the lookup finds no view and the picker is left as it
        // is.
        if (day != null) {
            day.setVisibility(View.GONE);
        }
    }
}
