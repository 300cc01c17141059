/*
 * A Handler bound to the constructing thread's looper that passes each message to a weakly held
 * callback. It never keeps the callback alive, and it silently drops messages once the callback is
 * collected.
 */
package cn.i5.bb.birthday.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class HandlerUtil extends Handler {
    private WeakReference<HandlerCallback> context;

    public HandlerUtil(HandlerCallback activity) {
        super(Looper.myLooper());
        context = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        HandlerCallback activity = this.context.get();
        if (activity != null) {
            activity.onMessageBack(msg);
        }
    }
}
