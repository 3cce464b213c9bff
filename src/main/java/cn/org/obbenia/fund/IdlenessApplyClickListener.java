/*
 * Click handler for the idleness apply screen. A tap on btn_submit opens IdlenessFinishActivity
 * and finishes the apply activity, so Back does not return to it. Clicks from other view ids are
 * ignored.
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.view.View;

import cn.org.obbenia.R;

final class IdlenessApplyClickListener implements View.OnClickListener {
    private IdlenessApplyActivity activity;
    
    IdlenessApplyClickListener(IdlenessApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_submit:
            Intent intent = new Intent(activity.context, IdlenessFinishActivity.class);
            activity.startActivity(intent);
            activity.finish();
            break;
        }
    }

}
