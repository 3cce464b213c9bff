/*
 * Forwards a tap on DialogBuilder's cancel button to the builder's negative listener, passing the
 * dialog and BUTTON_NEGATIVE.
 */
package cn.org.obbenia.fund.uc;

import android.content.DialogInterface;
import android.view.View;

final class NegativeClickListener implements View.OnClickListener {
    private DialogBuilder builder;
    private CustomDialog dialog;

    NegativeClickListener(DialogBuilder builder, CustomDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The listener field is read at tap time, and build() attaches this only when it was
        // non-null.
        builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }

}
