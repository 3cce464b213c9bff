/*
 * Base screen for queries over a year-month range, where subclasses give the title and the
 * activity to open. Tapping a date view opens a YearMonthDialog, and its listener writes the
 * picked value into beginCalendar or endCalendar and the matching label. The OK button checks both
 * labels and their order, then starts the target activity with both dates as yyyyMM strings.
 */
package cn.org.obbenia.fund;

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
import cn.org.obbenia.fund.uc.YearMonthDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 查询Activity父类
 * @ClassName: QueryActivity
 */
public abstract class QueryActivity extends BaseActivity implements View.OnClickListener
{

    protected abstract String getPageTitle();

    /**
     * The activity started with beginDate and endDate extras once the range passes the checks.
     */
    protected abstract Class getTargetClass();

    /**
     * 标题栏
     */
    private TitleControl titleControl;
    /**
     * 查询开始时间
     */
    TextView beginDateView;
    /**
     * 查询结束时间
     */
    TextView endDateView;
    /**
     * 查询按钮
     */
    private Button okButton;
    /**
     * 起始日历对象
     */
    Calendar beginCalendar = Calendar.getInstance();
    /**
     * 目标日历对象
     */
    Calendar endCalendar = Calendar.getInstance();
    /**
     * 日期格式化对象
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMM");

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
        case R.id.tvBeginDate:
            // Removing the dialog first makes showDialog call onCreateDialog again, so the picker
            // opens on the calendar's current year and month rather than reusing a cached dialog.
            removeDialog(0);
            showDialog(0);
            break;
        case R.id.tvEndDate:
            removeDialog(1);
            showDialog(1);
            break;
        case R.id.btnOK:
            // The dates sent are the label texts in yyyyMM form, not the calendar values.
            String beginDate = beginDateView.getText().toString();
            String endDate = endDateView.getText().toString();
            // 进行简单的数据验证
            if (AppUtils.isBlank(beginDate))
            {
                Toast.makeText(this.getApplicationContext(), "请选择开始时间！", Toast.LENGTH_SHORT).show();
            }
            else if (AppUtils.isBlank(endDate))
            {
                Toast.makeText(this.getApplicationContext(), "请选择结束时间！", Toast.LENGTH_SHORT).show();
            }
            else if (beginCalendar.getTimeInMillis() > endCalendar.getTimeInMillis())
            {
                // This compares the calendars' instants and rejects only a begin later than the
                // end, so equal dates pass.
                Toast.makeText(this.getApplicationContext(), "结束时间不能早于开始时间！", Toast.LENGTH_LONG).show();
            }
            else
            {
                Intent intent = new Intent();
                // Uses the inherited activity field as the intent's context.
                intent.setClass(activity, getTargetClass());
                intent.putExtra("beginDate", beginDate);
                intent.putExtra("endDate", endDate);
                startActivity(intent);
            }
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.query);
        titleControl = (TitleControl) findViewById(R.id.tc);
        beginDateView = (TextView) findViewById(R.id.tvBeginDate);
        endDateView = (TextView) findViewById(R.id.tvEndDate);
        okButton = (Button) findViewById(R.id.btnOK);
        titleControl.setTitle(getPageTitle());
        // This activity handles clicks on both date views and the OK button in onClick, switching
        // on the view id.
        beginDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    @Override
    protected Dialog onCreateDialog(int id)
    {
        Dialog dialog = null;
        switch (id)
        {
        // Dialog 0 edits the begin date and dialog 1 the end date, and each opens at its
        // calendar's year and month.
        case 0:
            dialog = new YearMonthDialog(this, new BeginDateSetListener(this), beginCalendar.get(Calendar.YEAR),
                    beginCalendar.get(Calendar.MONTH));
            break;
        case 1:
            dialog = new YearMonthDialog(this, new EndDateSetListener(this), endCalendar.get(Calendar.YEAR),
                    endCalendar.get(Calendar.MONTH));
            break;
        default:
            // Any other id falls back to Activity, which returns null by default.
            dialog = super.onCreateDialog(id);
            break;
        }
        return dialog;
    }
}
