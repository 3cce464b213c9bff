/*
 * Click handler for the idleness check-out screen. Pressing btn_submit starts
 * IdlenessCheckOutConfirmActivity and finishes the current activity, so it is removed from the
 * back stack. Other view ids fall through the switch without effect.
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.view.View;

import cn.org.obbenia.R;

final class IdlenessCheckOutClickListener implements View.OnClickListener {
    private IdlenessCheckOutActivity activity;
    
    IdlenessCheckOutClickListener(IdlenessCheckOutActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_submit:
            Intent intent = new Intent(activity.context, IdlenessCheckOutConfirmActivity.class);
            activity.startActivity(intent);
            activity.finish();
            break;
        }
    }

}
