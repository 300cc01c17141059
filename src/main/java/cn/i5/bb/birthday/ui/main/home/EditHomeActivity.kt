/*
 * Shows a list fragment where the user selects birthdays or anniversaries, then shares the
 * selected ones. The fragment reports selection changes back through the EditDataListener
 * callbacks, which keep isAll and the comma-joined ids in sync with the title and select-all
 * button. Tapping share sends the type and ids to the view model's creKey, shows the returned text
 * in a share dialog and copies it to the clipboard. A dismissible banner stays hidden once closed,
 * through a stored preference.
 */
package cn.i5.bb.birthday.ui.main.home

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseActivity
import cn.i5.bb.birthday.databinding.ActivityEditHomeBinding
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.ui.main.home.fr.BirthdayListFragment
import cn.i5.bb.birthday.ui.main.home.kl.ShareBirthdayDialog
import cn.i5.bb.birthday.utils.AppUtils
import cn.i5.bb.birthday.utils.LogUtils
import cn.i5.bb.birthday.utils.SPUtils
import cn.i5.bb.birthday.utils.StringUtils
import cn.i5.bb.birthday.utils.gone
import cn.i5.bb.birthday.utils.toastOnUi
import splitties.init.appCtx
import kotlin.math.max

class EditHomeActivity : BaseActivity<ActivityEditHomeBinding>() {
    // Inflated lazily without calling setContentView
    override val binding: ActivityEditHomeBinding by lazy { ActivityEditHomeBinding.inflate(layoutInflater) }
    private val mViewModel: HomeViewModel by viewModels()
    lateinit var birthdayListFragment: BirthdayListFragment
    /**
     * Select-all state, toggled both by the button and by the fragment's updateSelectStatus
     * callback, so the button label follows either source.
     */
    var isAll = false
    /**
     * Comma-separated selected ids with any leading comma removed.
     */
    var ids: String = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        fitStatusBar()
        // A missing or zero extra is raised to 1, so 1 means birthdays and any larger value means
        // anniversaries.
        val index = max(intent.getIntExtra("index",0),1)
        if (index == 1){
            binding.tvTitle.text = "分享生日"
        }else{
            binding.tvTitle.text = "分享纪念日"
        }
        birthdayListFragment = BirthdayListFragment(index,object : EditDataListener{
            override fun updateSelectStatus(isAll: Boolean) {
                this@EditHomeActivity.isAll = isAll
                binding.tvAllSelect.text = if (isAll) "取消全选" else "全选"
            }

            override fun getIds(ids: String) {
                // A list such as ",3,7" becomes "3,7", and the title then reports 2 selected
                // items.
                if (ids.startsWith(",")){
                    this@EditHomeActivity.ids = ids.substring(1)
                }else{
                    this@EditHomeActivity.ids = ids
                }
                binding.tvTitle.text = if (StringUtils.isEmpty(this@EditHomeActivity.ids)) if (index == 1) "分享生日" else "分享纪念日" else "已选${this@EditHomeActivity.ids.split(",").size}项"
                LogUtils.e("选择id...",ids)
            }

        })
        supportFragmentManager.beginTransaction().replace(R.id.fcv_content,birthdayListFragment).commit()
        binding.tvAllSelect.setOnClickListener {
            isAll = !isAll
            birthdayListFragment.selectAll(isAll)
            binding.tvAllSelect.text = if (isAll) "取消全选" else "全选"
        }
        binding.ivShare.setOnClickListener {
            // Commas are stripped first, so a value made only of separators counts as no
            // selection.
            if (StringUtils.isEmpty(ids.replace(",",""))){
                val s = if (index == 1) "请选择需要分享的生日" else "请选择需要分享的纪念日"
                toastOnUi(s)
                return@setOnClickListener
            }
            // Each tap calls observe again on the value creKey returns, with this activity as the
            // lifecycle owner.
            mViewModel.creKey(index.toString(), ids).observe(this@EditHomeActivity,{
                when(it){
                    is ApiResult.Success -> {
                        val fragment: DialogFragment = ShareBirthdayDialog()
                        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialogTheme)
                        val bundle = Bundle()
                        bundle.putString("content",it.data["kl"].toString())
                        fragment.arguments = bundle
                        // The dialog is shown only if the fragment has a host activity, but the
                        // copy and toast below run either way.
                        birthdayListFragment.activity?.let { hostActivity ->
                            fragment.show(hostActivity.supportFragmentManager, ShareBirthdayDialog::class.simpleName)
                        }
                        AppUtils.copy(appCtx,it.data["kl"].toString())
                        toastOnUi("已复制，快去粘贴吧")
                    }
                    is ApiResult.Error -> {
                        toastOnUi(it.message)
                    }
                }
            })
        }
        // The default is true, so the banner is shown until closing it stores false.
        if (!SPUtils.getInstance().getBoolean("isShowNotification",true)){
            binding.flNotification.gone()
        }
        binding.ivClose.setOnClickListener {
            SPUtils.getInstance().put("isShowNotification",false)
            binding.flNotification.gone()
        }
    }

    interface EditDataListener{
        fun updateSelectStatus(isAll: Boolean)
        fun getIds(ids: String)
    }
}
