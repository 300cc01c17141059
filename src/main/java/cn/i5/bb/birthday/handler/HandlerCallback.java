/*
 * Receiver for messages that HandlerUtil delivers on its looper's thread.
 */
package cn.i5.bb.birthday.handler;

import android.os.Message;

public interface HandlerCallback {
    /**
     * 返回处理message
     * @param msg
     */
    void onMessageBack(Message msg);
}
