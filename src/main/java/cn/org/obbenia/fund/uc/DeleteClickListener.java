/*
 * Handles a tap on MyListView's swipe-revealed delete button by reporting the row recorded at
 * touch-down, then closing the popup.
 */
package cn.org.obbenia.fund.uc;

import android.view.View;

final class DeleteClickListener implements View.OnClickListener {

    private MyListView listView;

    DeleteClickListener(MyListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onClick(View v) {
        // With no listener set, the tap does nothing and the popup stays open.
        if (listView.deleteListener != null) {
            listView.deleteListener.onDelete(listView.touchedPosition);
            listView.popupWindow.dismiss();
        }
    }

}
