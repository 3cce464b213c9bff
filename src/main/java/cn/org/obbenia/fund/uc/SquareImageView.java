/*
 * An ImageView that draws with rounded corners and is always as tall as it is wide. draw renders
 * the normal image into an off-screen bitmap, erases the area outside a quarter-ellipse at each
 * corner, then copies the bitmap to the real canvas. When the view is inflated, the radii come
 * from XML attributes and default to 5 px. When it is built in code with no attributes, they are 5
 * dp.
 */
package cn.org.obbenia.fund.uc;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.org.obbenia.AttrIds;
import cn.org.obbenia.R;

/**
 * 圆角ImageView
 */
public class SquareImageView extends ImageView {

    private Paint cornerPaint;
    private Paint bitmapPaint;
    //四个圆角的半径
    private int radiusX = 5;
    /**
     * Each corner is a quarter of an ellipse with these horizontal and vertical radii, in pixels.
     */
    private int radiusY = 5;

    public SquareImageView(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, AttrIds.squareImageViewAttrs);
            // getDimensionPixelSize converts an XML dimension to pixels, but the default of 5 is
            // used as-is, in pixels.
            radiusX = ta.getDimensionPixelSize(R.styleable.SquareImageView_radiusX, radiusX);
            radiusY = ta.getDimensionPixelSize(R.styleable.SquareImageView_radiusY, radiusY);
            ta.recycle();
        } else {
            float density = context.getResources().getDisplayMetrics().density;
            // For views built in code, 5 dp is scaled to pixels, so at density 3.0 each radius
            // becomes 15. The compound assignment truncates back to an int.
            radiusX *= density;
            radiusY *= density;
        }
        cornerPaint = new Paint();
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setAntiAlias(true);
        // DST_OUT clears the destination wherever this paint draws, so the filled corner shapes
        // become transparent. The white colour only supplies full alpha.
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        bitmapPaint = new Paint();
        // A null xfermode means ordinary source-over drawing when the finished bitmap is copied.
        bitmapPaint.setXfermode(null);
    }

    @Override
    public void draw(Canvas canvas) {
        // A new ARGB_8888 bitmap on every draw gives an alpha channel the corner erasing can write
        // to. A width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas offscreenCanvas = new Canvas(bitmap);
        // Background and image are painted into the off-screen canvas, not directly to the screen.
        super.draw(offscreenCanvas);

        //左上角
        Path leftTopPath = new Path();
        // Each corner path runs along the two edges from one end of the corner to the other, then
        // back along the arc. The closed shape is the sliver between the corner point and the
        // curve.
        leftTopPath.moveTo(0, radiusY);
        leftTopPath.lineTo(0, 0);
        leftTopPath.lineTo(radiusX, 0);
        // The arc's bounds are twice the radii, so the quarter arc has radii radiusX by radiusY.
        // With radii of 10, this box spans 0..20.
        RectF leftTopRecF = new RectF(0, 0, radiusX << 1, radiusY << 1);
        // Angles run clockwise from the right. Starting at -90 (the top) and sweeping -90 goes
        // from (radiusX, 0) to (0, radiusY), where the path began.
        leftTopPath.arcTo(leftTopRecF, -90, -90);
        leftTopPath.close();
        offscreenCanvas.drawPath(leftTopPath, cornerPaint);


        //右上角
        Path rightTopPath = new Path();
        rightTopPath.moveTo(getWidth(), radiusY);
        rightTopPath.lineTo(getWidth(), 0);
        rightTopPath.lineTo(getWidth() - radiusX, 0);
        RectF rightTopRecF = new RectF(getWidth() - (radiusX << 1), 0, getWidth(), 0 + (radiusY << 1));
        rightTopPath.arcTo(rightTopRecF, -90, 90);
        rightTopPath.close();
        offscreenCanvas.drawPath(rightTopPath, cornerPaint);

        //左下角
        Path leftDownPath = new Path();
        leftDownPath.moveTo(0, getHeight() - radiusY);
        leftDownPath.lineTo(0, getHeight());
        leftDownPath.lineTo(radiusX, getHeight());
        RectF leftDownRecF = new RectF(0, getHeight() - (radiusY << 1), 0 + (radiusX << 1), getHeight());
        leftDownPath.arcTo(leftDownRecF, 90, 90);
        leftDownPath.close();
        offscreenCanvas.drawPath(leftDownPath, cornerPaint);

        //右下角
        Path rightDownPath = new Path();
        rightDownPath.moveTo(getWidth() - radiusX, getHeight());
        rightDownPath.lineTo(getWidth(), getHeight());
        rightDownPath.lineTo(getWidth(), getHeight() - radiusY);
        RectF rightDownRecF = new RectF(getWidth() - (radiusX << 1), getHeight() - (radiusY << 1), getWidth(), getHeight());
        rightDownPath.arcTo(rightDownRecF, 0, 90);
        rightDownPath.close();
        offscreenCanvas.drawPath(rightDownPath, cornerPaint);

        // The result, with transparent corners, is drawn onto the view's canvas.
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        // Recycling frees the pixel memory at once, since a new bitmap is made on every draw.
        bitmap.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is set to the measured width, so the view is square whatever height the layout
        // asked for.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

}
