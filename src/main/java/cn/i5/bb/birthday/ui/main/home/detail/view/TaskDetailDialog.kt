/*
 * Shows a read-only summary of one birthday or anniversary reminder inside a centred, full-width
 * dialog and lets the user switch individual notice modes on or off. onCreate builds the list
 * adapter and calls refreshUI, which fills every view from the detail result. Before anything
 * else, refreshUI calls getModeBeanList, which rebuilds the per-mode rows and counts how many are
 * open into mOpenStatusNumber. updateCloseStatusUI then reads that counter to dim or restore the
 * settings block. Toggles from the adapter come back through birthdayStatus, which calls the
 * fragment's view model, adjusts the same counter and tells other screens to refresh.
 */
package cn.i5.bb.birthday.ui.main.home.detail.view

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.databinding.DialogTaskDetailBinding
import cn.i5.bb.birthday.http.Api
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.http.RetrofitManager
import cn.i5.bb.birthday.ui.create.choose.data.AvatarConfig
import cn.i5.bb.birthday.ui.create.data.DataParse
import cn.i5.bb.birthday.ui.main.home.bean.BirthdayAniveryDetailResult
import cn.i5.bb.birthday.ui.main.home.detail.ChangeRemindStatusListener
import cn.i5.bb.birthday.ui.main.home.detail.TaskDetailActivity
import cn.i5.bb.birthday.ui.main.home.detail.adapter.RemindEventAdapter
import cn.i5.bb.birthday.ui.main.home.detail.bean.BirthdayTimeModeBean
import cn.i5.bb.birthday.ui.main.home.detail.bean.NoticeTimeMode
import cn.i5.bb.birthday.ui.main.home.fr.BirthdayListFragment
import cn.i5.bb.birthday.utils.PostHttpUtils
import cn.i5.bb.birthday.utils.StringUtils
import cn.i5.bb.birthday.utils.dpToPx
import cn.i5.bb.birthday.utils.gone
import cn.i5.bb.birthday.utils.toastOnUi
import cn.i5.bb.birthday.utils.visible
import cn.i5.bb.birthday.utils.glide.ImageGlideUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import java.text.MessageFormat
import splitties.init.appCtx

class TaskDetailDialog(private val context: BirthdayListFragment, private val detailResult: BirthdayAniveryDetailResult) :
    Dialog(context.requireContext(), R.style.Dialog_NoTitle_NoAnim),
    ChangeRemindStatusListener {

    /**
     * Stays null until onCreate runs, so getModeBeanList only fills rows once the dialog has been
     * created.
     */
    private var remindEventAdapter: RemindEventAdapter? = null
    /**
     * Number of notice modes currently open; it is rebuilt by getModeBeanList and then moved up or
     * down by one in birthdayStatus, and updateCloseStatusUI treats any value above zero as
     * enabled.
     */
    private var mOpenStatusNumber = 0

    private var isRefreDate = false

    val binding: DialogTaskDetailBinding = DialogTaskDetailBinding.inflate(LayoutInflater.from(getContext()))

    private var etPhone: EditText? = null

    /**
     * Built on first access through RetrofitManager.
     */
    val api: Api by lazy {
        RetrofitManager.createApi(Api::class.java)
    }


    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)

        window!!.run {
            setGravity(Gravity.CENTER)
            decorView.setPadding(0, 0, 0, 0)
            val lp = attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT

            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            // The margin is a fraction of the screen width; for example, 30dp at density 3 is
            // 90px, and on a 1080px-wide screen that gives about 0.083.
            lp.horizontalMargin = 30.dpToPx().toFloat() / context.resources.displayMetrics.widthPixels
            attributes = lp
        }
    }

    /**
     * Opens TaskDetailActivity for this record instead of calling the Dialog implementation, so
     * calling show does not display this window.
     */
    override fun show() {
        TaskDetailActivity.start(context.requireActivity(), detailResult.id, (detailResult.type))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        remindEventAdapter = RemindEventAdapter(appCtx, this, detailResult.type)
        // Scrolling is switched off and nested scrolling is disabled below, so the list lays out
        // all of its rows inside the dialog's own height.
        binding.recyclerview.layoutManager = object : LinearLayoutManager(appCtx, LinearLayoutManager.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.recyclerview.adapter = remindEventAdapter
        binding.recyclerview.isNestedScrollingEnabled = false

        binding.llSure.setOnClickListener {
            // Passes an event code to PostHttpUtils.umengStatical before opening the detail
            // screen; the cancel button passes a different code.
            PostHttpUtils.umengStatical("10013")
            TaskDetailActivity.start(context.requireActivity(), detailResult.id, (detailResult.type))
            dismiss()
        }

        binding.llCancel.setOnClickListener {
            PostHttpUtils.umengStatical("10014")
            dismiss()
        }
        refreshUI(detailResult)
    }




    private fun refreshUI(data: BirthdayAniveryDetailResult) {
        // Must run before updateCloseStatusUI, because it resets and recounts mOpenStatusNumber.
        getModeBeanList(data)
        updateCloseStatusUI()
        // Only remindMode 0 appends a repeat count. For example, count 3 with intercycle 10 gives
        // the time prefix plus "提醒3次，间隔10分钟", while count 1 or intercycle 0 gives only "提醒N次". If
        // count is 0 and intercycle is non-zero, no branch assigns the text.
        if (data.remindMode == 0) {
            if (data.intercycle != 0 || data.count != 0) {
                if (data.count > 0 && data.intercycle == 0) {
                    binding.tvRemindmode.text = getRemindTimeContent() + MessageFormat.format("提醒{0}次", data.count)
                } else if (data.count > 0 && data.intercycle > 0) {
                    if (data.count == 1) {
                        binding.tvRemindmode.text = getRemindTimeContent() + MessageFormat.format("提醒{0}次", data.count)
                    } else {
                        binding.tvRemindmode.text =
                            getRemindTimeContent() + MessageFormat.format("提醒{0}次，间隔{1}分钟", data.count, data.intercycle)
                    }
                }
            } else {
                binding.tvRemindmode.text = getRemindTimeContent()
            }
        } else {
            binding.tvRemindmode.text = getRemindTimeContent()
        }
        if (!StringUtils.isEmpty(data.dateOfBirth)) {
            binding.tvBirthday.visible()
            binding.tvBirthday.text = data.dateOfBirth
        } else {
            binding.tvBirthday.gone()
        }
        val isLunar = data.lunar
        when (data.type) {
            1 -> {
                // When the year is ignored, the zodiac is hidden; the constellation is still shown
                // unless the date is lunar (lunar == 1).
                if (data.isIgnoreYear) {
                    if (isLunar == 1) {
                        binding.tvZodiac.visibility = View.GONE
                        binding.tvConstellation.visibility = View.GONE
                    } else {
                        binding.tvZodiac.visibility = View.GONE
                        binding.tvConstellation.visibility = View.VISIBLE
                    }
                    binding.tvConstellation.text = data.constellation
                } else {
                    binding.tvZodiac.visibility = View.VISIBLE
                    binding.tvConstellation.visibility = View.VISIBLE
                    binding.tvZodiac.text = "属" + data.zodiac
                    binding.tvConstellation.text = data.constellation
                }
            }
            2 -> {
                // Anniversaries reuse the zodiac view as a red-tinted marriage-level tag and
                // always hide the constellation; other types leave both views' visibility
                // unchanged.
                if (StringUtils.isEmpty(data.levelOfMarriage)) {
                    binding.tvZodiac.visibility = View.GONE
                } else {
                    binding.tvZodiac.visibility = View.VISIBLE
                    binding.tvZodiac.backgroundTintList = appCtx.getColorStateList(R.color.color_ffFF4F4F)
                    binding.tvZodiac.text = data.levelOfMarriage
                }
                binding.tvConstellation.visibility =View.GONE
            }
            else -> {
            }
        }

        binding.tvIntroduce.text = data.introduce
        // Types 0 and 1 use a bundled avatar resource keyed by icon, and types 2 and 3 load
        // iconUrl with a bordered rounded image; any other value leaves the image untouched.
        when (data.iconType) {
            0, 1 -> {

                AvatarConfig.setAvatarImageRes(data.icon,binding.ivIcon);
            }
            2, 3 -> {
                ImageGlideUtils.showBorderRoundImage(appCtx, data.iconUrl, binding.ivIcon, R.color.color_0D333333)
            }
        }

        var preDate = DataParse.getPreRemindText(data.beginning, data.type)
        val sub = if (data.type == 1) {
            "生日"
        } else {
            "纪念日"
        }
        // Splits a text containing a time onto two lines at the "生日" or "纪念日" word, dropping the
        // one character just before it. For example, "A 生日B" gives "A" and "生日B", joined by a
        // newline after trimIndent removes the literal's indentation.
        if (preDate.contains(":") && preDate.indexOf(sub) != 0) {
            val sub2 = preDate.substring(0, preDate.indexOf(sub) - 1)
            val sub1 = preDate.substring(preDate.indexOf(sub))
            preDate =
                """
            $sub2
            $sub1
            """.trimIndent()
        }
        binding.tvBeginning.text = preDate
        binding.ivWechat.isSelected = data.weixin != 0
        binding.ivMessage.isSelected = data.sms != 0
        if (data.isToBless) {
            binding.tvToBless.text = "已开启"
        } else {
            binding.tvToBless.text = "未开启"
        }
    }

    /**
     * Writes the enabled flag back into the shared detailResult and sets the settings rows to full
     * opacity or 0.4.
     */
    private fun updateCloseStatusUI() {
        if (mOpenStatusNumber > 0) {
            detailResult.setEnable(true)
            binding.tvBeginning.alpha = 1.0f
            binding.tvRemindmode.alpha = 1.0f
            binding.ivMessage.alpha = 1.0f
            binding.ivWechat.alpha = 1.0f
            binding.tvToBless.alpha = 1.0f
            binding.tvMoreTitle.alpha = 1.0f
            binding.tvBeginningTitle.alpha = 1.0f
            binding.tvRemindmodeTitle.alpha = 1.0f
        } else {
            detailResult.setEnable(false)
            binding.tvBeginning.alpha = 0.4f
            binding.tvRemindmode.alpha = 0.4f
            binding.ivMessage.alpha = 0.4f
            binding.ivWechat.alpha = 0.4f
            binding.tvToBless.alpha = 0.4f
            binding.tvMoreTitle.alpha = 0.4f
            binding.tvBeginningTitle.alpha = 0.4f
            binding.tvRemindmodeTitle.alpha = 0.4f
        }
    }

    /**
     * Each "|"-separated time text is paired by index with the mode list decoded from
     * birthdayNoticeTimeMode, so that list needs at least as many entries as there are text
     * pieces.
     */
    private fun getModeBeanList(data: BirthdayAniveryDetailResult) {
        mOpenStatusNumber = 0
        val list = mutableListOf<BirthdayTimeModeBean>()
        val birthdayNoticeTimeList = if (data.birthdayNoticeTimeText.contains("|")) {
            data.birthdayNoticeTimeText.split("|")
        } else {
            listOf(data.birthdayNoticeTimeText)
        }

        val birthdayNoticeTimeModeList = NoticeTimeMode.getNoticeTimeModeList(data.birthdayNoticeTimeMode)
        val noticeTimeModeList = NoticeTimeMode.getNoticeTimeModeList(data.noticeTimeMode)

        for (index in birthdayNoticeTimeList.indices) {
            val timeModeBead = BirthdayTimeModeBean()
            timeModeBead.birthdayNoticeTimeTitle = data.birthdayNoticeTimeAge
            timeModeBead.birthdayNoticeTimeText = birthdayNoticeTimeList[index].toString()
            timeModeBead.birthdayNoticeTimeMode = birthdayNoticeTimeModeList[index]
            // A row is marked open when its mode appears in noticeTimeModeList; each match adds
            // one to the counter, so a mode listed twice counts twice.
            for (i in noticeTimeModeList.indices) {
                if (birthdayNoticeTimeModeList[index] == noticeTimeModeList[i]) {
                    timeModeBead.setNoticeTimeMode(true)
                    mOpenStatusNumber++
                }
            }

            list.add(timeModeBead)
        }
        // Rows are sorted with NoticeTimeMode.nodeListSort before the adapter receives them.
        remindEventAdapter?.setItems(NoticeTimeMode.nodeListSort(list))
    }

    /**
     * Called by RemindEventAdapter as the ChangeRemindStatusListener. A checked switch is sent as
     * status 0 and an unchecked one as 1, together with the record id and the toggled mode.
     */
    override fun birthdayStatus(checked: Boolean, noticeTimeMode: Int) {
        context.showDialog()
        val result = context.mViewModelDetail.birthdayStatus((if (checked) 0 else 1), detailResult.id, noticeTimeMode)
        // Observed with the fragment as lifecycle owner, so the callback stops when the fragment
        // is destroyed.
        result.observe(context) {
            context.closeDialog()
            if (it is ApiResult.Success) {
                //刷新提醒列表数据
                isRefreDate = true
                // The counter moves only by comparing the server message text exactly; any other
                // success message is treated as closing a mode.
                if (it.data.message == "已开启提醒") {
                    mOpenStatusNumber = mOpenStatusNumber + 1
                } else {
                    mOpenStatusNumber = mOpenStatusNumber - 1
                }
                updateCloseStatusUI()
                context.showDialog(it.data.message)

                if (detailResult.type == 1) {
                    // Posts "type,id", for example "1,42", on the task_list_refresh channel so
                    // that list screens can reload that record.
                    LiveEventBus.get<String>("task_list_refresh").post("1,${detailResult.id}")
                } else {
                    LiveEventBus.get<String>("task_list_refresh").post("2,${detailResult.id}")
                }
                // Handler() binds to the current thread's looper; here that is the main thread,
                // because LiveData delivers observer callbacks there. The result message stays up
                // for 300 ms before the loading dialog is closed.
                val handler = Handler()
                handler.postDelayed({
                    context.closeDialog()
                }, 300)

            } else if (it is ApiResult.Error) {
                context.toastOnUi(it.message!!)
            }
        }
    }



    /**
     * Uses the last space-separated token of the whole text, so "x 08:00|y 09:00" yields "09:00",
     * and a null text yields "--:--".
     */
    private fun getRemindTimeContent(): String {
        val remindTime = detailResult.birthdayNoticeTimeText?.split(" ")?.last() ?: "--:--"
        var str: String = if (detailResult.type == 1) {
            "生日"+"当天 "+ remindTime + "，"
        } else {
            "纪念日"+"当天 "+ remindTime + "，"
        }

        return str
    }

}
