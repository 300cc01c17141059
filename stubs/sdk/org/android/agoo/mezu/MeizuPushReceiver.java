// Stand-in for the Meizu channel receiver of the Umeng push SDK (org.android.agoo.mezu), which no
// registry serves: the vendor push service is a host these machines lack, so what it sends is
// logged and dropped.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MeizuPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("MeizuPushReceiver", "no vendor push service here; dropped " + intent.getAction());
    }
}
