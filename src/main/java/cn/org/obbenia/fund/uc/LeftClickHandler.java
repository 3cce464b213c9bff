/*
 * Finishes the activity that hosts a TitleControl, so the control's context must be an Activity.
 */
package cn.org.obbenia.fund.uc;

import android.app.Activity;

public class LeftClickHandler {
    final TitleControl titleControl;

    LeftClickHandler(TitleControl control) {
        this.titleControl = control;
    }

    public void finishActivity() {
        ((Activity) titleControl.context).finish();
    }

}
