/*
 * Hosts the app's four main tabs and routes the global events that switch between them. Tabs are
 * swapped by hiding and showing fragments inside one container. The bottom bar, event-bus
 * listeners and onResume all funnel into switchTab, and `currentFragment` records which tab is
 * visible. The privacy agreement stored in SPUtils decides whether startup work runs now or only
 * after the user accepts. On resume, a stored server version that differs from the app's version
 * starts a delayed check of the clipboard code, which may end in an import dialog.
 */
package cn.i5.bb.birthday.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseActivity
import cn.i5.bb.birthday.constant.AppManager
import cn.i5.bb.birthday.databinding.ActivityMainBinding
import cn.i5.bb.birthday.db.DBCore
import cn.i5.bb.birthday.dialog.DialogUtil
import cn.i5.bb.birthday.http.ApiCode
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.http.request
import cn.i5.bb.birthday.ui.create.CreateTaskActivity
import cn.i5.bb.birthday.ui.main.calendar.CalendarFragment
import cn.i5.bb.birthday.ui.main.found.FoundFragment
import cn.i5.bb.birthday.ui.main.home.HomeFragment
import cn.i5.bb.birthday.ui.main.home.HomeViewModel
import cn.i5.bb.birthday.ui.main.home.kl.KlImportDialog
import cn.i5.bb.birthday.ui.main.mine.MineFragment
import cn.i5.bb.birthday.umeng.NotificationClickReceiver
import cn.i5.bb.birthday.utils.AppUtils
import cn.i5.bb.birthday.utils.BuildJsonObjectUtil
import cn.i5.bb.birthday.utils.InitializeThird
import cn.i5.bb.birthday.utils.ListUtils
import cn.i5.bb.birthday.utils.PostHttpUtils
import cn.i5.bb.birthday.utils.SPUtils
import cn.i5.bb.birthday.utils.StringUtils
import cn.i5.bb.birthday.utils.gone
import cn.i5.bb.birthday.utils.visible
import com.alibaba.fastjson.JSONObject
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.commonsdk.UMConfigure
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.Timer
import java.util.TimerTask
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import splitties.init.appCtx

/**
 * 首页
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityMainBinding.inflate(layoutInflater) }

    /**
     * Shared with the tab fragments through the activity scope; only the clipboard code query
     * below uses it here.
     */
    private val mViewModel: HomeViewModel by viewModels()
    /**
     * Time of the last back press that showed the exit toast; 0 means the next press always shows
     * it.
     */
    private var exitTime = 0L
    /**
     * Time of the last Home tap, compared against `duration` to detect a double tap.
     */
    private var lastClick = 0L
    /**
     * Created in onResume and cancelled in onPause, so at most one delayed code check is pending
     * at a time.
     */
    private var klTimer: Timer? = null
    private var currentFragment: Fragment? = null
    /**
     * Tab index saved by an event listener and applied again in onResume, then cleared to null.
     */
    private var todoChangeFragment: Int? = null

    /**
     * Indexes line up with itemIds, so fragments[i] belongs to menu item itemIds[i].
     */
    private val fragments = arrayOf(HomeFragment(), CalendarFragment(), FoundFragment(), MineFragment())
    private val itemIds = arrayOf(R.id.navigation_home, R.id.navigation_calendar, R.id.navigation_found, R.id.navigation_mine)
    private val duration = 200 // 点击间隔

    companion object {
        @JvmStatic
        fun start(context: Context, pushBundle: Bundle) {
            context.startActivity(Intent(context, MainActivity::class.java).putExtra("pushBundle", pushBundle))
        }
    }

    /**
     * Removes any fragments that the system restored into the container, so only the fresh
     * instances in `fragments` are ever shown.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // A recreated activity gets back the tab fragments it had; the new ones take their place.
            supportFragmentManager.fragments.filter { it.id == R.id.fragment_container }
                .forEach { supportFragmentManager.beginTransaction().remove(it).commitNow() }
        }
        // Set by start(); it is present only when the activity was opened from a notification tap.
        val extras = intent.getBundleExtra("pushBundle")
        if (extras != null) {
            NotificationClickReceiver.notification(this, extras)

        }

        binding.navView.itemIconTintList = null // 显示图标原色
        binding.navView.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.navigation_home -> {
                    // 点击Home两次，就唤起回到今天
                    if (System.currentTimeMillis() - lastClick < duration) {
                        LiveEventBus.get<String>("go_today").post("")
                    }
                    lastClick = System.currentTimeMillis()
                    PostHttpUtils.reportLog(39, "首页", 0)
                    PostHttpUtils.umengStatical("1001")
                    switchTab(fragments[0])
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.navigation_calendar -> {
                    //友盟统计-切换到万年历tab
                    PostHttpUtils.umengStatical("1002")
                    switchTab(fragments[1])
                    PostHttpUtils.reportLog(43, "万年历", 1)
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.navigation_found -> {
                    PostHttpUtils.umengStatical("1003")
                    switchTab(fragments[2])
                    PostHttpUtils.reportLog(48, "发现", 0)
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.navigation_mine -> {
                    //友盟统计-切换到tab_my
                    PostHttpUtils.umengStatical("1004")
                    switchTab(fragments[3])
                    PostHttpUtils.reportLog(55, "我的", 0)
                    return@setOnNavigationItemSelectedListener true
                }
            }
            // Returning false for an unknown item leaves the bar's selection unchanged.
            return@setOnNavigationItemSelectedListener false
        }

        binding.ivAddition.setOnClickListener {
            AppUtils.vibrate() //震动
            PostHttpUtils.umengStatical("1005")
            PostHttpUtils.reportLog(47, "添加按钮", 1)
            // When the Home tab is hidden, the create screen always opens with type 0.
            if ((fragments[0] as HomeFragment).isHidden) {
                val intent = Intent(this, CreateTaskActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("type", 0)
                startActivity(intent)
                return@setOnClickListener
            }
            val intent = Intent(this, CreateTaskActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val tabPosition = (fragments[0] as HomeFragment).getTabPosition()
            // The Home tab position is lowered by one and clamped at zero. Positions 0 and 1 both
            // give 0, and position 2 gives 1.
            intent.putExtra("type", max(tabPosition - 1, 0))
            startActivity(intent)
        }

        // Startup work that needs consent runs only after the privacy flag is true. Declining
        // exits the app.
        if (!SPUtils.getInstance().getBoolean("is_agreed_privacy", false)) {
            DialogUtil.showUserPrivacyTips(this, {
                SPUtils.getInstance().put("is_agreed_privacy", true)
                BuildJsonObjectUtil.registerUid()
                // Adding Calendar first and then Home leaves Calendar added but hidden, with Home
                // shown and stored as currentFragment.
                switchTab(fragments[1])
                switchTab(fragments[0])
                UMConfigure.submitPolicyGrantResult(appCtx, true)
                InitializeThird.init()
                checkInfo()
            }, {
                AppManager.getAppManager().exit()
            }).show()
        } else {
            UMConfigure.submitPolicyGrantResult(appCtx, false)
            switchTab(fragments[1])
            switchTab(fragments[0])
            // 开始下载消息列表
            DBCore.getInstance().startDownloadNewsList()
            checkInfo()
        }

        refreshRedPoint()
    }

    /**
     * Loads config for business type 6 and stores birthday.androidVersion under "AV". A null value
     * is stored as "--", and a failed request leaves the old value untouched.
     */
    private fun checkInfo() {
        execute {
            val content = JSONObject().apply {
                put("businessType", 6)
                put("businessKey", 1)
            }
            val response = request({ it }) {
                BuildJsonObjectUtil.api.getConfig(content.toJSONString().toRequestBody(ApiCode.JSON))
            }
            if (response is ApiResult.Success) {
                val info = response.data.getJSONObject("birthday").getString("androidVersion")
                SPUtils.getInstance().put("AV", info ?: "--")
            }
        }
    }

    /**
     * Each step is its own asynchronous commit, while currentFragment changes at once. Switching
     * to the tab already shown still runs a hide and then a show on the same fragment.
     */
    private fun switchTab(fragment: Fragment) {
        currentFragment?.let {
            supportFragmentManager.beginTransaction().hide(it).commit()
        }
        if (fragment.isAdded) {
            supportFragmentManager.beginTransaction().show(fragment).commit()
        } else {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commit()
        }
        currentFragment = fragment
    }

    override fun observeLiveBus() {
        super.observeLiveBus()
        // 更改时间切换到万年历
        LiveEventBus.get("timeChanged", Long::class.javaObjectType).observe(this) {
            // The tab is switched now and again in onResume, in case the event arrived while the
            // activity was in the background.
            todoChangeFragment = 1
            binding.navView.selectedItemId = itemIds[1]
            switchTab(fragments[1])
        }
        // 添加后滑到首页
        LiveEventBus.get("task_add_item", String::class.java).observe(this) {
            // 添加一条后
            todoChangeFragment = 0
            binding.navView.selectedItemId = itemIds[0]
            switchTab(fragments[0])
        }
        // 消息未读数变动
        LiveEventBus.get("NewsCountChangeEvent", Int::class.javaObjectType).observe(this) {
            // Rechecks the unread count from the database whenever the count-change event fires.
            refreshRedPoint()
        }
    }

    /**
     * 刷新红点
     */
    private fun refreshRedPoint() {
        // The red dot is visible only when the unread count is above zero.
        DBCore.getInstance().queryAllUnReadCount().let {
            if (it > 0) binding.rlRedPoint.visible() else binding.rlRedPoint.gone()
        }
    }


    /**
     * 不改变导航栏颜色
     */
    override fun upNavigationBarColor() {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // Two back presses within 2000 ms exit. Presses at t and t+1500 exit; presses at t and
            // t+2500 show the toast again instead.
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(applicationContext, "再按一次退出程序", Toast.LENGTH_SHORT).show()
                exitTime = System.currentTimeMillis()
            } else {
                AppManager.getAppManager().exit()
            }
            // Returning true consumes the back key, so the default finish never runs.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Stops a pending code check, so it cannot fire after the user has left the screen.
        klTimer?.cancel()
        klTimer = null
    }

    override fun onResume() {
        super.onResume()
        // The let block returns the index, so a non-null result means a pending switch was applied
        // and can be cleared.
        if (todoChangeFragment?.let {
                binding.navView.selectedItemId = itemIds[it]
                switchTab(fragments[it])
                it
            } != null) {
            todoChangeFragment = null
        }
        if (SPUtils.getInstance().getBoolean("is_agreed_privacy", false)) {
            val version = SPUtils.getInstance().getString("AV", "")
            // An empty "AV" means checkInfo has not stored a version yet, so no check is
            // scheduled. A stored "--" is not empty and still schedules one.
            if (version.isNotEmpty() && version != AppUtils.getAppVersionName()) {
                klTimer?.cancel()
                klTimer = Timer()
                // TimerTask.run executes on the Timer's own thread 2000 ms after resume. The
                // LiveData observe call is therefore launched on the Main dispatcher.
                klTimer?.schedule(object : TimerTask() {
                    override fun run() {
                        // Returns early when no code is found, so no query is sent.
                        val code = StringUtils.getBirthdayPwd()
                        if (StringUtils.isEmpty(code))
                            return
                        CoroutineScope(Dispatchers.Main).async {
                            mViewModel.queryKl(code).observe(this@MainActivity) { result ->
                                if (result is ApiResult.Success) {
                                    // The code is skipped when it belongs to the current user or
                                    // its status is 1. In both cases the clipboard is left as it
                                    // is.
                                    if (result.data.ownFlag) { // 自己的口令，不弹口令导入框
                                        return@observe
                                    }
                                    if (result.data.status == 1) { // 状态为1时不弹口令导入框
                                        return@observe
                                    }
                                    // The clipboard is cleared before the empty-rows test, so a
                                    // valid code with no rows is consumed without showing a
                                    // dialog.
                                    AppUtils.clearClipboard(appCtx)
                                    if (!ListUtils.isEmpty(result.data.rows)) {
                                        KlImportDialog(this@MainActivity, code, result.data).show()
                                    }
                                }
                            }
                        }
                    }
                }, 2000)
            }
        }
    }

}
