package cn.i5.bb.birthday.ui.main.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseFragment
import cn.i5.bb.birthday.constant.UserInfo
import cn.i5.bb.birthday.databinding.FragmentMineBinding
import cn.i5.bb.birthday.db.DBCore
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.http.RetrofitManager
import cn.i5.bb.birthday.ui.message.MessageActivity
import cn.i5.bb.birthday.ui.user.AboutUsActivity
import cn.i5.bb.birthday.ui.user.AccountSafeActivity
import cn.i5.bb.birthday.ui.user.FeedBackActivity
import cn.i5.bb.birthday.ui.user.SettingActivity
import cn.i5.bb.birthday.ui.user.UserInfoActivity
import cn.i5.bb.birthday.ui.user.viewmodel.UserViewModel
import cn.i5.bb.birthday.utils.AppUtils
import cn.i5.bb.birthday.utils.InitializeThird
import cn.i5.bb.birthday.utils.PostHttpUtils
import cn.i5.bb.birthday.utils.getStatusBarHeight
import cn.i5.bb.birthday.utils.gone
import cn.i5.bb.birthday.utils.visible
import cn.i5.bb.birthday.utils.glide.ImageGlideUtils
import cn.i5.bb.birthday.utils.viewbindingdelegate.viewBindingFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import splitties.init.appCtx

class MineFragment : BaseFragment(R.layout.fragment_mine) {

    private val binding by viewBindingFragment(FragmentMineBinding::bind)

    private val mViewModel by viewModels<UserViewModel>()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // The top padding equals the status bar height, so the content sits below the bar; it
        // falls back to 0 when the fragment is detached. The bottom padding is forced to 0.
        binding.llRoot.setPadding(binding.llRoot.paddingLeft, activity?.getStatusBarHeight()
                ?: 0, binding.llRoot.paddingRight, 0)
        binding.rlUserinfo.setOnClickListener {
            // The profile screen opens only when checkLogin returns true. The same check guards
            // the username and avatar taps.
            if (UserInfo.getInstance().checkLogin(activity))
                activity?.let { context ->
                    context.startActivity(Intent(context, UserInfoActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
        }
        binding.llUsername.setOnClickListener {
            if (UserInfo.getInstance().checkLogin(activity))
                activity?.let { context ->
                    context.startActivity(Intent(context, UserInfoActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
        }
        binding.ivAvator.setOnClickListener {
            if (UserInfo.getInstance().checkLogin(activity))
                activity?.let { context ->
                    context.startActivity(Intent(context, UserInfoActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
        }

        //账户设置
        binding.rlAccountSetting.setOnClickListener {
            // Account settings need a login, while general settings, feedback, about and messages
            // open without one.
            if (UserInfo.getInstance().checkLogin(activity))
                activity?.let { context ->
                    context.startActivity(Intent(context, AccountSafeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
        }
        //通用设置
        binding.rlNormalSetting.setOnClickListener {
            activity?.let { context ->
                context.startActivity(Intent(context, SettingActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
        //问题反馈
        binding.rlQuestionFeedback.setOnClickListener {
            PostHttpUtils.umengStatical("10042")
            activity?.let { context ->
                context.startActivity(Intent(context, FeedBackActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
        //关于我们
        binding.rlAboutMc.setOnClickListener {
            activity?.let { context ->
                context.startActivity(Intent(context, AboutUsActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
        //消息
        binding.rlMessage.setOnClickListener {
            PostHttpUtils.umengStatical("10040")
            activity?.let { context ->
                context.startActivity(Intent(context, MessageActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("isReadFlag", true)
                })
            }
        }

        //分享
        binding.rlShare.setOnClickListener {
            InitializeThird.WeChat.wechatShare(appCtx, "我发现一款超好用的APP，你也来试试吧！", "生日贝贝，不错过每一个重要日子", RetrofitManager.shareURL(), R.mipmap.ic_launcher_small_sqaure)
        }
        initView()
        //消息红点
        refreshRedPoint()
    }

    override fun onResume() {
        super.onResume()
        // Posting here wakes the refreshUserInfo observer below, so the header is reloaded every
        // time this screen resumes.
        LiveEventBus.get<String>("refreshUserInfo").post("")
    }

    override fun observeLiveBus() {
        super.observeLiveBus()
        // Login and logout both rebuild the header, so it always matches the current session.
        LiveEventBus.get("loginSuccess", String::class.java).observe(this, Observer<String> { _ ->
            initView()
        })
        LiveEventBus.get("loginExit", String::class.java).observe(this, Observer<String> { _ ->
            initView()
        })
        LiveEventBus.get("refreshUserInfo", String::class.java)
                .observe(this, Observer<String> { _ ->
                    if (UserInfo.getInstance().isLogin()) {
                        // Only a successful result repaints the header; other results leave the
                        // current view as it is.
                        mViewModel.getUserInfo().observe(viewLifecycleOwner) { result ->
                            if (result is ApiResult.Success) {
                                initView()
                            }
                        }
                    }
                })
        // javaObjectType gives the boxed Integer class, which matches the Int values posted under
        // this key; Int::class.java would be the primitive int class.
        LiveEventBus.get("NewsCountChangeEvent", Int::class.javaObjectType).observe(this, Observer<Int> {
            refreshRedPoint()
        })
    }

    private fun refreshRedPoint() {
        // The red dot shows only when the database holds at least one unread message; a count of 0
        // hides it.
        if (DBCore.getInstance().queryAllUnReadCount() > 0) {
            binding.viewRedPoint.visible()
        } else {
            binding.viewRedPoint.gone()
        }
    }

    /**
     * This is called on creation, on login and logout, and after a successful user info refresh.
     * The version text is set on both branches.
     */
    internal fun initView() {
        if (UserInfo.getInstance().isLogin()) {
            val userInfo = UserInfo.getInstance().userInfo
            ImageGlideUtils.showRoundImage(requireContext(), userInfo.headPicUrl,binding.ivAvator, R.drawable.icon_avator)
            binding.nickName.text = userInfo.nickName
            binding.tvPhone.visible()
            binding.tvPhone.text = userInfo.mobileWithoutMiddle
        } else {
            unLogin()
        }
        binding.tvVersion.text = AppUtils.getAppVersionName()
    }

    private fun unLogin() {
        ImageGlideUtils.showRoundImage(requireContext(),"",binding.ivAvator, R.drawable.icon_avator)
        binding.tvPhone.gone()
        // Without a session, the nickname slot shows the login/register prompt and the phone row
        // is hidden.
        binding.nickName.text = "登录/注册"
    }
}
