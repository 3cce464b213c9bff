package cn.org.obbenia.fund;

import android.view.View;

final class IdlenessCheckOutConfirmClickListener implements View.OnClickListener {
    private IdlenessCheckOutConfirmActivity activity;
    
    IdlenessCheckOutConfirmClickListener(
            IdlenessCheckOutConfirmActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        // paying is set first so that startRequest already sees it as true.
        activity.paying = true;
        activity.startRequest();
    }

}
