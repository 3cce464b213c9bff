/*
 * Supplies the title text and the target MqJiaofeiListActivity to DateRangeQueryActivity.
 */
package cn.org.obbenia.fund;

public class MqJiaofeiActivity extends DateRangeQueryActivity {
  @Override
  protected final String getTitleText() {
    return "账户缴费";
  }

  @Override
  protected final Class getTargetClass() {
    return MqJiaofeiListActivity.class;
  }
}
