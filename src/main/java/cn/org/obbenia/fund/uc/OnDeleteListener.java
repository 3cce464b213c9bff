/*
 * Receives the adapter position of the row whose swipe-revealed delete button was tapped.
 */
package cn.org.obbenia.fund.uc;

/**
 * ListViewItem删除接口
 */
public interface OnDeleteListener {
    void onDelete(int position);
}
