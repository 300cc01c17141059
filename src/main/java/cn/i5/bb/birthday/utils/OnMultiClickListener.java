/*
 * Subclasses implement onMultiClick, and onClick decides whether each click reaches it.
 */
package cn.i5.bb.birthday.utils;

import android.view.View;

/**
 * A click listener that lets through one click per MIN_CLICK_DELAY_TIME.
 */
public abstract class OnMultiClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 1000L;

    private long lastClickTime;

    protected abstract void onMultiClick(View view);

    @Override
    public void onClick(View view) {
        long now = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first click passes. A click 999 ms after the last one
        // that passed is dropped and does not restart the wait.
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onMultiClick(view);
        }
    }
}
