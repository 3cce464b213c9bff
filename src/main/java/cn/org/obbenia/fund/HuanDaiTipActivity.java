/*
 * Shows the rules for changing the loan deduction order as HTML text, with a submit button handled
 * by HuanDaiTipClickListener. The rules are: one change per year while repaying the same house's
 * loan, requests only from the 1st to the 15th, the change takes effect in the month of the
 * request, and a warning that members who pay later may not fully use their fund.
 */
package cn.org.obbenia.fund;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.org.obbenia.R;

public class HuanDaiTipActivity extends BaseActivity
{
    private TextView tipText;

    private Button submitButton;

    /**
     * Built when the field is initialised, with this activity, before onCreate. It is attached to
     * the button only once the view exists.
     */
    private View.OnClickListener submitListener = new HuanDaiTipClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.huandai_tip);
        this.tipText = (TextView) this.findViewById(R.id.tv_msg);
        this.tipText
                .setText(Html
                        .fromHtml("<p>1、在偿还同一套房屋的购房贷款期间，每年（1月1日至12月31日）限变更一次扣款顺序；" +
                        " </P>" +
                        "<p>2、每月1日至15日期间可进行还贷委托提取扣款顺序变更；</p>" +
                        "<p>3、扣款顺序变更于申请当月生效；</p>" +
                        "<p>4、扣款顺序变更可能造成后扣款的人员无法充分使用公积金还贷等情况，请您慎重考虑是否进行变更！</p>"));

        this.submitButton = (Button) this.findViewById(R.id.btn_submit);
        // The listener is attached only after setContentView, because findViewById returns null
        // before then.
        this.submitButton.setOnClickListener(this.submitListener);
    }

}
