/*
 * Menu screen for the personal medical account that supplies a page title and two array resource
 * ids to MenuSecondActivity. onItemSelected maps indexes 0 to 3 to four date-range query screens,
 * so those indexes must follow the entry order in the arrays. Any other index opens nothing.
 */
package cn.org.obbenia.fund;

import android.content.Intent;

import cn.org.obbenia.R;

public class MedicalQueryActivity extends MenuSecondActivity {

  @Override
  protected final String getPageTitle() {
    return "个人医疗账户";
  }

  @Override
  protected final int getIconArrayId() {
    return R.array.medical_query_items_image;
  }

  @Override
  protected final int getNameArrayId() {
    return R.array.medical_query_items_text;
  }

  @Override
  protected final void onItemSelected(int index) {
    Intent intent = null;

    switch (index) {
      case 0:
        intent = new Intent(activity, MqJiaofeiActivity.class);
        break;
      case 1:
        intent = new Intent(activity, MqZhuanruActivity.class);
        break;
      case 2:
        intent = new Intent(activity, MqDazhangActivity.class);
        break;
      case 3:
        intent = new Intent(activity, MqZhichuActivity.class);
        break;
    }

    if (intent != null) {
      startActivity(intent);
    }
  }
}
