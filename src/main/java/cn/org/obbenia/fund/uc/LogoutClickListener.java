/*
 * Confirms logout from the title bar's dialog. It clears the session through AppUtils first, then
 * calls AppUtils.finishOtherActivities with MainActivity.
 */
package cn.org.obbenia.fund.uc;

import android.content.DialogInterface;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.fund.MainActivity;

final class LogoutClickListener implements DialogInterface.OnClickListener {
    private RightClickHandler handler;

    LogoutClickListener(RightClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppUtils.clearSession();
        AppUtils.finishOtherActivities(this.handler.titleControl.context, MainActivity.class);
    }

}
