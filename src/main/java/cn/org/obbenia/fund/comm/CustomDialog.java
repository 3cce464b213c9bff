/*
 * Builds a title-less dialog from the custom_dialog layout, holding a message and up to two
 * buttons. createDialog fills the views and stores the given DialogInterface listeners in package
 * fields. It wires each shown button to PositiveClickListener or NegativeClickListener, which call
 * the stored listener with which set to 0 and then dismiss. A null button text hides that button.
 */
package cn.org.obbenia.fund.comm;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.org.obbenia.R;

public final class CustomDialog extends Dialog implements DialogInterface {
	
	private String positiveText;
	/**
	 * Package-visible so PositiveClickListener can call it. When it is null, a click only
	 * dismisses.
	 */
	OnClickListener positiveListener;
	private String negativeText;
	OnClickListener negativeListener;
	private String message;
	private TextView messageView;
	private Button positiveButton;
	private Button negativeButton;
	private ImageView imageView;

	private CustomDialog(Context context) {
		super(context);
		// The no-title feature must be requested before setContentView, or the platform throws
		// AndroidRuntimeException.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.custom_dialog);

		this.findViewById(R.id.tvTitle);
		messageView = (TextView) this.findViewById(R.id.tvMsg);
		positiveButton = (Button) this.findViewById(R.id.btnOK);
		negativeButton = (Button) this.findViewById(R.id.btnCancel);
		imageView  = (ImageView) this.findViewById(R.id.imgPic);
		this.findViewById(R.id.layoutContent);
		
	}

	public static CustomDialog createDialog(Context context,
			String message, String positiveText,
			OnClickListener positiveListener) {
		// Gives a single-button dialog: null negative text hides the second button.
		return createDialog(context, message, positiveText, positiveListener, null,
				null);
	}

	public static CustomDialog createDialog(Context context,
			String message, String positiveText,
			OnClickListener positiveListener,
			String negativeText, OnClickListener negativeListener) {

		CustomDialog dialog = new CustomDialog(context); 
		
		dialog.message = message;
		dialog.messageView.setText(dialog.message);

		dialog.positiveText = positiveText;
		dialog.positiveListener = positiveListener;
		// With null text the button is set to GONE and gets no click handler, so the stored
		// listener is never called.
		if (dialog.positiveText != null) {
			dialog.positiveButton.setText(dialog.positiveText);
			dialog.positiveButton.setOnClickListener(new PositiveClickListener(
					dialog));
		} else {
			dialog.positiveButton.setVisibility(View.GONE);
		}

		dialog.negativeText = negativeText;
		dialog.negativeListener = negativeListener;
		if (dialog.negativeText != null) {
			dialog.negativeButton.setText(dialog.negativeText);
			dialog.negativeButton.setOnClickListener(new NegativeClickListener(
					dialog));
		} else {
			dialog.negativeButton.setVisibility(View.GONE);
		}
		
		return dialog;
	}
}
