/*
 * Shows the splash layout, then opens MainActivity one second after creation.
 */
package cn.i5.bb.birthday.ui

import android.content.Intent
import android.os.Bundle
import cn.i5.bb.birthday.base.BaseActivity
import cn.i5.bb.birthday.databinding.ActivitySplashBinding
import java.util.Timer
import java.util.TimerTask

class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    override val binding by lazy { ActivitySplashBinding.inflate(layoutInflater) }
    private val timer = Timer()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The task runs on the Timer's own thread after 1000 ms and cancels the timer after
        // starting MainActivity, so it fires only once.
        timer.schedule(object : TimerTask() {
            override fun run() {
                startActivity(Intent(this@SplashActivity, MainActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
                timer.cancel()
            }
        }, 1000)
    }

    override fun onDestroy() {
        // Cancelling here drops a still-pending task, so leaving within the first second does not
        // launch MainActivity.
        timer.cancel()
        super.onDestroy()
    }

}
