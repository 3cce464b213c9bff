/*
 * A Dialog built with the R.style.mystyle style, which DialogBuilder uses for its confirm dialogs.
 */
package cn.org.obbenia.fund.uc;

import android.app.Dialog;
import android.content.Context;

import cn.org.obbenia.R;

/**
 * 自定义Dialog，实际没做什么特别的操作
 */
public final class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme) {
        super(context, R.style.mystyle);
    }

}
