/*
 * Forwards a tap on DialogBuilder's confirm button to the builder's positive listener, passing the
 * dialog and BUTTON_POSITIVE.
 */
package cn.org.obbenia.fund.uc;

import android.content.DialogInterface;
import android.view.View;

final class PositiveClickListener implements View.OnClickListener {
    private DialogBuilder builder;
    private CustomDialog dialog;

    PositiveClickListener(DialogBuilder builder, CustomDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The listener field is read at tap time, and build() attaches this only when it was
        // non-null.
        builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }

}
