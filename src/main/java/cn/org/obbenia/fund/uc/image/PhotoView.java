/*
 * Each centerOn call builds a new Matrix from the current sizes, so calls replace one another
 * instead of stacking. A later size change is not followed until centerOn runs again.
 */
package cn.org.obbenia.fund.uc.image;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 可缩放的图片控件: shows its image as laid out until centerOn zooms and pans it through the
 * image matrix.
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Puts the point (fx, fy), given as fractions 0..1 of the image's width and height, at the
     * view's centre. zoom 1 is the scale at which the whole image just fits the view.
     */
    public void centerOn(float fx, float fy, float zoom) {
        Drawable d = getDrawable();
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();
        // Padding is excluded because ImageView draws inside it, so the matrix works in the
        // content box. Call this after layout: before it the width is 0 and the scale becomes 0.
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        // Example: a 400x300 content box with an 800x600 image gives min(0.5, 0.5) * zoom 2 = 1.0.
        // With fx 0.25 and fy 0.5 the translation is (200 - 200, 150 - 300) = (0, -150), which
        // puts image point (200, 300) at the box centre.
        float scale = Math.min((float) vw / dw, (float) vh / dh) * zoom;
        Matrix m = new Matrix();
        m.setScale(scale, scale);
        m.postTranslate(vw / 2f - fx * dw * scale, vh / 2f - fy * dh * scale);
        // ImageView only uses the image matrix in MATRIX mode, so the scale type is set before the
        // matrix.
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(m);
    }
}
