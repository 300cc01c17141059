/*
 * Callback fired once an image has finished loading, carrying no result.
 */
package cn.i5.bb.birthday.ui.calendar.interfaces;

public interface OnImageLoadListener {
    void onLoadComplete();
}
