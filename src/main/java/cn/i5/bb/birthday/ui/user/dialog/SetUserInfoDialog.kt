/*
 * Shows a bottom sheet for editing the user's nickname, sex and birthday, starting from the JSON
 * held by the shared UserInfo instance. onFragmentCreated copies the stored values into the fields
 * and shows them in the views. It then wires a sex popup, a Chinese-only nickname filter and a
 * date picker, each of which writes back to those fields. The confirm button checks the fields and
 * posts them as one comma-joined string on the "updateUserinfo" event bus channel, so saving is
 * left to whatever listens there.
 */
package cn.i5.bb.birthday.ui.user.dialog

import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseDialogFragment
import cn.i5.bb.birthday.calendar.dialog.interfaces.DialogDateBindInterface
import cn.i5.bb.birthday.calendar.dialog.interfaces.OnLunarDateSetListener
import cn.i5.bb.birthday.constant.UserInfo
import cn.i5.bb.birthday.databinding.DialogSetUserinfoBinding
import cn.i5.bb.birthday.ui.user.view.AlterSexLocationPopup
import cn.i5.bb.birthday.utils.DateUtil
import cn.i5.bb.birthday.utils.StringUtils
import cn.i5.bb.birthday.utils.getScreenWidth
import cn.i5.bb.birthday.utils.toastOnUi
import cn.i5.bb.birthday.utils.viewbindingdelegate.viewBindingFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import org.joda.time.DateTime
import splitties.init.appCtx
import java.lang.Character.UnicodeBlock
import java.util.Date

class SetUserInfoDialog : BaseDialogFragment(R.layout.dialog_set_userinfo) {
    private val binding by viewBindingFragment(DialogSetUserinfoBinding::bind)
    /**
     * Holds the lunar choice from the last picker result, which is passed back into the next
     * picker so it reopens in the same mode.
     */
    private var isLunar = false
    /**
     * 1 means 男, 0 means 女 and -1 means not set; onFragmentCreated always overwrites this default.
     */
    private var sex = 1
    private var nickName = ""
    /**
     * 0 means no birthday. After a load or a pick it holds epoch milliseconds, not the stored
     * yyyyMMdd number.
     */
    private var birthday = 0L
    /**
     * Start position for the date picker; it is replaced by the stored birthday or by each picked
     * date.
     */
    private var currentTime = System.currentTimeMillis()

    // Only Chinese characters are accepted for the nickname
    private val filter = InputFilter { source, start, end, dest, dstart, dend ->
        for (index in start until end) {
            if (!isChinese(source[index])) {
                return@InputFilter ""
            }
        }
        null
    }

    override fun onStart() {
        super.onStart()
        // Window attributes are set here because the dialog window exists by onStart. The sheet
        // sits at the bottom, spans the screen width (0 when detached from an activity) and takes
        // 90% of the display height under a 0.3 dim.
        val dialogWindow = dialog?.window
        dialogWindow?.let {
            it.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent)))
            it.decorView.setPadding(0, 0, 0, 0)
            val layoutParams = it.attributes
            layoutParams.dimAmount = 0.3f
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = activity?.getScreenWidth() ?: 0
            layoutParams.height = (Resources.getSystem().displayMetrics.heightPixels * 0.9).toInt()
            it.attributes = layoutParams
        }
    }

    private fun isChinese(c: Char): Boolean {
        // Accepts the CJK unified, compatibility and Extension A blocks plus the General
        // Punctuation block, so some punctuation also passes the nickname filter.
        val ub = UnicodeBlock.of(c)
        return if (ub === UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || ub === UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || ub === UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || ub === UnicodeBlock.GENERAL_PUNCTUATION
        ) {
            true
        } else {
            false
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        val userInfo = UserInfo.getInstance().userInfo
        nickName = userInfo.baziJson?.getString("nickName") ?: ""
        sex = userInfo.baziJson?.getIntValue("sex") ?: -1
        // A missing or empty "sex" key is forced to -1, so the label stays blank instead of
        // showing a numeric default.
        if (StringUtils.isEmpty(userInfo.baziJson?.getString("sex"))) {
            sex = -1
        }
        birthday = userInfo.baziJson?.getLong("birthday") ?: 0L

        binding.apply {
            tvSex.text = when (sex) {
                0 -> {
                    "女"
                }
                1 -> {
                    "男"
                }
                else -> {
                    ""
                }
            }
            etNick.setText(nickName)
            tvBirthday.text = if (birthday == 0L) {
                ""
            } else {
                // The picker's start position is the stored birthday parsed as yyyyMMdd. Otherwise
                // it is the time the dialog was created. The birthday is sent in epoch milliseconds.
                currentTime = DateUtil.date2TimeStamp("$birthday", "yyyyMMdd")
                birthday = currentTime
                DateUtil.timeStampToString(currentTime, "yyyy年M月d日")
            }

            tvSex.setOnClickListener {
                AlterSexLocationPopup.getInstance(appCtx, arrayOf("男", "女")).showPopupWindow(
                    tvSex, tvSex.text.toString()
                ) { view ->
                    when (view.id) {
                        R.id.tv_one -> {
                            tvSex.text = "男"
                            sex = 1
                        }
                        R.id.tv_two -> {
                            tvSex.text = "女"
                            sex = 0
                        }
                    }
                }
            }
            etNick.filters = arrayOf(filter)
            // Keeps nickName in step with every edit, so the confirm check sees the latest text.
            etNick.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    nickName = s?.toString() ?: ""
                }

            })
            tvBirthday.setOnClickListener {
                // The picker range runs from 1940-02-08 to the current time, and the picker opens
                // at currentTime.
                DialogDateBindInterface.getEndDateTimeDialog(
                    this@SetUserInfoDialog.context, DateTime(1940, 2, 8, 0, 0).millis, System.currentTimeMillis(),
                    currentTime, isLunar, object : OnLunarDateSetListener() {
                        override fun onDateSet(
                            date: Date, isSelectLunar: Boolean, isHideYear: Boolean, isDoubleBirthday: Boolean
                        ) {
                            currentTime = date.time
                            isLunar = isSelectLunar
                            birthday = date.time
                            binding.tvBirthday.text = DateUtil.timeStampToString(date.time, "yyyy年MM月dd日")
                        }

                    }
                ).show()

            }

            llSure.setOnClickListener {
                // The nickname is checked before the birthday, so only one toast shows per tap.
                // Sex is not checked and can be posted as -1.
                when {
                    StringUtils.isEmpty(nickName) -> {
                        toastOnUi("请输入姓名")
                    }
                    birthday == 0L -> {
                        toastOnUi("请选择出生日期")
                    }
                    else -> {
                        // The dialog is dismissed first, and then the payload
                        // nickname,sex,epochMillis is posted, for example "张三,1,631641600000".
                        this@SetUserInfoDialog.dismiss()
                        LiveEventBus.get<String>("updateUserinfo").post("$nickName,$sex,$birthday")
                    }
                }
            }

            llCancel.setOnClickListener {
                this@SetUserInfoDialog.dismiss()
            }
        }
    }

}
