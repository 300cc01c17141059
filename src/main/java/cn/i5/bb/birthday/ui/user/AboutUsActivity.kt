/*
 * Backs an about screen that routes taps on five views through one click handler. Depending on the
 * view id, a tap starts a WeChat share, opens this app's store listing, or opens an in-app web
 * page for the user agreement, the privacy policy or the filing site. The version label is filled
 * from AppUtils. launchAppDetail builds a market intent and swallows any failure to launch it.
 */
package cn.i5.bb.birthday.ui.user

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseActivity
import cn.i5.bb.birthday.base.BaseWebActivity
import cn.i5.bb.birthday.databinding.ActivityAboutBinding
import cn.i5.bb.birthday.http.RetrofitManager
import cn.i5.bb.birthday.utils.AppUtils
import cn.i5.bb.birthday.utils.ClickUtils
import cn.i5.bb.birthday.utils.InitializeThird

class AboutUsActivity : BaseActivity<ActivityAboutBinding>() {

    override val binding by lazy { ActivityAboutBinding.inflate(layoutInflater) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        setTitle("")
        fitStatusBar()
        binding.run {
            // A single lambda serves all five views and branches on the view's id. Each view
            // therefore needs a distinct id, or the first matching branch wins.
            ClickUtils.setClickItem(rlShare,rlEstimate,tvUserProtocol,tvPrivacy,tvFiling){
                when(it.id){
                    rlShare.id -> {
                        InitializeThird.WeChat.wechatShare(this@AboutUsActivity,
                                "我发现一款超好用的APP，你也来试试吧！",
                                "生日贝贝，不错过每一个重要日子",
                                RetrofitManager.shareURL(),
                                R.mipmap.ic_launcher_small_sqaure)
                    }
                    rlEstimate.id -> {
                        // Passing an empty store package leaves the intent unrestricted, so the
                        // system picks which store handles it.
                        launchAppDetail("cn.i5.bb.birthday", "")
                    }
                    tvUserProtocol.id -> {
                        BaseWebActivity.start(this@AboutUsActivity, RetrofitManager.USER_YHXY, "用户协议")
                    }
                    tvPrivacy.id -> {
                        BaseWebActivity.start(this@AboutUsActivity, RetrofitManager.USER_PRIVACY, "隐私政策")
                    }
                    tvFiling.id ->{
                        BaseWebActivity.start(this@AboutUsActivity,"https://beian.miit.gov.cn/","")
                    }
                }
            }
            tvVersion.text = AppUtils.getAppVersionName()
        }
    }
    /**
     * 打开应用市场地址
     *
     * @param appPkg       应用包名
     * @param marketPkg    应用商店包名 ,如果为""则由系统弹出应用商店列表选择
     */
    fun launchAppDetail(appPkg: String, marketPkg: String?) {
        try {
            // An empty or null package name returns without opening anything.
            if (TextUtils.isEmpty(appPkg)) return
            val uri = Uri.parse("market://details?id=$appPkg")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // The intent is pinned to one store only when a non-empty store package is given.
            if (!TextUtils.isEmpty(marketPkg)) intent.setPackage(marketPkg)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
