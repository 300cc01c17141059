/*
 * Shows a URL in a WebView hosted by AgentWeb, launched through the companion start methods, which
 * put the URL, the title and optional extras into the intent. onActivityCreated reads those
 * extras, normalises the URL, sets up the loading layout and then builds the web view. The loading
 * layout's retry listener calls the same builder again after a network failure. The web view gets
 * a progress indicator, a download handler that sends the download URL to the system, and an
 * extended user agent. Its title is either fixed from the intent or taken from each page through
 * the WebChromeClient, and lifecycle callbacks are forwarded to the WebView.
 */
package cn.i5.bb.birthday.base

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.bean.ShareBean
import cn.i5.bb.birthday.constant.AppManager
import cn.i5.bb.birthday.databinding.ActivityBaseWebViewBinding
import cn.i5.bb.birthday.utils.NetworkUtils
import cn.i5.bb.birthday.view.LoadingLayout
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebIndicator
import kotlin.LazyThreadSafetyMode
import splitties.init.appCtx

/**
 * 通用的Web
 */
class BaseWebActivity : BaseActivity<ActivityBaseWebViewBinding>(), View.OnClickListener {
    private var mAgentWeb: AgentWeb? = null
    private var webView: WebView? = null
    private var llContent: LinearLayout? = null
    private var url: String = ""
    /**
     * Fixed title from the launching intent; when null, the title comes from each loaded page
     * instead.
     */
    private var title: String? = null

    private var loading: LoadingLayout? = null

    //进度
    private var webIndicator: WebIndicator? = null
    private var toolbar: RelativeLayout? = null
    private var tvWebTips: TextView? = null

    //require to share
    private var shareBean: ShareBean? = null

    // the layout is inflated here but not set as the content view
    override val binding: ActivityBaseWebViewBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityBaseWebViewBinding.inflate(layoutInflater)
    }


    companion object {
        fun start(context: Context, url: String?, title: String?) {
            val intent = Intent(context, BaseWebActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK lets these methods be called from a non-activity Context such
            // as the application; all three overloads use the same extra keys for the URL and the
            // title.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("news_url", url)
            intent.putExtra("web_title", title)
            context.startActivity(intent)
        }

        /**
         * 支持分享
         */
        fun start(context: Context, url: String?, title: String?, shareBean: ShareBean?) {
            val intent = Intent(context, BaseWebActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("news_url", url)
            intent.putExtra("web_title", title)
            // The ShareBean travels as a Serializable under the key share_url and is read back
            // with getSerializableExtra in onActivityCreated.
            intent.putExtra("share_url", shareBean)
            context.startActivity(intent)
        }

        /**
         * Web是否置为私有状态
         */
        fun start(context: Context, url: String?, title: String?, isPrivate: Boolean) {
            val intent = Intent(context, BaseWebActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("news_url", url)
            intent.putExtra("web_title", title)
            intent.putExtra("is_web_private", isPrivate)
            context.startActivity(intent)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        fitStatusBar()
        url = intent.getStringExtra("news_url") + ""
        if (!url.startsWith("http")) {
            url = "https://$url"
        }
        title = intent.getStringExtra("web_title")
        shareBean = intent.getSerializableExtra("share_url") as ShareBean?
        initView()
        initWebView()
    }

    private fun initView() {
        toolbar = findViewById(R.id.toolbar)
        llContent = binding.llAgentWeb
        loading = findViewById(R.id.loading)
        loading?.setErrorImage(R.drawable.icon_no_wifi)
            ?.setErrorText("无法连接网络，点击屏幕重试")
            ?.setRetryListener {
                // Retrying rebuilds the web view only when the loading layout reports status 0.
                if (loading?.getStatus() == 0) {
                    initWebView()
                }
            }
    }

    private fun initWebView() {
        if (NetworkUtils.isConnected(this)) {
            loading!!.showContent()

            //带进度Web
            webIndicator = WebIndicator(this)
            // Each call builds a new AgentWeb that fills llContent (-1 is MATCH_PARENT for both
            // width and height), uses webIndicator as its progress bar and then loads url.
            mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(llContent!!, LinearLayout.LayoutParams(-1, -1))
                    .setCustomIndicator(webIndicator!!)
                    .createAgentWeb()
                    .ready()
                    .go(url)

            webView = mAgentWeb?.webCreator?.webView
            webView?.apply {
                // Downloads are not handled in the app: the download URL is handed to the system
                // as a browsable VIEW intent, and the user agent, disposition, MIME type and
                // length are ignored.
                setDownloadListener({ url, userAgent, contentDisposition, mimetype, contentLength ->
                    val intent = Intent("android.intent.action.VIEW")
                    val contentUrl = Uri.parse(url)
                    intent.addCategory("android.intent.category.BROWSABLE")
                    intent.data = contentUrl
                    startActivity(intent)
                })
            }

            // When the intent carried a title, it is shown as is and the custom WebChromeClient is
            // not attached; without one, page titles from onReceivedTitle set the activity title.
            title?.apply {
                setTitle(this)
            } ?: run {
                webChromeClient.apply {
                    webView?.webChromeClient = this
                }
            }

            val settings = webView?.settings
            settings?.useWideViewPort = true
            setUA(settings!!)

            webView?.setLayerType(View.LAYER_TYPE_NONE, null)
        } else {
            loading!!.showError()
        }
        if (url.contains("mc.cn")) {

        }
    }

    var webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            // The page title 网页无法打开 is replaced by an empty title.
            if (title == "网页无法打开") {
                setTitle("")
            } else {
                setTitle(title)
            }
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            webIndicator?.setProgress(newProgress)
            // The bar hides only once loading reaches 100.
            if (newProgress == 100) {
                webIndicator!!.visibility = View.GONE
            } else {
                webIndicator!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Appends the device brand and model, the Android release, the app versionName and the real
     * screen size to the default user agent; for example, a 1080x2340 screen makes the string end
     * in /1080.2340.
     */
    private fun setUA(settings: WebSettings) {
        var version = ""
        var width = 0
        var height = 0
        try {
            version = appCtx.packageManager.getPackageInfo(appCtx.packageName, 0).versionName
            val point = Point()
            try {
                val currentActivity = AppManager.getAppManager().getCurrentActivity()
                // Any failure while reading the current activity's display is caught, which leaves
                // point at 0,0, so the size part becomes 0.0.
                currentActivity?.windowManager?.defaultDisplay?.getRealSize(point)
            } catch (e: Exception) {

            }
            width = point.x
            height = point.y
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        var defUA = settings.userAgentString
        defUA += ("    Android/" + Build.BRAND + Build.MODEL + "/" + Build.VERSION.RELEASE + "/" + version + "/" + width + "." + height)
        settings.userAgentString = defUA
    }

    override fun onClick(v: View?) {

    }

    override fun onPause() {
        // Each lifecycle callback reaches the WebView before the superclass handles it, and
        // onDestroy releases the WebView.
        webView?.onPause()
        super.onPause()
    }

    override fun onResume() {
        webView?.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        webView?.destroy()
        super.onDestroy()
    }
}
