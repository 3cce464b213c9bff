/*
 * Base screen for queries that take a begin date and an end date and then open a result screen.
 * Subclasses supply the title and the target activity class, and may add extras through
 * prepareIntent. Tapping either date field opens a date picker seeded from beginDate or endDate.
 * OK checks that both fields are filled and that the two Calendars are in order. It then starts
 * the target with the field text as the "beginDate" and "endDate" extras.
 */
package cn.org.obbenia.fund;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.uc.TitleControl;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public abstract class DateRangeQueryActivity extends BaseActivity implements View.OnClickListener
{
  private TitleControl titleControl;
  TextView beginDateView;
  TextView endDateView;
  private Button okButton;
  
  /**
   * Both Calendars start at the moment the screen is created. They seed the pickers, and the order
   * check on OK compares them rather than the text in the views.
   */
  Calendar beginDate = Calendar.getInstance();
  Calendar endDate = Calendar.getInstance();
  SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
  
  /**
   * Shown in the title bar during onCreate.
   */
  protected abstract String getTitleText();
  
  /**
   * Called after the two date extras are set and before startActivity, so a subclass may add
   * extras or overwrite those two.
   */
  protected void prepareIntent(Intent intent)
  {
    
  }
  
  protected abstract Class getTargetClass();
  
  @Override
  public void onClick(View v)
  {
    switch(v.getId())
    {
      case R.id.btnOK:
        String beginDateStr = beginDateView.getText().toString();
        String endDateStr = endDateView.getText().toString();
        if(AppUtils.isBlank(beginDateStr))
        {
          Toast.makeText(getApplicationContext(), "请选择开始时间！", 
            Toast.LENGTH_SHORT).show();
          
          return;
        }

        if(AppUtils.isBlank(endDateStr))
        {
          Toast.makeText(getApplicationContext(), "请选择结束时间！", 
            Toast.LENGTH_SHORT).show();
          
          return;
        }
        // The test is strictly greater, so equal begin and end pass. It compares full timestamps,
        // including time of day.
        if(beginDate.getTimeInMillis() > endDate.getTimeInMillis())
        {
          Toast.makeText(getApplicationContext(), "结束时间不能早于开始时间！", 
            Toast.LENGTH_LONG).show();
          
          return;
        }
        
        Intent intent = new Intent();
        intent.setClass(activity, getTargetClass());
        intent.putExtra("beginDate", beginDateStr);
        intent.putExtra("endDate", endDateStr);
        
        prepareIntent(intent);
        
        startActivity(intent);

        break;
      case R.id.tvBeginDate:
        // Removing the dialog first makes onCreateDialog build a fresh picker, so it opens on the
        // current beginDate instead of a cached dialog's earlier values.
        removeDialog(0);
        showDialog(0);
        
        break;
      case R.id.tvEndDate:
        removeDialog(1);
        showDialog(1);
        
        break;
    }
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    
    setContentView(R.layout.query);
    
    titleControl = (TitleControl)this.findViewById(R.id.tc);
    beginDateView = (TextView)this.findViewById(R.id.tvBeginDate);
    endDateView = (TextView)this.findViewById(R.id.tvEndDate);
    okButton = (Button)this.findViewById(R.id.btnOK);
    
    titleControl.setTitle(getTitleText());
    
    beginDateView.setOnClickListener(this);
    endDateView.setOnClickListener(this);
    okButton.setOnClickListener(this);
  }
  
  @Override
  protected Dialog onCreateDialog(int id)
  {
    Dialog result = null;
    
    switch(id)
    {
      case 0:
        // Calendar.MONTH is zero-based, which is the convention DatePickerDialog expects, so the
        // value passes straight through.
        result = new DatePickerDialog(this, 
          new RangeBeginDateSetListener(this), beginDate.get(Calendar.YEAR), beginDate.get(Calendar.MONTH),
          beginDate.get(Calendar.DAY_OF_MONTH));
        break;
        
      case 1:
        result = new DatePickerDialog(this, 
          new RangeEndDateSetListener(this), endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH),
          endDate.get(Calendar.DAY_OF_MONTH));
        break;
        
      default:
        result = super.onCreateDialog(id);
        break;
    }
    
    return result;
  }
}
