/*
 * Collects a message and button settings through chained setters, then build() inflates the
 * confirm layout into a CustomDialog and wires it up. Each button is shown only when its text was
 * set, and a null text hides it. Button taps go through PositiveClickListener or
 * NegativeClickListener, which read this builder's listener fields when tapped. Tapping a button
 * only calls the supplied listener, and nothing here dismisses the dialog, so the listener has to
 * do that.
 */
package cn.org.obbenia.fund.uc;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.org.obbenia.R;

/**
 * 构建确认Dialog
 */
public final class DialogBuilder {

    /**
     * These are package-visible so PositiveClickListener and NegativeClickListener can read them
     * at tap time.
     */
    DialogInterface.OnClickListener positiveListener;
    DialogInterface.OnClickListener negativeListener;
    private Context context;
    private String negativeText;
    private String positiveText;
    private String message;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public final CustomDialog build() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        CustomDialog dialog = new CustomDialog(context, R.style.mystyle);
        // 不能点击外面让Dialog消失
        dialog.setCanceledOnTouchOutside(false);
        // The layout is inflated with no parent, so its size comes from the layout params passed
        // to addContentView below.
        View layout = inflater.inflate(R.layout.view_custom_dialog_comfirm, null);
        dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // set the dialog title
        ((TextView) layout.findViewById(R.id.title)).setText(null);
        // TextUtils.isEmpty(null) is true, so the title view is always hidden and the dialog shows
        // only the message and buttons.
        if (TextUtils.isEmpty(null)) {
            layout.findViewById(R.id.title).setVisibility(View.GONE);
        }

        // set the confirm button
        if (positiveText != null) {
            ((Button) layout.findViewById(R.id.positiveButton)).setText(positiveText);
            // 设置文字颜色
            ((Button) layout.findViewById(R.id.positiveButton)).setTextColor(0xFF1E90FF);
            // Without a listener the button is still shown but gets no click handler, so tapping
            // it does nothing.
            if (positiveListener != null) {
                layout.findViewById(R.id.positiveButton).setOnClickListener(new PositiveClickListener(this, dialog));
            }
        } else {
            // if no confirm button just set the visibility to GONE
            layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
        }

        // set the cancel button
        if (negativeText != null) {
            ((Button) layout.findViewById(R.id.negativeButton)).setText(negativeText);
            ((Button) layout.findViewById(R.id.negativeButton)).setTextColor(0xFF1E90FF);
            if (negativeListener != null) {
                layout.findViewById(R.id.negativeButton).setOnClickListener(new NegativeClickListener(this, dialog));
            }
        } else {
            // A null negative text hides the cancel button, so setting only a positive text gives
            // a one-button dialog.
            layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
        }

        // set the content message
        if (message != null) {
            ((TextView) layout.findViewById(R.id.message)).setText(message);
            ((TextView) layout.findViewById(R.id.message)).setMovementMethod(ScrollingMovementMethod.getInstance());
        }

        // The same inflated layout is set as the whole content view before the dialog is returned
        // unshown.
        dialog.setContentView(layout);
        return dialog;
    }

    /**
     * Each setter returns this so calls can be chained before build(), and values set after
     * build() do not change an existing dialog's texts.
     */
    public final DialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public final DialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public final DialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

}
