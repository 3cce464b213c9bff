/*
 * Supplies the title text and the target MqZhichuListActivity to DateRangeQueryActivity.
 */
package cn.org.obbenia.fund;

public class MqZhichuActivity extends DateRangeQueryActivity {
  @Override
  protected final String getTitleText() {
    return "支出记录";
  }

  @Override
  protected final Class getTargetClass() {
    return MqZhichuListActivity.class;
  }
}
