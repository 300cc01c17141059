/*
 * Base fragment that gives subclasses a main-thread coroutine scope, a toolbar menu hookup, paged
 * pull-to-refresh and a reusable loading dialog. onViewCreated runs onFragmentCreated and then
 * observeLiveBus. After a subclass passes its layout to initRefresh, a refresh resets mPageNum to
 * 1 and a load-more raises it by one. Both then call refreshData, which the subclass overrides.
 * When its data arrives, the subclass calls finishRefresh to stop the animations and decide
 * whether load-more stays on.
 */
package cn.i5.bb.birthday.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.dialog.SimpleLoadingDialog
import cn.i5.bb.birthday.view.refresh.refreshheader.SmartRefreshViewFooter
import cn.i5.bb.birthday.view.refresh.refreshheader.SmartRefreshViewHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import splitties.init.appCtx

/**
 * Delegates CoroutineScope to MainScope, so coroutines launched here run on the main dispatcher
 * until onDestroy cancels them; the fragment itself is also the listener that initRefresh
 * registers.
 */
abstract class BaseFragment(layoutID: Int) : Fragment(layoutID), CoroutineScope by MainScope(), OnRefreshLoadMoreListener {

    private var loadingDialog: SimpleLoadingDialog? = null
    private var mRefreshLayout: SmartRefreshLayout? = null

    /**
     * Page to fetch, read by refreshData; for example, one refresh followed by two load-mores
     * leaves it at 3.
     */
    var mPageNum = 1

    var supportToolbar: Toolbar? = null
        set(value) {
            field = value
            if (null != value) {
                onCompatCreateOptionsMenu(value.menu)
                value.setOnMenuItemClickListener {
                    onCompatOptionsItemSelected(it)
                    // Every click is reported as handled, whatever the override does.
                    true
                }
            }
        }

    open fun onCompatCreateOptionsMenu(menu: Menu) {
    }
    open fun onCompatOptionsItemSelected(item: MenuItem) {
    }

    fun getMenuInflater(): MenuInflater {
        // Builds a new inflater on each call; requireContext throws when the fragment is not
        // attached.
        return SupportMenuInflater(requireContext())
    }

    abstract fun onFragmentCreated(view: View, savedInstanceState: Bundle?)

    open fun observeLiveBus() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onMultiWindowModeChanged()
        // Subclass setup runs before observers are registered.
        onFragmentCreated(view, savedInstanceState)
        observeLiveBus()
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        onMultiWindowModeChanged()
    }

    private fun onMultiWindowModeChanged() {

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        onMultiWindowModeChanged()
    }

    override fun onDestroy() {
        closeDialog()
        super.onDestroy()
        // Runs after super.onDestroy and cancels every coroutine started in this fragment's scope.
        cancel()
    }
    open fun initRefresh(refreshLayout: SmartRefreshLayout, isAuto: Boolean) {
        mRefreshLayout = refreshLayout
        val header = SmartRefreshViewHeader(appCtx)
        header.setSmartRefreshViewColor(R.color.color_ff8000)
        val footer = SmartRefreshViewFooter(appCtx)
        footer.setSmartRefreshViewColor(R.color.color_ff8000)

        refreshLayout.setRefreshHeader(header)
        refreshLayout.setRefreshFooter(footer)
        refreshLayout.setDisableContentWhenRefresh(false)
        refreshLayout.setDisableContentWhenLoading(false)
        refreshLayout.setHeaderHeight(80F)
        refreshLayout.setHeaderTriggerRate(0.5F)
        refreshLayout.setEnableOverScrollDrag(true)
        refreshLayout.setEnableScrollContentWhenLoaded(true)
        // Load-more starts off; finishRefresh turns it on for any response not flagged as the last
        // page.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshLoadMoreListener(this)
        // Starts a refresh after a 1000 ms delay, which then reaches onRefresh and refreshData.
        if(isAuto) refreshLayout.autoRefresh(1000)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPageNum = 1
        refreshData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Raised before refreshData, so starting from page 1 the first load-more asks for page 2.
        mPageNum++
        refreshData()
    }

    /**
     * Description : 重写的方法
     */
    protected open fun refreshData() {

    }

    /**
     * Description : 完成刷新
     */
    open fun finishRefresh(isLastPage: Int) {
        // Returns without effect when initRefresh was never called.
        if (null == mRefreshLayout) {
            return
        }
        // Only the value 1 disables load-more; 0 or any other number enables it.
        if (1 == isLastPage) {
            mRefreshLayout!!.setEnableLoadMore(false)
        }else {
            mRefreshLayout!!.setEnableLoadMore(true)
        }

        mRefreshLayout!!.finishRefresh()
        // Both finish calls run whichever gesture started the load; the load-more one ends after
        // 100 ms.
        mRefreshLayout!!.finishLoadMore(100)
    }

    open fun showDialog() {
        showDialog(getString(R.string.waiting), true)
    }

    open fun isShowingLoadingDialog() = loadingDialog?.isShowing == true

    open fun showDialog(tips: String?, cancelable: Boolean) {
        // A showing dialog is dismissed and its reference dropped, so a new SimpleLoadingDialog is
        // built below.
        if (loadingDialog?.isShowing == true) {
            closeDialog()
        }
        // A dialog that exists but is hidden is reused with the new tips and cancelable flag.
        if (null == loadingDialog) {
            loadingDialog = SimpleLoadingDialog(requireActivity())
        }
        loadingDialog?.setDialogTips(tips)
        loadingDialog?.setCancelable(cancelable)
        loadingDialog?.show()
    }

    /**
     * 显示加载动画，不可取消
     * @param tips
     */
    open fun showDialog(tips: String?) {
        if (loadingDialog?.isShowing == true) {
            closeDialog()
        }
        if (null == loadingDialog) {
            // The extra true argument applies only when a new dialog is built; a reused one keeps
            // how it was built.
            loadingDialog = SimpleLoadingDialog(requireActivity(),true)
        }
        loadingDialog?.setDialogTips(tips)
        loadingDialog?.setCancelable(false)
        loadingDialog?.show()
    }

    open fun showDialog(cancelable: Boolean) {
        showDialog(getString(R.string.waiting), cancelable)
    }

    open fun closeDialog() {
        // The reference is dropped only while the dialog is showing; a hidden one stays cached for
        // the next showDialog.
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

}
