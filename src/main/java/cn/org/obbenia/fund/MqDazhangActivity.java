/*
 * Supplies the title text and the target MqDazhangListActivity to DateRangeQueryActivity.
 */
package cn.org.obbenia.fund;

public class MqDazhangActivity extends DateRangeQueryActivity {
  @Override
  protected final String getTitleText() {
    return "打账记录";
  }

  @Override
  protected final Class getTargetClass() {
    return MqDazhangListActivity.class;
  }
}
