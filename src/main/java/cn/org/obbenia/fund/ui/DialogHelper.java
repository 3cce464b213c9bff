/*
 * Builds and shows app dialogs: a cancelable loading dialog made in code from an animated image
 * above a message, and a plain alert with a title and text. The loading dialog is kept in one
 * static field so that dismissLoading can close it later from anywhere. Each showLoading call
 * replaces that reference, so only the latest loading dialog is tracked.
 */
package cn.org.obbenia.fund.ui;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import cn.org.obbenia.R;

public final class DialogHelper {

	private static Dialog loadingDialog = null;

	/**
	 * 取消对话框显示
	 */
	public static void dismissLoading(){
		// Does nothing when no loading dialog has been shown yet or it is already hidden.
		if(loadingDialog != null && loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
	}

	/**
	 * 自定义loading提示对话框
	 */
	public static void showLoading(Context context, String message){
        LayoutParams textParams = new LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        LayoutParams imageParams = new LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        LinearLayout circleLayout = new LinearLayout(context);
        circleLayout.setBackgroundColor(Color.WHITE);
        circleLayout.setOrientation(LinearLayout.VERTICAL);
        // Margins are in pixels: the image gets space at the sides and top, and the text sits
        // under it with extra space below.
        textParams.setMargins(10, 5, 10, 15);
        imageParams.setMargins(35, 25, 35, 0);
        circleLayout.setGravity(Gravity.CENTER);
        ImageView loadingImage = new ImageView(context);
        loadingImage.setImageResource(R.drawable.icon_loading);
        TextView messageView = new TextView(context);
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
        loadingImage.startAnimation(anim);
        messageView.setText(message);
        loadingDialog = new Dialog(context, R.style.loading_dialog);
        // Cancelable, so the back key also closes it without dismissLoading.
        loadingDialog.setCancelable(true);
        circleLayout.addView(loadingImage, imageParams);
        circleLayout.addView(messageView, textParams);
        LayoutParams params = new LayoutParams(MATCH_PARENT, MATCH_PARENT);
        loadingDialog.setContentView(circleLayout, params);
        loadingDialog.show();
    }

	/**
	 * 通用dialog提示对话框
	 */
	public static void showMessage(Context context, String title, String message){
		// Shows at once with no buttons set.
		AlertDialog.Builder customBuilder = new AlertDialog.Builder(context);
        customBuilder.setTitle(title);
        customBuilder.setMessage(message);
        customBuilder.show();
    }
}
