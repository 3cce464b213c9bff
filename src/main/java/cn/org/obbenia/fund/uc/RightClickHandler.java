/*
 * Asks for logout confirmation when TitleControl's right image is tapped. Confirming runs
 * LogoutClickListener, and cancel only closes the dialog.
 */
package cn.org.obbenia.fund.uc;

import android.app.AlertDialog;

public class RightClickHandler {
    final TitleControl titleControl;

    RightClickHandler(TitleControl control) {
        this.titleControl = control;
    }

    public void showLogoutDialog() {
        new AlertDialog.Builder(titleControl.context)
                .setTitle("提示")
                .setMessage("确定要退出登录？")
                .setPositiveButton("确定", new LogoutClickListener(this))
                .setNegativeButton("取消", null).show();
    }

}
