/*
 * Date-set callback that copies the picked year, month and day into the owner's beginDate calendar
 * and shows the date formatted with the owner's dateFormat. The calendar's time-of-day fields are
 * left untouched.
 */
package cn.org.obbenia.fund;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class RangeBeginDateSetListener implements DatePickerDialog.OnDateSetListener
{
  private DateRangeQueryActivity owner;
  
  RangeBeginDateSetListener(DateRangeQueryActivity owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
  {
    // monthOfYear is 0-based like Calendar.MONTH, so it is stored as is, and the label is then
    // formatted from the calendar.
    owner.beginDate.set(year, monthOfYear, dayOfMonth);
    owner.beginDateView.setText(
      owner.dateFormat.format(owner.beginDate.getTime()));
  }
}
