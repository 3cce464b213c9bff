/*
 * A title bar with a left image, a title and a right image, configured from XML attributes. The
 * constructor inflates the layout, reads the title, image and visibility attributes, and creates
 * the two click handlers. A tap on the left image finishes the hosting activity through
 * LeftClickHandler, and a tap on the right image opens a logout confirmation through
 * RightClickHandler. Focus that lands on the root layout is passed on to the left image.
 */
package cn.org.obbenia.fund.uc;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.org.obbenia.AttrIds;
import cn.org.obbenia.R;

public class TitleControl extends LinearLayout
        implements View.OnClickListener,
        View.OnFocusChangeListener {
    private ImageView leftImage;  //已经绑定了点处理事件，关闭activity
    private ImageView rightImage;
    private TextView titleView;

    private int titleResId;
    private String titleText;

    private int leftImageResId;
    private int leftVisibility;

    private int rightImageResId;
    private int rightVisibility;

    private LeftClickHandler leftClickHandler;
    private RightClickHandler rightClickHandler;

    private View rootLayout;
    /**
     * Package-visible so the click handlers can reach it, and LeftClickHandler casts it to
     * Activity.
     */
    Context context;

    public TitleControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated views become children of this control and
        // findViewById below can find them.
        LayoutInflater.from(context).inflate(R.layout.title_control, this, true);
        this.context = context;
        leftImage = (ImageView) findViewById(R.id.imgLeft);
        rightImage = (ImageView) findViewById(R.id.imgRight);
        titleView = (TextView) findViewById(R.id.tvTitle);

        rootLayout = findViewById(R.id.layoutRoot);
        // 监听事件
        leftImage.setOnClickListener(this);
        rightImage.setOnClickListener(this);
        rootLayout.setOnFocusChangeListener(this);

        // 初始化属性
        TypedArray ta = context.obtainStyledAttributes(attrs, AttrIds.titleControlAttrs);
        // titleText is read both as a resource and as plain text; a resource id wins over literal
        // text.
        titleResId = ta.getResourceId(R.styleable.TitleControl_titleText, 0);
        titleText = ta.getString(R.styleable.TitleControl_titleText);

        // An empty or missing string leaves the layout's own title text in place.
        if (titleResId != 0) {
            titleView.setText(titleResId);
        } else if (titleText != null && !titleText.equals("")) {
            titleView.setText(titleText);
        }

        leftImageResId = ta.getResourceId(R.styleable.TitleControl_leftImage, 0);
        if (leftImageResId != 0) {
            leftImage.setImageResource(leftImageResId);
        }

        // The attribute is used directly as a View visibility, so its values must be VISIBLE (0),
        // INVISIBLE (4) or GONE (8).
        leftVisibility = ta.getInt(R.styleable.TitleControl_leftVisibility, View.VISIBLE);
        leftImage.setVisibility(leftVisibility);

        rightImageResId = ta.getResourceId(R.styleable.TitleControl_rightImage, 0);
        // 默认无此设置
        if (rightImageResId != 0) {
            rightImage.setImageResource(rightImageResId);
        }

        // The right image defaults to INVISIBLE, so it is hidden but still takes up space, unlike
        // GONE.
        rightVisibility = ta.getInt(R.styleable.TitleControl_rightVisibility, INVISIBLE);
        rightImage.setVisibility(rightVisibility);
        ta.recycle();

        // Each handler keeps a reference back to this control and reads its context when clicked.
        leftClickHandler = new LeftClickHandler(this);
        rightClickHandler = new RightClickHandler(this);
    }

    public TitleControl(Context context) {
        // With null attrs, obtainStyledAttributes returns defaults, so no title or images are set,
        // the left image is visible and the right one is invisible.
        this(context, null);
    }

    /**
     * 设置右边按钮的显示与隐藏
     */
    public final void setRightVisibility(int visibility) {
        // The field keeps the latest value in step with the view.
        rightVisibility = visibility;
        rightImage.setVisibility(visibility);
    }

    public final void setTitle(String title) {
        titleText = title;
        titleView.setText(title);
    }

    @Override
    public void onClick(View v) {
        // Only the two images use this listener, and any other id is ignored.
        switch (v.getId()) {
            case R.id.imgLeft:
                if (leftClickHandler != null) {
                    leftClickHandler.finishActivity();
                }
                break;
            case R.id.imgRight:
                if (rightClickHandler != null) {
                    rightClickHandler.showLogoutDialog();
                }
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // When the root layout gains focus, focus moves on to the left image.
        if (hasFocus) {
            switch (v.getId()) {
                case R.id.layoutRoot:
                    leftImage.requestFocus();
                    break;
            }
        }
    }
}
