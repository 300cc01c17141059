/*
 * Base activity for view-binding screens. In onCreate it disables autofill, forces day mode, sets
 * up the ImmersionBar status bar, inflates the subclass binding, runs the subclass hooks, and then
 * registers the activity with AppManager. It keeps a `front` flag in step with lifecycle callbacks
 * and reports page start and end to MobclickAgent. It owns two independent loading dialogs. It
 * also acts as the listener for a SmartRefreshLayout: it keeps a page counter that subclasses read
 * in refreshData, and it closes the gesture through finishRefresh. Coroutines started through
 * execute default to this activity's MainScope, which onDestroy cancels.
 */
package cn.i5.bb.birthday.base

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.AttributeSet
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding

import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.constant.AppManager
import cn.i5.bb.birthday.constant.Theme
import cn.i5.bb.birthday.dialog.SimpleLoadingDialog
import cn.i5.bb.birthday.utils.ColorUtils
import cn.i5.bb.birthday.utils.applyBackgroundTint
import cn.i5.bb.birthday.utils.disableAutoFill
import cn.i5.bb.birthday.utils.getStatusBarHeight
import cn.i5.bb.birthday.utils.hideSoftInput
import cn.i5.bb.birthday.utils.LogUtils
import cn.i5.bb.birthday.utils.PermissionsUtils
import cn.i5.bb.birthday.utils.visible
import cn.i5.bb.birthday.utils.theme.getBackgroundColor
import cn.i5.bb.birthday.utils.theme.getPrimaryColor
import cn.i5.bb.birthday.view.TitleBar
import cn.i5.bb.birthday.view.refresh.refreshheader.SmartRefreshViewFooter
import cn.i5.bb.birthday.view.refresh.refreshheader.SmartRefreshViewHeader

import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.OSUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.umeng.analytics.MobclickAgent

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

import splitties.init.appCtx

/**
 * Of these constructor options, the shown code reads fullScreen (passed to the TitleBar) and theme
 * (read by initTheme).
 */
abstract class BaseActivity<VB : ViewBinding>(
    val fullScreen: Boolean = true,
    private val theme: Theme = Theme.Auto,
    private val toolBarTheme: Theme = Theme.Auto,
    private val transparent: Boolean = false,
    private val imageBg: Boolean = true
) : AppCompatActivity(), CoroutineScope by MainScope(),
    OnRefreshLoadMoreListener {

    /**
     * Assigned in initImmersionBar during onCreate and used later by the navigation-bar observer,
     * so reading it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var mImmersionBar: ImmersionBar
    /**
     * Its root is passed to setContentView inside onCreate, so the subclass must be able to
     * produce the binding by that point, for example through a lazy inflate.
     */
    protected abstract val binding: VB
    var contentLoadingProgressBar: ProgressDialog? = null
    /**
     * Set true by onCreateView, onCreate, onNewIntent and onResume, and set false by onPause and
     * onDestroy, so it roughly tracks whether the screen is in the foreground.
     */
    var front = false
    private var mRefreshLayout: SmartRefreshLayout? = null

    /**
     * Wraps block in Coroutine.async. Unless overridden, it runs on Dispatchers.IO inside this
     * activity's MainScope, so the work is cancelled with the activity.
     */
    fun <T> execute(
        scope: CoroutineScope = this,
        context: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> T
    ): Coroutine<T> {
        return Coroutine.async(scope, context) {
            block()
        }
    }

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        front = true
        return super.onCreateView(parent, name, context, attrs)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Autofill is disabled and night mode pinned to MODE_NIGHT_NO before super.onCreate, so
        // the first configuration already uses these settings; setDefaultNightMode applies
        // process-wide.
        window.decorView.disableAutoFill()
        // 夜间模式
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        front = true
        super.onCreate(savedInstanceState)
        // The bar is initialised before setContentView, and onActivityCreated runs after it, so
        // subclasses can find their views.
        initImmersionBar()
        setContentView(binding.root)
        observeLiveBus()
        onActivityCreated(savedInstanceState)

        // Back buttons are optional: layouts without iv_back or tv_back get null from findViewById
        // and are skipped.
        findViewById<View>(R.id.iv_back)?.setOnClickListener {
            AppManager.getAppManager().finishThisActivity(this)
        }
        findViewById<View>(R.id.tv_back)?.setOnClickListener {
            AppManager.getAppManager().finishThisActivity(this)
        }
        AppManager.getAppManager().addActivity(this)
    }

    open fun observeLiveBus() {

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        front = true
    }

    abstract fun onActivityCreated(savedInstanceState: Bundle?)

    override fun onMultiWindowModeChanged(
        isInMultiWindowMode: Boolean,
        newConfig: Configuration
    ) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)
        // Passes fullScreen along so the title bar can adjust itself when multi-window mode
        // changes, then lets subclasses redo the system bars.
        findViewById<TitleBar>(R.id.title_bar)?.onMultiWindowModeChanged(
            isInMultiWindowMode,
            fullScreen
        )
        setupSystemBar()
    }

    open fun upBackgroundImage() {

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Explicit Dark or Light themes use their own style. Any other value picks Light when the
     * primary color is light and Dark otherwise. Every branch except Transparent also tints the
     * decor view with the background color.
     */
    open fun initTheme() {
        when (theme) {
            Theme.Transparent -> setTheme(R.style.AppTheme_Transparent)
            Theme.Dark -> {
                setTheme(R.style.AppTheme_Dark)
                window.decorView.applyBackgroundTint(getBackgroundColor(this))
            }
            Theme.Light -> {
                setTheme(R.style.AppTheme_Light)
                window.decorView.applyBackgroundTint(getBackgroundColor(this))
            }
            else -> {
                if (ColorUtils.isColorLight(getPrimaryColor(this))) setTheme(R.style.AppTheme_Light) else setTheme(
                    R.style.AppTheme_Dark
                )
                window.decorView.applyBackgroundTint(getBackgroundColor(this))
            }
        }
    }

    open fun fitStatusBar() {
        // Pushes root_view down by the status bar height so content is not drawn under a
        // transparent bar.
        findViewById<View>(R.id.root_view)?.setPadding(0, this.getStatusBarHeight(), 0, 0)
    }

    protected open fun isInitImmersionBar(): Boolean=true

    /**
     * When isInitImmersionBar returns false, only the dark status-bar font is applied before init.
     * Otherwise, fitsSystemWindows, the color resource from setStatusColor and pan-mode keyboard
     * handling are applied as well.
     */
    protected open fun initImmersionBar() {

        //在BaseActivity里初始化
        mImmersionBar = ImmersionBar.with(this)
        if (isInitImmersionBar()) {
            //设置共同沉浸式样式
            mImmersionBar.fitsSystemWindows(fitsSystemWindows())
                .statusBarDarkFont(statusBarDarkFont(), 0.2f)
                .statusBarColor(setStatusColor())
                .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
        mImmersionBar.statusBarDarkFont(statusBarDarkFont(), 0.2f)
        mImmersionBar.init()
        // Only on EMUI 3.1 or MIUI does it watch the system setting that hides the navigation bar,
        // so the bar layout can be rebuilt when the user toggles it.
        if ((OSUtils.isEMUI3_1() || OSUtils.isMIUI())) {
            contentResolver.registerContentObserver(
                Settings.System.getUriFor("navigationbar_is_min"),
                true,
                mNavigationStatusObserver
            )
        }
    }

    /**
     * 设置状态栏颜色
     */
    protected open fun setStatusColor(): Int {
        /**
         * 返回颜色值
         */
        return R.color.transparent
    }

    protected open fun statusBarDarkFont(): Boolean {
        /**
         * 返回状态栏字体颜色
         */
        return true
    }

    /**
     * Handler() binds to the current thread's looper; this property is built during construction
     * on the main thread, so onChange runs there. A setting value of 1 (navigation bar hidden)
     * just re-inits the bar. Any other value, including the default 0, re-inits with a transparent
     * status bar.
     */
    private val mNavigationStatusObserver: ContentObserver = object : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean) {
            if (Settings.System.getInt(contentResolver, "navigationbar_is_min", 0) == 1) {
                //设置了隐藏了底部虚拟按键
                mImmersionBar.init()
            } else {
                mImmersionBar.transparentStatusBar()
                    .fitsSystemWindows(fitsSystemWindows()).init()
            }
        }
    }

    open fun setupSystemBar() {
    }

    open fun upNavigationBarColor() {
    }

    override fun onDestroy() {
        // Dismisses the loading dialog before the window goes away. cancel() then stops every
        // coroutine still running in this activity's MainScope.
        closeDialog()
        super.onDestroy()
        front = false
        cancel()
    }

    override fun onPause() {
        super.onPause()
        LogUtils.d("MobclickAgent.onPageEnd",this::class.java.name)
        // Uses the runtime class name, so each subclass is reported as its own page, and this end
        // pairs with the start in onResume.
        MobclickAgent.onPageEnd(javaClass.name)
        front = false
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("MobclickAgent.onPageStart",this::class.java.name)
        MobclickAgent.onPageStart(javaClass.name)
        front = true
    }

    /**
     * ProgressDialog.show both creates and displays the dialog. Later calls reuse the same
     * instance and only show it again, always as non-cancelable.
     */
    open fun showHUD() {
        if (contentLoadingProgressBar == null) {
            contentLoadingProgressBar = ProgressDialog.show(this, "", "正在加载...", true)
        }
        contentLoadingProgressBar?.setCancelable(false)
        contentLoadingProgressBar?.show()
    }

    /**
     * The message is used only when the dialog is first created. If an earlier call already made
     * it, the old text stays.
     */
    open fun showHUD(str: String) {
        if (contentLoadingProgressBar == null) {
            contentLoadingProgressBar = ProgressDialog.show(this, "", str, true)
        }
        contentLoadingProgressBar!!.show()
    }

    /**
     * Dismisses but keeps the instance, so the next showHUD shows the same dialog again.
     */
    open fun hideHUD() {
        if (contentLoadingProgressBar != null) {
            contentLoadingProgressBar!!.dismiss()
        }
    }

    /**
     * Final so the menu always goes through onCompatCreateOptionsMenu, which subclasses override
     * instead.
     */
    final override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return onCompatCreateOptionsMenu(menu)
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        return super.onMenuOpened(featureId, menu)
    }

    open fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow finishes the activity with its shared-element transition, and the
        // menu item is consumed without reaching subclasses.
        if (item.itemId == android.R.id.home) {
            supportFinishAfterTransition()
            return true
        }
        return onCompatOptionsItemSelected(item)
    }

    open fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    /**
     * Makes iv_menu visible, sets its image and routes taps to menuClick. Every call is a no-op
     * when the layout has no iv_menu.
     */
    open fun setMenuImg(resId: Int) {
        findViewById<ImageView>(R.id.iv_menu)?.visible()
        findViewById<ImageView>(R.id.iv_menu)?.setImageResource(resId)
        findViewById<ImageView>(R.id.iv_menu)?.setOnClickListener {
            menuClick()
        }
    }

    open fun menuClick() {

    }

    /**
     * Collects only the permissions not yet granted and requests just those under questCode. For
     * example, with three permissions of which one is denied, it requests that one and returns
     * false. A null or fully granted array returns true without any request.
     */
    open fun isPermissionsAllGranted(permArray: Array<String>?, questCode: Int): Boolean {

        val permissionList: MutableList<String> = ArrayList()
        if (permArray != null) {
            for (i in permArray.indices) {
                if (checkSelfPermission(permArray[i]) != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(permArray[i])
                }
            }
        }

        if (permissionList.size != 0) {
            requestPermissions(permissionList.toTypedArray(), questCode)
            return false
        }
        return true
    }

    /**
     * Used by the showDialog family and separate from the ProgressDialog behind showHUD.
     */
    private var loadingDialog: SimpleLoadingDialog? = null

    open fun showDialog() {
        showDialog(getString(R.string.waiting), true)
    }

    open fun isShowingLoadingDialog():Boolean{
        return loadingDialog!=null&&(loadingDialog?.isShowing()?:false)
    }

    /**
     * A dialog that is showing is first closed, which nulls it, so a fresh one is built. A dialog
     * that exists but is hidden is reused with new tips and cancelability.
     */
    open fun showDialog(tips: String?, cancelable: Boolean) {
        if (null != loadingDialog && loadingDialog!!.isShowing) {
            closeDialog()
        }
        if (loadingDialog == null) {
            loadingDialog = SimpleLoadingDialog(this)
        }
        loadingDialog?.setDialogTips(tips)
        loadingDialog?.setCancelable(cancelable)
        loadingDialog?.show()
    }

    /**
     * Creates the dialog with the extra true flag only when no instance exists. A hidden instance
     * made by the other overload is reused as is, and this path is always non-cancelable.
     */
    open fun showDialog(tips: String?) {
        if (null != loadingDialog && loadingDialog!!.isShowing) {
            closeDialog()
        }
        if (loadingDialog == null) {
            loadingDialog = SimpleLoadingDialog(this, true)
        }
        loadingDialog?.setDialogTips(tips)
        loadingDialog?.setCancelable(false)
        loadingDialog?.show()
    }

    open fun showDialog(cancelable: Boolean) {
        showDialog(getString(R.string.waiting), cancelable)
    }

    /**
     * Dismisses and drops the dialog only while it is showing. A hidden instance is kept for
     * reuse.
     */
    open fun closeDialog() {
        if (null != loadingDialog && loadingDialog!!.isShowing) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    open fun setTitle(title: String) {
        findViewById<AppCompatTextView>(R.id.tv_title)?.text = title
    }

    open fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards every result to the shared PermissionsUtils instance, which handles the outcome
        // for requests made through it.
        PermissionsUtils.getInstance().onRequestPermissionsResult(
            this,
            requestCode, permissions, grantResults
        )
    }


    /**
     * One-based page index: onRefresh resets it to 1 and onLoadMore increments it. For example,
     * two load-mores after a refresh leave it at 3.
     */
    var mPageNum = 1
    /**
     * Keeps the layout so finishRefresh can close it later. Load-more starts disabled until
     * finishRefresh reports a non-last page. With isAuto set, autoRefresh(1000) triggers onRefresh
     * after a one-second delay.
     */
    open fun initRefresh(refreshLayout: SmartRefreshLayout, isAuto: Boolean) {
        mRefreshLayout = refreshLayout
        val refreshViewHeader = SmartRefreshViewHeader(appCtx)
        refreshViewHeader.setSmartRefreshViewColor(R.color.color_ff8000)
        val refreshViewFooter = SmartRefreshViewFooter(appCtx)
        refreshViewFooter.setSmartRefreshViewColor(R.color.color_ff8000)
        refreshLayout.setRefreshHeader(refreshViewHeader as RefreshHeader)
        refreshLayout.setRefreshFooter(refreshViewFooter as RefreshFooter)
        refreshLayout.setDisableContentWhenRefresh(false)
        refreshLayout.setDisableContentWhenLoading(false)
        refreshLayout.setHeaderHeight(80f)
        refreshLayout.setHeaderTriggerRate(0.5f)
        refreshLayout.setEnableOverScrollDrag(true)
        refreshLayout.setEnableScrollContentWhenLoaded(true)
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshLoadMoreListener(this)
        if (isAuto)
            refreshLayout.autoRefresh(1000)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPageNum = 1
        refreshData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPageNum++
        refreshData()
    }

    /**
     * Called with mPageNum already updated. Subclasses load that page and then call finishRefresh.
     */
    protected open fun refreshData() {

    }

    /**
     * Returns at once before initRefresh has run. A value of 1 disables load-more, and any other
     * value enables it. Both the refresh and the load-more animations are finished, the latter
     * after a 100 ms delay, whichever gesture was active.
     */
    open fun finishRefresh(isLastPage: Int) {
        if (mRefreshLayout == null) return
        if (isLastPage == 1)
            mRefreshLayout?.setEnableLoadMore(false)
        else
            mRefreshLayout?.setEnableLoadMore(true)
        mRefreshLayout?.finishRefresh()
        mRefreshLayout?.finishLoadMore(100)
    }

    override fun finish() {
        // Hides the keyboard from the focused view while the window is still attached, then
        // removes this activity from AppManager's tracking after finishing.
        currentFocus?.hideSoftInput()
        super.finish()
        AppManager.getAppManager().finishActivity(this)
    }
}
