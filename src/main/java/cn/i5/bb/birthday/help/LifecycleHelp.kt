/*
 * Writes one debug line through AppLog for each activity lifecycle step: the activity's simple
 * class name, then the step. Saving instance state writes nothing.
 */
package cn.i5.bb.birthday.help

import android.app.Activity
import android.app.Application
import android.os.Bundle
import cn.i5.bb.birthday.constant.AppLog

/**
 * Records each activity's lifecycle steps in AppLog while log recording is on.
 */
object LifecycleHelp : Application.ActivityLifecycleCallbacks {

    private fun record(activity: Activity, step: String) {
        // A line reads, for example, "MainActivity onResume".
        AppLog.putDebug("${activity.javaClass.simpleName} $step")
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        record(activity, "onCreate")
    }

    override fun onActivityStarted(activity: Activity) {
        record(activity, "onStart")
    }

    override fun onActivityResumed(activity: Activity) {
        record(activity, "onResume")
    }

    override fun onActivityPaused(activity: Activity) {
        record(activity, "onPause")
    }

    override fun onActivityStopped(activity: Activity) {
        record(activity, "onStop")
    }

    /**
     * Left empty, so state saves leave no log line.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        record(activity, "onDestroy")
    }
}
