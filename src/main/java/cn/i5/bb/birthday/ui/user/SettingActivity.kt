/*
 * Shows a settings screen with a cache-size row and a notification-permission row.
 * onActivityCreated wires the two row clicks and fills both labels through setData. onResume calls
 * setData again, so the status is re-read after the user returns from the system notification
 * settings. Clearing the cache asks for confirmation first, then cleans, re-reads the size and
 * shows a toast.
 */
package cn.i5.bb.birthday.ui.user

import android.os.Bundle
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseActivity
import cn.i5.bb.birthday.databinding.ActivitySettingBinding
import cn.i5.bb.birthday.dialog.DialogUtil
import cn.i5.bb.birthday.utils.AppUtils
import cn.i5.bb.birthday.utils.DataCleanManager
import cn.i5.bb.birthday.utils.toastOnUi
import splitties.init.appCtx

class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    // Inflated lazily without calling setContentView; the base class attaches the root view
    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivitySettingBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        setTitle("设置")
        fitStatusBar()

        binding.rlNotification.setOnClickListener {
            AppUtils.toSettingNotify(this)
        }

        // The size label is re-read right after cleaning inside the confirm callback, so it shows
        // the post-clean value without waiting for onResume.
        binding.rlClear.setOnClickListener {
            DialogUtil.showYesOrNoDialog(this, "确定要清除缓存吗？") {
                DataCleanManager.cleanInternalCache(appCtx)
                binding.tvCache.text = DataCleanManager.getCacheSize()
                toastOnUi(this, "缓存清理成功")
            }
        }

        setData()
    }

    private fun setData() {
        binding.tvCache.text = DataCleanManager.getCacheSize()
        // The status is queried fresh on each call rather than cached; the disabled state uses the
        // orange colour.
        if (AppUtils.isNotificationEnabled(this)) {
            binding.tvNotification.text = "已开启"
            binding.tvNotification.setTextColor(getColor(R.color.color_66808080))
        } else {
            binding.tvNotification.text = "未开启"
            binding.tvNotification.setTextColor(getColor(R.color.orange))
        }
    }

    /**
     * Notification permission can change while this screen is in the background, so both labels
     * are refreshed on every resume.
     */
    override fun onResume() {
        super.onResume()
        setData()
    }

    /**
     * Empty override, so the base class's navigation bar update does nothing on this screen.
     */
    override fun upNavigationBarColor() {
    }

}
