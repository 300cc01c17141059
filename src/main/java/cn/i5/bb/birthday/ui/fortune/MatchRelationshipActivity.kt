/*
 * Runs the friend-matching screen, where one icon opens a user-info dialog for signed-in users and
 * the other opens the match history screen. When an "updateUserinfo" bus event arrives, it shows a
 * loading dialog and saves the user info through the view model. Only after that save succeeds
 * does it request an invite, whose title and url it shares through WeChat. A failure at either
 * step closes the loading dialog and shows a toast.
 */
package cn.i5.bb.birthday.ui.fortune

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseActivity
import cn.i5.bb.birthday.constant.UserInfo
import cn.i5.bb.birthday.databinding.ActivityMatchRelationshipBinding
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.ui.user.bean.UserBean
import cn.i5.bb.birthday.ui.user.dialog.SetUserInfoDialog
import cn.i5.bb.birthday.ui.user.viewmodel.UserViewModel
import cn.i5.bb.birthday.utils.ClickUtils
import cn.i5.bb.birthday.utils.InitializeThird
import cn.i5.bb.birthday.utils.PostHttpUtils
import cn.i5.bb.birthday.utils.setLightStatusBar
import cn.i5.bb.birthday.utils.toastOnUi
import com.jeremyliao.liveeventbus.LiveEventBus
import splitties.init.appCtx

class MatchRelationshipActivity : BaseActivity<ActivityMatchRelationshipBinding>() {

    /**
     * Built on first access; the synchronized lazy gives every caller the same inflated binding.
     */
    override val binding: ActivityMatchRelationshipBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED){ActivityMatchRelationshipBinding.inflate(layoutInflater)}

    val mViewModel: UserViewModel by viewModels()

    var userInfo:UserBean? = UserInfo.getInstance().getUserInfo()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        fitStatusBar()
        setTitle("交友合盘")
        ClickUtils.setClickItem(binding.ivInviteFriend,binding.ivMatchHistory) {
            if(it.id == binding.ivInviteFriend.id){
                // checkLogin decides whether the dialog opens; when it returns false, nothing more
                // happens here.
                if(UserInfo.getInstance().checkLogin(this)){
                    SetUserInfoDialog().run {
                        setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialogTheme)
                        val args = Bundle()
                        arguments = args
                        show(this@MatchRelationshipActivity.supportFragmentManager, SetUserInfoDialog::class.simpleName)
                    }
                }
            }else if(it.id == binding.ivMatchHistory.id){
                val intent = Intent(this, MatchHistoryActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }
    }

    override fun initImmersionBar() {
        window.navigationBarColor = Color.TRANSPARENT
        // Together with the transparent navigation bar colour, this lets the layout draw behind
        // the navigation bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        setLightStatusBar(true)
    }

    override fun observeLiveBus() {
        super.observeLiveBus()
        // Event payload: "type,value,timestamp"
        LiveEventBus.get("updateUserinfo",String::class.java).observe(this,{
            showDialog()
            // The payload needs at least three comma-separated parts, with the second parsing as
            // Int and the third as Long; otherwise the indexing or parsing throws.
            val userinfo = it.split(",")
            PostHttpUtils.reportLog(54,"邀好友合盘",1)
            // Each event adds new observers for this call's result, and the invite request is
            // nested so it starts only after a successful update.
            mViewModel.changeUserInfoByType(userinfo[0], userinfo[1].toInt(), userinfo[2].toLong()).observe(this, {
                if (it is ApiResult.Success){
                    mViewModel.getEstablishInvite().observe(this, {
                        if (it is ApiResult.Success){
                            val title = it.data.getString("title")
                            val url = it.data.getString("url")
                            InitializeThird.WeChat.wechatShare(appCtx,title,"",url,R.drawable.icon_share_gepan)
                            // Every branch calls closeDialog, which pairs with showDialog at the
                            // start of the event handler.
                            closeDialog()
                        }else{
                            closeDialog()
                            toastOnUi("发起失败,请重试")
                        }
                    })
                }else{
                    closeDialog()
                    toastOnUi("个人信息更新失败")
                }
            })
        })
    }

}
