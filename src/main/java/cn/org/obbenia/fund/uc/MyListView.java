/*
 * A ListView that shows a delete button in a PopupWindow when a row is swiped left, and reports
 * that row to an OnDeleteListener when the button is tapped. dispatchTouchEvent records the
 * touch-down point and row, closes an open popup, and flags a swipe once leftward movement passes
 * the touch slop. While the flag is set, onTouchEvent shows the popup at the row's right edge and
 * clears the flag on lift. DeleteClickListener reads touchedPosition, deleteListener and
 * popupWindow, so they are package-visible.
 */
package cn.org.obbenia.fund.uc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.org.obbenia.R;

/**
 * 滑动弹出删除按钮的ListView
 */
public class MyListView extends ListView {

    PopupWindow popupWindow;
    int touchedPosition;
    private int downX;
    private int downY;
    private int moveX;
    private int moveY;
    /**
     * While this is true, onTouchEvent takes every event itself instead of letting the list scroll
     * or click.
     */
    private boolean swiping;
    private LayoutInflater inflater;
    private int touchSlop;
    private View touchedView;
    /**
     * This is measured once in the constructor so the popup can be centred on a row before it has
     * ever been shown.
     */
    private int popupHeight;
    private Button deleteButton;
    OnDeleteListener deleteListener;

    public MyListView(Context context, AttributeSet attr) {
        super(context, attr);
        inflater = LayoutInflater.from(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        View view = inflater.inflate(R.layout.delete_btn, null);
        deleteButton = (Button) view.findViewById(R.id.id_item_btn);
        popupWindow = new PopupWindow(view,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Measuring with UNSPECIFIED gives the content's natural size, since the popup has not
        // been laid out yet.
        popupWindow.getContentView().measure(
                View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupHeight = popupWindow.getContentView().getMeasuredHeight();
        popupWindow.getContentView().getMeasuredWidth();
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.deleteListener = onDeleteListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                // A touch-down while the popup is open only closes it. Returning false ends the
                // gesture here, so the list neither scrolls nor clicks for it.
                if (popupWindow.isShowing()) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    return false;
                } else {
                    // pointToPosition returns INVALID_POSITION (-1) when no row is under the
                    // finger. The child index is then negative, getChildAt returns null, and
                    // onTouchEvent checks for that.
                    touchedPosition = pointToPosition(downX, downY);
                    // The child index is the adapter position minus the first visible position.
                    // For example, with row 12 touched and row 10 first on screen, child 2 is
                    // used.
                    touchedView = getChildAt(touchedPosition
                            - getFirstVisiblePosition());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = x;
                moveY = y;
                int offsetX = moveX - downX;
                int offsetY = moveY - downY;
                // A swipe counts only when the finger has moved left by more than touchSlop and
                // stayed within touchSlop vertically. With a slop of 16, moving 20 px left and 5
                // px down qualifies.
                if (moveX < downX && Math.abs(offsetX) > touchSlop
                        && Math.abs(offsetY) < touchSlop) {
                    swiping = true;
                }
                break;
        }
        // Every event still goes through the normal dispatch, which passes it on to onTouchEvent.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean consumed = true;
        int action = ev.getAction();
        if (!swiping) {
            // 如果没有滑动的话就不处理这个事件。
            return super.onTouchEvent(ev);
        }
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // 手指下没有列表项时不弹出删除按钮
                if (touchedView == null) {
                    break;
                }
                // The popup's left edge sits at the row's right edge, with its middle level with
                // the row's middle. For a row at y=300 that is 100 high, with a popup 40 high, the
                // top is 300+50-20 = 330.
                int[] screenLocation = new int[2];
                touchedView.getLocationOnScreen(screenLocation);
                popupWindow.setAnimationStyle(R.style.popwindow_delete_btn_anim_style);
                popupWindow.update();
                popupWindow.showAtLocation(touchedView, Gravity.TOP
                                | Gravity.LEFT, screenLocation[0] + touchedView.getWidth(),
                        screenLocation[1] + touchedView.getHeight() / 2 - popupHeight
                                / 2);
                // The listener is attached again on each move, and it reads touchedPosition at tap
                // time.
                deleteButton.setOnClickListener(new DeleteClickListener(this));
                break;
            case MotionEvent.ACTION_UP:
                // Clearing the flag on lift lets the next gesture behave normally. The popup stays
                // open until the next touch-down or a delete.
                swiping = false;
                break;
            default:
                break;
        }
        // While swiping, every event is reported as consumed, so the list does not also scroll.
        return consumed;
    }

}
