/*
 * Edits a single birthday record held in birthdayJiNianRiRequestBean. The bean is seeded from an
 * optional JSON "data" argument, and each row opens a dialog or activity. Inline dialog callbacks
 * write into the bean directly. Dialog fragments and activities report back through LiveEventBus
 * keys that observeLiveBus subscribes to. After each change, refreshCommonUi redraws every summary
 * row from the bean, and the host collects the result through getSaveData, which rejects an empty
 * name.
 */
package cn.i5.bb.birthday.ui.create.fr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.net.toFile
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseFragment
import cn.i5.bb.birthday.calendar.LunarUtil
import cn.i5.bb.birthday.calendar.dialog.SelectorRemindTimesDateDialog
import cn.i5.bb.birthday.calendar.dialog.config.SelectorRemindTimesConfig
import cn.i5.bb.birthday.calendar.dialog.interfaces.DialogDateBindInterface
import cn.i5.bb.birthday.calendar.dialog.interfaces.OnLunarDateSetListener
import cn.i5.bb.birthday.constant.UserInfo
import cn.i5.bb.birthday.databinding.FragmentCreateBirthdayBinding
import cn.i5.bb.birthday.ui.create.CreateTaskViewModel
import cn.i5.bb.birthday.ui.create.NotifyBySmsActivity
import cn.i5.bb.birthday.ui.create.ToBlessingsTextActivity
import cn.i5.bb.birthday.ui.create.bean.BirthdayJiNianRiRequestBean
import cn.i5.bb.birthday.ui.create.bean.EventIcon
import cn.i5.bb.birthday.ui.create.bean.EventRemindRequest
import cn.i5.bb.birthday.ui.create.choose.ChooseAvatarBirthdayActivity
import cn.i5.bb.birthday.ui.create.choose.data.AvatarConfig
import cn.i5.bb.birthday.ui.create.choose.data.AvatarV2Config
import cn.i5.bb.birthday.ui.create.data.DataParse
import cn.i5.bb.birthday.ui.create.data.DataParseKotlin
import cn.i5.bb.birthday.ui.create.view.NotifyVoiceDialog
import cn.i5.bb.birthday.ui.create.view.PreRemindDialog
import cn.i5.bb.birthday.utils.AppUtils
import cn.i5.bb.birthday.utils.DateUtil
import cn.i5.bb.birthday.utils.LogUtils
import cn.i5.bb.birthday.utils.PostHttpUtils
import cn.i5.bb.birthday.utils.StringUtils
import cn.i5.bb.birthday.utils.VoiceUtils
import cn.i5.bb.birthday.utils.glide.ImageGlideUtils
import cn.i5.bb.birthday.utils.toastOnUi
import cn.i5.bb.birthday.utils.viewbindingdelegate.viewBindingFragment
import com.alibaba.fastjson.JSONObject
import com.jeremyliao.liveeventbus.LiveEventBus
import com.yalantis.ucrop.UCrop
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import org.joda.time.DateTime
import java.util.Calendar
import java.util.Date

class CreateBirthdayFragment : BaseFragment(R.layout.fragment_create_birthday) {
    private val binding by viewBindingFragment { FragmentCreateBirthdayBinding.bind(this.requireView()) }
    private val mViewModel by viewModels<CreateTaskViewModel>()

    /**
     * The bean parsed from the "data" argument. It stays null when that argument is absent or
     * empty and is read only once, to build the working bean.
     */
    private var mEventResult: BirthdayJiNianRiRequestBean? = null
    /**
     * Starts as a blank bean and is replaced in onFragmentCreated. Every listener and observer
     * below mutates this one instance in place.
     */
    var birthdayJiNianRiRequestBean: BirthdayJiNianRiRequestBean = BirthdayJiNianRiRequestBean()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        val data = arguments?.getString("data")
        if (!StringUtils.isEmpty(data)) {
            mEventResult = JSONObject.parseObject(data, BirthdayJiNianRiRequestBean::class.java)
        }
        binding.tvBornTitle.paint.isFakeBoldText = true
        // Receives null when no argument was given.
        birthdayJiNianRiRequestBean = DataParseKotlin.createBirthdayBean(mEventResult)
        // Runs before refreshCommonUi because, for iconType 2 or 3, getImg moves iconUrl into
        // icon.
        getImg(birthdayJiNianRiRequestBean)
        refreshCommonUi(birthdayJiNianRiRequestBean)

        binding.llBornDate.setOnClickListener {
            // The picker opens at the recorded birth time when one exists, otherwise at beginTime.
            // The flag passed next tells it whether a time of day is set.
            val beginTimeTimeStamp = if (TextUtils.isEmpty(birthdayJiNianRiRequestBean.birthdayTime)) {
                DateUtil.string3Millis(birthdayJiNianRiRequestBean.beginTime, "yyyy-MM-dd HH:mm:ss")
            } else {
                DateUtil.string3Millis(birthdayJiNianRiRequestBean.birthdayTime, "yyyy-MM-dd HH:mm:ss")
            }
            DialogDateBindInterface.getSelectedBornTimeDialog(
                activity, beginTimeTimeStamp, TextUtils.isEmpty(birthdayJiNianRiRequestBean.birthdayTime),
                birthdayJiNianRiRequestBean.ignoreYear, birthdayJiNianRiRequestBean.lunar == 1,
                object : OnLunarDateSetListener() {
                    override fun onDateSetBirthday(d: Date, isSelectLunar: Boolean, isHideYear: Boolean, isHideTime: Boolean) {
                        // Only iconType 1 has its avatar recomputed from the picked date.
                        if (birthdayJiNianRiRequestBean.iconType == 1) {
                            DataParseKotlin.changeAvatarByBornTime(d)
                        }
                        // Compares the new choice against the old lunar and ignoreYear, so it must
                        // run before those are overwritten below. calendarType resets (lunar to 2,
                        // solar to 1) only when the calendar mode or the hide-year flag changes;
                        // otherwise the earlier reminder range is kept.
                        if ((if (isSelectLunar) 1 else 0) != birthdayJiNianRiRequestBean.lunar || birthdayJiNianRiRequestBean.ignoreYear != isHideYear) {
                            if (isSelectLunar) {
                                birthdayJiNianRiRequestBean.calendarType = 2
                            } else {
                                birthdayJiNianRiRequestBean.calendarType = 1
                            }
                        }
                        val targetTime = DateUtil.timeStampToString(d.time, "yyyy-MM-dd HH:mm:ss")
                        // Takes the picked date but keeps the hour and minute of the old
                        // beginTime, which hold the reminder time. For example, picking 2001-05-03
                        // with an old value of "2024-01-01 09:30:00" gives "2001-05-03 09:30:00".
                        // beginTime must contain a space here.
                        birthdayJiNianRiRequestBean.beginTime = "${targetTime.split(" ")[0]} ${birthdayJiNianRiRequestBean.beginTime.split(" ")[1]}"
                        birthdayJiNianRiRequestBean.lunar = if (isSelectLunar) 1 else 0
                        birthdayJiNianRiRequestBean.ignoreYear = isHideYear
                        // An empty birthdayTime means no time of day was set. That empty value
                        // drives both the branch above and the time suffix in birthdayDate.
                        birthdayJiNianRiRequestBean.birthdayTime = if (isHideTime) "" else DateUtil.timeStampToString(d.time, "yyyy-MM-dd HH:mm:ss")
                        PostHttpUtils.umengStatical("10052")
                        refreshCommonUi(birthdayJiNianRiRequestBean)
                    }
                }
            ).show()
        }

        binding.llRemind.setOnClickListener {
            // The callback edits this same Calendar, so only its hour and minute change and the
            // date part of beginTime is preserved.
            val beginTimeTimeStamp = Calendar.getInstance().also {
                it.timeInMillis = DateUtil.date2TimeStamp(birthdayJiNianRiRequestBean.beginTime, "yyyy-MM-dd HH:mm:ss")
            }
            SelectorRemindTimesDateDialog(requireActivity(),
                SelectorRemindTimesConfig(
                    beginTimeTimeStamp[Calendar.HOUR_OF_DAY], beginTimeTimeStamp[Calendar.MINUTE],
                    birthdayJiNianRiRequestBean.calendarType, birthdayJiNianRiRequestBean.count, birthdayJiNianRiRequestBean.intercycle
                ),
                object : OnLunarDateSetListener() {
                    override fun onRegularOfRemind(hour: Int, minute: Int, remindRange: Int, remindCount: Int, per: Int) {
                        beginTimeTimeStamp[Calendar.HOUR_OF_DAY] = hour
                        beginTimeTimeStamp[Calendar.MINUTE] = minute
                        // For example, "2001-05-03 09:30:00" with 20:15 picked becomes "2001-05-03
                        // 20:15:00".
                        birthdayJiNianRiRequestBean.beginTime = DateUtil.timeStampToString(beginTimeTimeStamp.timeInMillis, "yyyy-MM-dd HH:mm:ss")
                        birthdayJiNianRiRequestBean.calendarType = remindRange
                        birthdayJiNianRiRequestBean.count = remindCount
                        birthdayJiNianRiRequestBean.intercycle = per
                        refreshCommonUi(birthdayJiNianRiRequestBean)
                    }
                }, birthdayJiNianRiRequestBean.type, birthdayJiNianRiRequestBean.ignoreYear
            ).show()
        }
        binding.llPerRemind.setOnClickListener {
            // The choice made in this dialog comes back on "preRemindData", observed below.
            PreRemindDialog().apply {
                setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialogTheme)
                val arg = Bundle()
                arg.putString("beginning", birthdayJiNianRiRequestBean.beginning)
                arg.putInt("type", birthdayJiNianRiRequestBean.type)
                arguments = arg
            }.show(activity?.supportFragmentManager ?: return@setOnClickListener, PreRemindDialog::class.java.simpleName)
        }
        binding.llNotify.setOnClickListener {
            // The chosen ring comes back on "voiceDataByBirthday".
            NotifyVoiceDialog().apply {
                setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialogTheme)
                val arg = Bundle()
                arg.putInt("type", 1)
                arg.putString("ring", birthdayJiNianRiRequestBean.ring)
                arguments = arg
            }.show(activity?.supportFragmentManager ?: return@setOnClickListener, NotifyVoiceDialog::class.java.simpleName)
        }
        binding.llSms.setOnClickListener {
            // Opens only after checkLogin passes. The chosen channels return on "notifyMethod".
            if (UserInfo.getInstance().checkLogin(requireContext())) {
                activity?.let { context ->
                    val intent = Intent(context, NotifyBySmsActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("sms", birthdayJiNianRiRequestBean.sms)
                    intent.putExtra("wechat", birthdayJiNianRiRequestBean.weixin)
                    intent.putExtra("type", birthdayJiNianRiRequestBean.type)
                    context.startActivity(intent)
                }
            }
        }
        binding.llAutoSms.setOnClickListener {
            activity?.let { context ->
                val intent = Intent(context, ToBlessingsTextActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Passes the whole bean. The blessing settings come back on "setBlessMessage".
                intent.putExtra("birthdayInfo", birthdayJiNianRiRequestBean)
                context.startActivity(intent)
            }
        }

        binding.edtIntroduce.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Keeps introduce in step with each edit. The setText in refreshCommonUi also
                // fires this and writes the same value back.
                birthdayJiNianRiRequestBean.introduce = s.toString()
            }
        })

        binding.rlSelectAvatar.setOnClickListener {
            AppUtils.hideKeyboard(this.requireContext(), binding.edtIntroduce)
            activity?.let { context ->
                val intent = Intent(context, ChooseAvatarBirthdayActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("icon", birthdayJiNianRiRequestBean.icon)
                // The year extra is element 0 of the solarToLunar result for the date part of
                // beginTime.
                val year = DateTime(DateUtil.date2TimeStamp(birthdayJiNianRiRequestBean.beginTime, "yyyy-MM-dd HH:mm:ss")).let {
                    LunarUtil.solarToLunar(it.year, it.monthOfYear, it.dayOfMonth)
                }[0]
                intent.putExtra("year", year)
                intent.putExtra("showYear", !birthdayJiNianRiRequestBean.ignoreYear)
                context.startActivity(intent)
            }
        }

        // Clears the hint while the field has focus and restores it when focus leaves.
        binding.edtIntroduce.setOnFocusChangeListener() { _, hasFocus ->
            if (hasFocus) {
                binding.edtIntroduce.hint = ""
            } else {
                binding.edtIntroduce.hint = "寿星姓名/称呼"
            }
        }
    }

    private var unregistrar: Unregistrar? = null
    override fun onResume() {
        super.onResume()
        // Registered on every resume and removed in onPause, so at most one listener is active
        // while the fragment is visible. Closing the keyboard clears focus, which brings the hint
        // back.
        unregistrar = KeyboardVisibilityEvent.registerEventListener(activity) {
            if (!it) {
                binding.edtIntroduce.clearFocus()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        unregistrar?.unregister()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful crop is posted on "EventIconSelect", the key observed below, so cropped
        // images reach the bean through that same observer.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val eventIcon = EventIcon(
                UCrop.getOutput(data!!)?.toFile().toString(), "", 2, 1
            )
            LiveEventBus.get<EventIcon>("EventIconSelect").post(eventIcon)
        } else if (resultCode == UCrop.RESULT_ERROR) {
            LogUtils.e("resultUri", "裁剪错误")
        }
    }

    override fun observeLiveBus() {
        super.observeLiveBus()
        LiveEventBus.get("EventIconSelect", EventIcon::class.java).observe(
            this,
            Observer<EventIcon> { t ->
                LogUtils.e("eventIcon", t.toString())
                // Ignores events whose selectType is not 1. A null event is ignored too, because
                // null != 1.
                if (t?.selectType != 1) {
                    return@Observer
                }
                // A missing type is stored as 0.
                birthdayJiNianRiRequestBean.iconType = t?.type ?: 0
                // Types 0 and 1 are bundled avatars looked up by resourceName, and they clear
                // iconUrl. Types 2 and 3 put resource into icon, load it with Glide and leave
                // iconUrl unchanged.
                if (t?.type == 0 || t?.type == 1) {
                    birthdayJiNianRiRequestBean.icon = t.resourceName
                    birthdayJiNianRiRequestBean.iconUrl = ""
                    AvatarV2Config.setAvatarImageRes(birthdayJiNianRiRequestBean.icon, binding.ivDefault)
                } else if (t?.type == 3 || t?.type == 2) {
                    birthdayJiNianRiRequestBean.icon = t.resource
                    ImageGlideUtils.showBorderRoundImage(requireContext(), t.resource, binding.ivDefault, R.color.color_0D333333)
                }
            })
        LiveEventBus.get("preRemindData", String::class.java).observe(this, Observer<String> {
            birthdayJiNianRiRequestBean.beginning = it
            refreshCommonUi(birthdayJiNianRiRequestBean)
        })
        LiveEventBus.get("voiceDataByBirthday", String::class.java).observe(this, Observer<String> {
            birthdayJiNianRiRequestBean.ring = it
            refreshCommonUi(birthdayJiNianRiRequestBean)
        })
        LiveEventBus.get("setBlessMessage", EventRemindRequest.ExtraJson::class.java).observe(
            this,
            Observer<EventRemindRequest.ExtraJson> {
                birthdayJiNianRiRequestBean.toBless = it.isOpen
                birthdayJiNianRiRequestBean.extraJson = it
                refreshCommonUi(birthdayJiNianRiRequestBean)
            })
        LiveEventBus.get("notifyMethod", String::class.java).observe(
            this, Observer<String> {
                // Expects at least two comma-separated parts, sms first and then WeChat. For
                // example, "true,false" gives sms 1 and weixin 0. Any part other than a
                // case-insensitive "true" counts as 0.
                it.split(",").apply {
                    birthdayJiNianRiRequestBean.sms = if (this[0].toBoolean()) 1 else 0
                    birthdayJiNianRiRequestBean.weixin = if (this[1].toBoolean()) 1 else 0
                    refreshCommonUi(birthdayJiNianRiRequestBean)
                }
            })
    }

    /**
     * Shows a toast and returns null when the name field is empty. Otherwise it returns the live
     * bean itself, which later edits will keep changing.
     */
    fun getSaveData(): BirthdayJiNianRiRequestBean? {
        if (StringUtils.isEmpty(binding.edtIntroduce.text.toString())) {
            toastOnUi("请输入寿星姓名/称呼")
            return null
        }
        return birthdayJiNianRiRequestBean
    }

    /**
     * Type 0 or 1 is drawn from bundled resources by name. Types 2 and 3 move iconUrl into icon
     * and clear iconUrl, so afterwards icon holds the image address. Any other type leaves the
     * default image.
     */
    private fun getImg(bean: BirthdayJiNianRiRequestBean?) {
        if (bean == null) {
            return
        }
        when (bean.iconType) {
            0, 1 -> {
                AvatarConfig.setAvatarImageRes(bean.icon, binding.ivDefault)
            }
            2, 3 -> {
                bean.icon = bean.iconUrl
                bean.iconUrl = ""
                ImageGlideUtils.showBorderRoundImage(activity, bean.icon, binding.ivDefault, R.drawable.birthday_icon_default)
            }
        }
    }


    fun refreshCommonUi(bean: BirthdayJiNianRiRequestBean) {
        // Moves the cursor to the end of the restored name.
        binding.edtIntroduce.setText(bean.introduce)
        if (!TextUtils.isEmpty(bean.introduce)) {
            binding.edtIntroduce.setSelection(bean.introduce.length)
        }
        // Parsed once and reused both for the date row and for the reminder time shown as "H:mm",
        // so 09:30 displays as "9:30".
        val beginTimeTimeStamp = DateUtil.date2TimeStamp(bean.beginTime, "yyyy-MM-dd HH:mm:ss")
        birthdayDate(bean, beginTimeTimeStamp)
        binding.tvAutoSmsContent.text = if (bean.toBless) "已开启" else "未开启"
        binding.tvRemindContent.text = DataParseKotlin.getRemindText(
            DateUtil.timeStampToString(beginTimeTimeStamp, "H:mm"), bean.calendarType,
            bean.intercycle, bean.count, bean.type
        )
        binding.tvNotifyContent.text = VoiceUtils.e2c(bean.ring)
        binding.tvPreRemindContent.text = DataParse.getPreRemindText(bean.beginning, bean.type)
        // Reads the field rather than the parameter. Every call in this class passes the field, so
        // both refer to the same object.
        binding.ivWeChat.isSelected = birthdayJiNianRiRequestBean.weixin != 0
        binding.ivSms.isSelected = birthdayJiNianRiRequestBean.sms != 0
    }

    private fun birthdayDate(bean: BirthdayJiNianRiRequestBean, beginTimeTimeStamp: Long) {
        val lunar = bean.lunar
        // With the year hidden, one date is shown in lunar or solar form according to lunar.
        // Otherwise the solar date is shown, followed by the lunar date after a full-width comma.
        if (bean.ignoreYear) {
            val date = if (lunar == 1) {
                DateUtil.getDate(beginTimeTimeStamp, true, false)
            } else {
                DateUtil.getDate(beginTimeTimeStamp, false, false)
            }
            binding.tvBornContent.text = date
        } else {
            binding.tvBornContent.text =
                DateUtil.getDate(beginTimeTimeStamp, false, true) + "，" + LunarUtil.getLunarDate(beginTimeTimeStamp, false)
        }
        // The emptiness check uses the field's birthdayTime, and the text is formatted from the
        // parameter's. When a time exists, " HH:mm" is appended, so 08:05 adds " 08:05".
        if (!StringUtils.isEmpty(birthdayJiNianRiRequestBean.birthdayTime)) {
            binding.tvBornContent.text = binding.tvBornContent.text.toString() + " " + DateUtil.timeStampToString(DateUtil.date2TimeStamp(
                bean.birthdayTime, "yyyy-MM-dd HH:mm:ss"), "HH:mm")
        }
    }

    /**
     * Hides the keyboard whenever the fragment is shown or hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        AppUtils.hideKeyboard(this.requireContext(), binding.edtIntroduce)
    }
}
