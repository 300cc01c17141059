/*
 * Shows a festival's detail page as a web page hosted in an AgentWeb container, with a title bar
 * that fades in as the page scrolls. The page URL comes either from the launching intent (html
 * plus bgImg) or from FestivalViewModel fetching details by id; either way showContent builds the
 * web view once the bean holds a non-empty html. The share button appears only after loading
 * reaches 100 percent. Its popup opens FestivalSolarTermActivity with either the background image
 * or a long screenshot of the page saved to the cache directory.
 */
package cn.i5.bb.birthday.ui.calendar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout

import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseActivity
import cn.i5.bb.birthday.databinding.ActivityFestivalDetailsH5Binding
import cn.i5.bb.birthday.dialog.share.FestivalH5SharePopupwindow
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.ui.calendar.bean.FestivalDetailsBean
import cn.i5.bb.birthday.ui.main.calendar.FestivalSolarTermActivity
import cn.i5.bb.birthday.utils.AppUtils
import cn.i5.bb.birthday.utils.ImageUtils
import cn.i5.bb.birthday.utils.JavaBitmapUtils
import cn.i5.bb.birthday.utils.NetworkUtils
import cn.i5.bb.birthday.utils.PostHttpUtils
import cn.i5.bb.birthday.utils.StringUtils
import cn.i5.bb.birthday.utils.getStatusBarHeight
import cn.i5.bb.birthday.utils.viewBindingActivity
import cn.i5.bb.birthday.view.LoadingLayout

import com.just.agentweb.AgentWeb
import com.just.agentweb.WebIndicator

import java.io.File

class FestivalDetailsH5Activity : BaseActivity<ActivityFestivalDetailsH5Binding>() {

    companion object {
        /**
         * Pass non-empty html and bgImg here to let the page load straight away without fetching
         * details by id; NEW_TASK lets a non-activity context start the page.
         */
        fun start(
            context: Context, id: Int, date: Long, containLunar: Boolean,
            html: String, bgImg: String,
        ) {
            val intent = Intent(context, FestivalDetailsH5Activity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("id", id)
            intent.putExtra("date", date)
            intent.putExtra("containLunar", containLunar)
            intent.putExtra("html", html)
            intent.putExtra("bgImg", bgImg)
            context.startActivity(intent)
        }

        /**
         * Without html, the page fetches the details for id through the view model before showing
         * anything.
         */
        fun start(context: Context, id: Int, date: Long, containLunar: Boolean) {
            val intent = Intent(context, FestivalDetailsH5Activity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("id", id)
            intent.putExtra("date", date)
            intent.putExtra("containLunar", containLunar)
            context.startActivity(intent)
        }

        /**
         * The timestamp is taken once, when the companion is first initialized, so the name stays
         * fixed for the life of the process.
         */
        val WEBVIEW_LONG_FILE_NAME = "${System.currentTimeMillis()}_webview_long_file_name.jpg"
    }

    override val binding by viewBindingActivity<ActivityFestivalDetailsH5Binding>()
    private val mViewModel: FestivalViewModel by viewModels()
    private var mBackView: View? = null
    private var mViewTitle: LinearLayout? = null
    private var mImgShare: ImageView? = null
    private var mViewBgTitle: View? = null
    private var mViewContent: LinearLayout? = null
    private var mWebView: WebView? = null
    private var mAgentWeb: AgentWeb? = null
    private var webIndicator: WebIndicator? = null
    private var mViewLoading: LoadingLayout? = null
    private var mFestivalId: Int = 0
    private var mDate: Long = 0
    private var mContainLunar: Boolean = false
    private var mBgImg: String? = null

    /**
     * Starts as an empty bean rather than null; the share handlers dereference its data with !!,
     * so it is replaced either by intent data or by a successful fetch.
     */
    private var mFestivalDetailsBean: FestivalDetailsBean? = FestivalDetailsBean()
    private var mFestivalH5SharePopupwindow: FestivalH5SharePopupwindow? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Must run before any WebView is created, so the whole document, not only the visible
        // part, can be drawn for the long screenshot.
        WebView.enableSlowWholeDocumentDraw()
        mBackView = binding.imgBack
        mViewTitle = binding.linearLayout
        mImgShare = binding.imgShare
        mImgShare?.visibility = View.GONE
        mViewBgTitle = binding.viewBgTitle
        mViewContent = binding.agentWeb
        mViewLoading = binding.loading

        // Width -1 matches the parent, and the height is set to the status bar height.
        mViewTitle?.layoutParams = ConstraintLayout.LayoutParams(-1, getStatusBarHeight())

        // Retrying only re-runs initWebView while the loading layout reports status 0.
        mViewLoading?.setErrorImage(R.drawable.icon_no_wifi)
            ?.setErrorText("无法连接网络，点击屏幕重试")?.setRetryListener{
            if (mViewLoading?.status == 0){
                initWebView()
            }
        }

        mImgShare?.setOnClickListener { v ->
            if (mFestivalH5SharePopupwindow == null){
                mFestivalH5SharePopupwindow = FestivalH5SharePopupwindow(this)
            }
            // Dismisses an open popup before showing it again, so it is never shown twice.
            if (mFestivalH5SharePopupwindow!!.isShowing){
                mFestivalH5SharePopupwindow?.dismiss()
            }
            mFestivalH5SharePopupwindow?.showPopupwindow(mImgShare){ v1->
                if (v1.id == R.id.tv_poster){
                    // 跳转海报
                    PostHttpUtils.reportLog(44, "分享海报", 1)
                    // The bean's bgImg may have been overwritten by an earlier screenshot, so the
                    // original image saved in showContent is restored first.
                    mFestivalDetailsBean!!.data.bgImg = mBgImg
                    FestivalSolarTermActivity.startAct(this, mFestivalDetailsBean, mFestivalId, mDate, mContainLunar,"")
                }else if (v1.id == R.id.tv_link){
                    // 长截屏
                    PostHttpUtils.reportLog(44, "分享图文", 1)
                    // Renders the whole page to a bitmap and writes it as a timestamp-named jpg in
                    // cacheDir; the bitmap is recycled whether or not saving worked. Only on
                    // success is the file path set as bgImg and id 0 passed on.
                    val bitmap = ImageUtils.longWebView(mWebView!!)
                    val imgFile = File(cacheDir, System.currentTimeMillis().toString() + ".jpg")
                    val isSave = JavaBitmapUtils.saveFile(bitmap, imgFile)
                    bitmap.recycle()
                    if (isSave) {
                        mFestivalDetailsBean!!.data.bgImg = imgFile.absolutePath
                        FestivalSolarTermActivity.startAct(this, mFestivalDetailsBean, 0, mDate, mContainLunar,"")
                    }
                }
            }
        }

        mBackView?.setOnClickListener { finish() }
        // Without extras, initWebView is never called and nothing loads.
        if (intent.extras != null) {
            mFestivalId = intent.getIntExtra("id", 0)
            mDate = intent.getLongExtra("date", 0)
            mContainLunar = intent.getBooleanExtra("containLunar", false)
            mContainLunar = intent.getBooleanExtra("containLunar", false)
            mContainLunar = intent.getBooleanExtra("containLunar", false)

            val html = intent.getStringExtra("html")
            val bgImg = intent.getStringExtra("bgImg")

            // Both extras must be non-empty; if either is missing, the bean stays empty and
            // initWebView fetches by id.
            if (StringUtils.isNotEmpty(html) && StringUtils.isNotEmpty(bgImg)) {
                val data = FestivalDetailsBean.DetailBean()
                data.html = html
                data.bgImg = bgImg
                mFestivalDetailsBean?.data = data
            }
            initWebView()
        }

    }

    private fun initWebView() {
        // When offline, the share button is hidden and the error view is shown; the retry listener
        // can re-enter here later.
        if (!NetworkUtils.isConnected(this)){
            mImgShare!!.visibility = View.GONE
            mViewLoading!!.showError()
            return
        }

        // If the intent already supplied html, the page shows at once and no fetch happens.
        if (showContent()) return

        mViewModel.getFestivalDetailById(mFestivalId, null)
        // Clears earlier observers first, so repeated retries do not stack observers that would
        // each call showContent. Only a Success result is handled; until then, the error view set
        // by the failed showContent call stays visible.
        mViewModel.mDetailsBeanLiveData.removeObservers(this)
        mViewModel.mDetailsBeanLiveData.observe(this) {
            // 处理数据
            if (it is ApiResult.Success){
                mFestivalDetailsBean = (it.data as FestivalDetailsBean)
                showContent()
            }
        }
    }

    /**
     * Returns true only when data.html is non-empty. Each true call builds a new AgentWeb inside
     * mViewContent and loads the html with "?mcv=" plus the app version name appended.
     */
    fun showContent():Boolean {
        val isContent = mFestivalDetailsBean?.let {
            it.data != null && !TextUtils.isEmpty(it.data.html)
        }?:false
        if (isContent){
            mBgImg = mFestivalDetailsBean!!.data.bgImg
            mViewLoading!!.showContent()
            webIndicator = WebIndicator(this)
            mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(
                    mViewContent!!,
                    LinearLayout.LayoutParams(-1, -1)
                )
                .setCustomIndicator(webIndicator!!)
                .createAgentWeb()
                .ready().go(mFestivalDetailsBean!!.data.html + "?mcv=" + AppUtils.getAppVersionName())
            mWebView = mAgentWeb?.webCreator?.webView
            mWebView?.webChromeClient = webChromeClient
            mWebView?.scrollBarSize = 0
            mWebView?.isHorizontalScrollBarEnabled = false
            mWebView?.isVerticalScrollBarEnabled = false
            mWebView?.settings?.useWideViewPort = true
            mWebView?.setLayerType(View.LAYER_TYPE_NONE, null)
            mWebView?.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                // 滚动事件
                val scrollY: Int = scrollY
                // Maps scroll position to a 0..1 alpha. Positions up to 10 give 0; positions from
                // 11 to 254 give scrollY/255, so 128 gives about 0.5; 255 and above give 1.
                val scale: Float = if (scrollY < 255) {
                    if (scrollY > 10) {
                        "" + scrollY
                    } else {
                        "0"
                    }
                } else {
                    "255"
                }.toFloat() / 255
                mViewBgTitle!!.alpha = scale
                mViewTitle!!.alpha = scale
            }
        }else{
            mViewLoading!!.showError()
        }
        return isContent
    }

    override fun onPause() {
        // The WebView is paused before the activity, and on resume it is resumed before the
        // activity.
        mWebView?.onPause()
        super.onPause()
    }

    override fun onResume() {
        mWebView?.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        // Releases the WebView created in showContent; this is a no-op if content never loaded.
        mWebView?.destroy()
        super.onDestroy()
    }

    var webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Only at full progress is the indicator hidden and sharing enabled, so the screenshot
            // is taken of a fully loaded page.
            if (newProgress == 100) {
                webIndicator!!.visibility = View.GONE
                mImgShare!!.visibility = View.VISIBLE
            }
        }
    }
}
