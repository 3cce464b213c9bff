/*
 * Date-set callback for the end of the range. The picked date replaces the year, month and day of
 * the owner's endDate calendar, and endDateView shows it through the shared dateFormat.
 */
package cn.org.obbenia.fund;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class RangeEndDateSetListener implements DatePickerDialog.OnDateSetListener
{
  private DateRangeQueryActivity owner;
  
  RangeEndDateSetListener(DateRangeQueryActivity owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
  {
    // Same 0-based month as Calendar. onClick checks this calendar against beginDate before
    // starting the query.
    owner.endDate.set(year, monthOfYear, dayOfMonth);
    owner.endDateView.setText(owner.dateFormat.format(owner.endDate.getTime()));
  }
}
