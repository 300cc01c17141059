/*
 * Shows and edits one anniversary record in a form. Incoming JSON from the fragment arguments is
 * parsed, turned into a working BirthdayJiNianRiRequestBean by DataParseKotlin, and drawn by
 * refreshCommonUi. Each row opens a picker, dialog or activity. Date and reminder pickers write
 * back through listener callbacks. Pre-reminder, ring, notification method and icon choices come
 * back as named bus events handled in observeLiveBus. Every change mutates the same bean and then
 * redraws the form. The host reads the finished bean through getSaveData.
 */
package cn.i5.bb.birthday.ui.create.fr

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.DialogFragment
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseFragment
import cn.i5.bb.birthday.calendar.LunarUtil
import cn.i5.bb.birthday.calendar.dialog.SelectorRemindTimesDateDialog
import cn.i5.bb.birthday.calendar.dialog.config.SelectorRemindTimesConfig
import cn.i5.bb.birthday.calendar.dialog.interfaces.DialogDateBindInterface
import cn.i5.bb.birthday.calendar.dialog.interfaces.OnLunarDateSetListener
import cn.i5.bb.birthday.constant.UserInfo
import cn.i5.bb.birthday.databinding.FragmentCreateAnniversaryBinding
import cn.i5.bb.birthday.ui.create.NotifyBySmsActivity
import cn.i5.bb.birthday.ui.create.bean.BirthdayJiNianRiRequestBean
import cn.i5.bb.birthday.ui.create.bean.EventIcon
import cn.i5.bb.birthday.ui.create.choose.ChooseAvatarMemorialActivity
import cn.i5.bb.birthday.ui.create.choose.data.AvatarConfig
import cn.i5.bb.birthday.ui.create.choose.data.AvatarV2Config
import cn.i5.bb.birthday.ui.create.data.DataParse
import cn.i5.bb.birthday.ui.create.data.DataParseKotlin
import cn.i5.bb.birthday.ui.create.view.NotifyVoiceDialog
import cn.i5.bb.birthday.ui.create.view.PreRemindDialog
import cn.i5.bb.birthday.utils.AppUtils
import cn.i5.bb.birthday.utils.DateUtil
import cn.i5.bb.birthday.utils.LogUtils
import cn.i5.bb.birthday.utils.StringUtils
import cn.i5.bb.birthday.utils.VoiceUtils
import cn.i5.bb.birthday.utils.glide.ImageGlideUtils
import cn.i5.bb.birthday.utils.observeEvent
import cn.i5.bb.birthday.utils.toastOnUi
import cn.i5.bb.birthday.utils.viewbindingdelegate.viewBindingFragment
import com.alibaba.fastjson.JSONObject
import java.util.Calendar
import java.util.Date
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

class CreateAnniversaryFragment :
    BaseFragment(R.layout.fragment_create_anniversary) {
    /**
     * View binding used by every handler; it must only be touched while the fragment's view
     * exists.
     */
    private val binding by viewBindingFragment(FragmentCreateAnniversaryBinding::bind)

    /**
     * Record parsed from the "data" argument; it stays null when the argument is missing or empty.
     */
    private var mEventResult: BirthdayJiNianRiRequestBean? = null
    /**
     * Working copy that every listener and bus handler mutates and that getSaveData returns; it is
     * replaced in onFragmentCreated before any handler can run.
     */
    private var birthdayJiNianRiRequestBean: BirthdayJiNianRiRequestBean = BirthdayJiNianRiRequestBean()
    /**
     * Handle for the keyboard-visibility listener, set in onResume and released in onPause.
     */
    private var unregistrar: Unregistrar? = null

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        val json: String? = this.arguments?.getString("data")

        if (!StringUtils.isEmpty(json)) {
            // fastjson maps the argument string onto the bean class; a string that is present but
            // is not valid JSON is not caught here.
            mEventResult = JSONObject.parseObject(
                json,
                BirthdayJiNianRiRequestBean::class.java
            )
        }

        // The possibly null parsed record is handed over, so whatever DataParseKotlin returns
        // becomes the single source of truth for the form.
        birthdayJiNianRiRequestBean = DataParseKotlin.createMemorialBean(mEventResult)
        // Runs before refreshCommonUi so that, for URL icon types, icon already holds the URL when
        // later code reads it.
        getImg(birthdayJiNianRiRequestBean)
        refreshCommonUi(birthdayJiNianRiRequestBean)

        //出生日期
        binding.llBornDate.setOnClickListener {
            // beginTime holds both the anniversary date and the reminder time in "yyyy-MM-dd
            // HH:mm:ss" form, so the picker opens on the stored date.
            val beginTime = DateUtil.string3Millis(
                birthdayJiNianRiRequestBean.beginTime,
                "yyyy-MM-dd HH:mm:ss",
            )

            DialogDateBindInterface.getSelectedAnniversaryDateSelectorDialog(
                activity,
                birthdayJiNianRiRequestBean.lunar == 1,
                beginTime,
                object : OnLunarDateSetListener() {
                    override fun onDateSet(
                        date: Date,
                        isSelectLunar: Boolean,
                        isHideYear: Boolean,
                        isHideTime: Boolean
                    ) {
                        //日历模式或隐藏年份变动时，重设日历类型
                        if ((if (isSelectLunar) 1 else 0) != birthdayJiNianRiRequestBean.lunar
                            || birthdayJiNianRiRequestBean.ignoreYear != isHideYear
                        ) {
                            // calendarType is reset only when the lunar flag or the hide-year flag
                            // actually changes: lunar gives 2, solar gives 1. Otherwise any
                            // reminder range picked earlier is kept.
                            if (isSelectLunar) {
                                birthdayJiNianRiRequestBean.calendarType = 2
                            } else {
                                birthdayJiNianRiRequestBean.calendarType = 1
                            }
                        }
                        // Only the date half of the picked value is used. For example, if
                        // beginTime ends in "08:30:00" and the picker returns a date at midnight,
                        // the new beginTime keeps "08:30:00", so the reminder time survives a date
                        // change.
                        val dateFormat =
                            DateUtil.timeStampToString(date.time, "yyyy-MM-dd HH:mm:ss")
                        //取新日期，保留原有时分秒
                        birthdayJiNianRiRequestBean.beginTime = dateFormat.split(" ")[0] +
                            " " + birthdayJiNianRiRequestBean.beginTime.split(" ")[1]
                        birthdayJiNianRiRequestBean.lunar = if (isSelectLunar) 1 else 0
                        birthdayJiNianRiRequestBean.ignoreYear = isHideYear
                        // An empty birthdayTime records that the user hid the time; otherwise the
                        // full picked timestamp is stored.
                        birthdayJiNianRiRequestBean.birthdayTime =
                            if (isHideTime) "" else DateUtil.timeStampToString(
                                date.time,
                                "yyyy-MM-dd HH:mm:ss"
                            )
                        // Redraws everything, including the reminder text, which depends on
                        // calendarType possibly changed above.
                        refreshCommonUi(birthdayJiNianRiRequestBean)
                    }
                }).show()
        }

        //提醒日期
        binding.llRemind.setOnClickListener {
            val calendar = Calendar.getInstance()
            // The calendar starts from the full stored beginTime, so the date part is carried
            // through unchanged when only the hour and minute are replaced below.
            calendar.timeInMillis = DateUtil.date2TimeStamp(
                birthdayJiNianRiRequestBean.beginTime,
                "yyyy-MM-dd HH:mm:ss"
            )

            val selectorRemindTimesDateDialog = SelectorRemindTimesDateDialog(
                this.requireActivity(),
                SelectorRemindTimesConfig(
                    calendar[Calendar.HOUR_OF_DAY],
                    calendar[Calendar.MINUTE],
                    birthdayJiNianRiRequestBean.calendarType,
                    birthdayJiNianRiRequestBean.count,
                    birthdayJiNianRiRequestBean.intercycle
                ),
                object : OnLunarDateSetListener() {
                    override fun onRegularOfRemind(
                        hour: Int,
                        minute: Int,
                        remindRange: Int,
                        remindCount: Int,
                        per: Int
                    ) {
                        // Seconds and date stay as they were; only the time-of-day part of
                        // beginTime changes. This is the reverse of the date picker, which keeps
                        // the time.
                        calendar.set(Calendar.HOUR_OF_DAY, hour)
                        calendar.set(Calendar.MINUTE, minute)
                        birthdayJiNianRiRequestBean.beginTime = DateUtil.timeStampToString(
                            calendar.timeInMillis,
                            "yyyy-MM-dd HH:mm:ss"
                        )
                        // The reminder range overwrites calendarType, the same field the date
                        // picker resets when the calendar mode changes.
                        birthdayJiNianRiRequestBean.calendarType = remindRange
                        birthdayJiNianRiRequestBean.count = remindCount
                        birthdayJiNianRiRequestBean.intercycle = per
                        refreshCommonUi(birthdayJiNianRiRequestBean)
                    }
                },
                birthdayJiNianRiRequestBean.type
            )
            selectorRemindTimesDateDialog.show()
        }

        //提前提醒
        binding.llPerRemind.setOnClickListener {
            val dialog = PreRemindDialog()
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialogTheme)
            val bundle = Bundle()
            // The dialog gets the current value and record type as arguments; its result returns
            // through the "preRemindDataMemorial" event, not a callback.
            bundle.putString("beginning", birthdayJiNianRiRequestBean.beginning)
            bundle.putInt("type", birthdayJiNianRiRequestBean.type)
            dialog.arguments = bundle
            // If the fragment is detached, activity is null and nothing is shown.
            activity?.supportFragmentManager?.let { dialog.show(it, PreRemindDialog::class.simpleName) }
        }

        //提示音
        binding.llNotify.setOnClickListener {
            // Same pattern as the pre-reminder row; the chosen ring comes back through
            // "voiceDataByMemorial".
            val dialog = NotifyVoiceDialog()
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialogTheme)
            val bundle = Bundle()
            bundle.putInt("type", birthdayJiNianRiRequestBean.type)
            bundle.putString("ring", birthdayJiNianRiRequestBean.ring)
            dialog.arguments = bundle
            activity?.supportFragmentManager?.let { dialog.show(it, NotifyVoiceDialog::class.simpleName) }
        }

        //以下是通知方式
        binding.llSms.setOnClickListener {
            //检查是否登录
            if (UserInfo.getInstance().checkLogin(requireContext())) {
                // Runs only after checkLogin passes; the activity reports its choice through
                // "notifyMethodMemorial".
                activity?.let { activity ->
                    val intent = Intent(activity, NotifyBySmsActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("sms", birthdayJiNianRiRequestBean.sms)
                    intent.putExtra("wechat", birthdayJiNianRiRequestBean.weixin)
                    intent.putExtra("type", birthdayJiNianRiRequestBean.type)
                    activity.startActivity(intent)
                }
            }
        }

        //备注信息
        binding.edtIntroduce.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Keeps introduce in step with every edit, including the setText done by
            // refreshCommonUi, which writes the same value back.
            override fun afterTextChanged(editable: Editable?) {
                birthdayJiNianRiRequestBean.introduce = editable.toString()
            }

        })

        //选择图标
        binding.rlSelectAvatar.setOnClickListener {
            // The keyboard is hidden before leaving; the icon choice returns through
            // "EventIconSelect".
            AppUtils.hideKeyboard(requireContext(), binding.edtIntroduce)
            activity?.let { activity ->
                val intent = Intent(activity, ChooseAvatarMemorialActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("icon", birthdayJiNianRiRequestBean.icon)
                activity.startActivity(intent)
            }
        }

        // The hint is cleared while the field has focus and restored when focus leaves; the
        // keyboard listener clears focus when the keyboard closes.
        binding.edtIntroduce.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.edtIntroduce.hint = ""
                } else {
                    binding.edtIntroduce.hint = "纪念日名称"
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume and released on every pause, so at most one listener is
        // active while the fragment is visible.
        unregistrar = KeyboardVisibilityEvent.registerEventListener(activity) { isOpen ->
            if (!isOpen) {
                binding.edtIntroduce.clearFocus()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        unregistrar?.unregister()
    }

    fun getSaveData(): BirthdayJiNianRiRequestBean? {
        // Callers get null, after a toast, when the name field is empty; otherwise the returned
        // bean has the current field text.
        return if (StringUtils.isEmpty(binding.edtIntroduce.text.toString())) {
            toastOnUi("请输入纪念日名称")
            null
        } else {
            birthdayJiNianRiRequestBean.introduce = binding.edtIntroduce.text.toString()
            birthdayJiNianRiRequestBean
        }
    }

    override fun observeLiveBus() {
        super.observeLiveBus()
        observeEvent<EventIcon>("EventIconSelect") { eventIcon ->
            LogUtils.e("eventIcon", eventIcon.toString())
            // EventIcon events with any other selectType are ignored, so only selections with
            // selectType 2 change this form.
            if (eventIcon.selectType != 2) return@observeEvent
            birthdayJiNianRiRequestBean.iconType = eventIcon.type
            // Types 0 and 1 store a resource name and clear iconUrl. Types 2 and 3 store the URL
            // in icon, matching what getImg does for a loaded record.
            if (eventIcon.type == 0 || eventIcon.type == 1) { //默认头像
                birthdayJiNianRiRequestBean.icon = eventIcon.resourceName
                birthdayJiNianRiRequestBean.iconUrl = ""
                AvatarV2Config.setAvatarImageRes(birthdayJiNianRiRequestBean.icon, binding.ivDefault)
            } else if (eventIcon.type == 3 || eventIcon.type == 2) { //url图片
                birthdayJiNianRiRequestBean.icon = eventIcon.resource
                ImageGlideUtils.showBorderRoundImage(requireContext(), eventIcon.resource, binding.ivDefault, R.color.color_0D333333)
            }
        }

        // The string is stored unchanged and rendered through DataParse.getPreRemindText.
        observeEvent<String>("preRemindDataMemorial") { str ->
            birthdayJiNianRiRequestBean.beginning = str
            refreshCommonUi(birthdayJiNianRiRequestBean)
        }

        observeEvent<String>("voiceDataByMemorial") { ring ->
            birthdayJiNianRiRequestBean.ring = ring
            refreshCommonUi(birthdayJiNianRiRequestBean)
        }

        observeEvent<String>("notifyMethodMemorial") { data ->
            val msg = data.split(",")
            birthdayJiNianRiRequestBean.sms = if (msg[0].toBoolean()) 1 else 0
            birthdayJiNianRiRequestBean.weixin = if (msg[1].toBoolean()) 1 else 0
            refreshCommonUi(birthdayJiNianRiRequestBean)
        }
    }

    fun refreshCommonUi(bean: BirthdayJiNianRiRequestBean) {
        // Resetting the text also runs the TextWatcher. The cursor is then moved to the end so the
        // user keeps typing after the existing name.
        binding.edtIntroduce.setText(bean.introduce)
        if (!TextUtils.isEmpty(bean.introduce)) binding.edtIntroduce.setSelection(bean.introduce.length)
        val beginTimeTimeStamp = DateUtil.date2TimeStamp(bean.beginTime, "yyyy-MM-dd HH:mm:ss")

        //出生日期
        birthdayDate(bean, beginTimeTimeStamp)

        // The time is formatted with "H:mm", so 08:05 shows as "8:05", combined with the range,
        // interval and count.
        binding.tvRemindContent.text = DataParseKotlin.getRemindText(
            DateUtil.timeStampToString(beginTimeTimeStamp, "H:mm"),
            bean.calendarType,
            bean.intercycle,
            bean.count,
            bean.type,
        )
        binding.tvPreRemindContent.text =
            DataParse.getPreRemindText(bean.beginning, bean.type)
        binding.tvNotifyContent.text = VoiceUtils.e2c(bean.ring)

        // These read the field rather than the parameter; every call here passes that same object,
        // so the two agree.
        binding.ivWeChat.isSelected = birthdayJiNianRiRequestBean.weixin != 0
        binding.ivSms.isSelected = birthdayJiNianRiRequestBean.sms != 0
    }

    private fun getImg(bean: BirthdayJiNianRiRequestBean?) {
        if (bean == null) return
        // Icon types 0 and 1 are drawn from a named resource, and types 2 and 3 from a URL. Any
        // other type leaves the image view unchanged.
        if (bean.iconType == 0 || bean.iconType == 1) {
            AvatarConfig.setAvatarImageRes(bean.icon, binding.ivDefault)
        } else if (bean.iconType == 2 || bean.iconType == 3) {
            // The URL moves from iconUrl into icon and iconUrl is cleared, so afterwards the URL
            // lives only in icon.
            bean.icon = bean.iconUrl
            bean.iconUrl = ""
            ImageGlideUtils.showBorderRoundImage(binding.ivDefault.context, bean.icon, binding.ivDefault, R.color.color_0D333333)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The keyboard is hidden whether the fragment is being hidden or shown.
        AppUtils.hideKeyboard(requireContext(), binding.edtIntroduce)
    }

    private fun birthdayDate(bean: BirthdayJiNianRiRequestBean, beginTimeTimeStamp: Long) {
        val isLunarMemorial = bean.lunar == 1
        // With the year hidden, a single DateUtil text is shown, whose second flag follows the
        // lunar setting.
        if (bean.ignoreYear) {
            val text =
                if (isLunarMemorial) {
                    DateUtil.getDate(
                        beginTimeTimeStamp,
                        true,
                        false
                    )
                } else DateUtil.getDate(beginTimeTimeStamp, false, false)
            binding.tvBornContent.text = text
        } else {
            // With the year shown, the text is always DateUtil's date joined by a full-width comma
            // to LunarUtil's lunar date, whatever the lunar flag is.
            val text = DateUtil.getDate(
                beginTimeTimeStamp,
                false,
                true
            ) + "，" + LunarUtil.getLunarDate(beginTimeTimeStamp, false)
            binding.tvBornContent.text = text
        }
    }
}
