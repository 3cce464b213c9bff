/*
 * Supplies the title text and the target MqZhuanruListActivity to DateRangeQueryActivity.
 */
package cn.org.obbenia.fund;

public class MqZhuanruActivity extends DateRangeQueryActivity {
  @Override
  protected final String getTitleText() {
    return "转入账户";
  }

  @Override
  protected final Class getTargetClass() {
    return MqZhuanruListActivity.class;
  }
}
