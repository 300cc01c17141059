/*
 * Shows the detail screen for one birthday or anniversary event and lets the user edit it, delete
 * it, switch its reminders on or off, or open a card preview. initData waits 300 ms on a Timer,
 * then observes TaskDetailViewModel on the main thread; a successful result is stored in
 * detailResult and drawn by refreshUI. refreshUI rebuilds the reminder rows through
 * getModeBeanList, which must run before updateCloseStatusUI because it recounts
 * mOpenStatusNumber. Toggles in RemindEventAdapter call back into birthdayStatus. A Handler/Timer
 * pair (UPDATE_TASK, then UPDATE_DAY every second) keeps the day-count texts current until
 * onDestroy stops it.
 */
package cn.i5.bb.birthday.ui.main.home.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseActivity
import cn.i5.bb.birthday.base.BaseResult
import cn.i5.bb.birthday.base.BaseWebActivity
import cn.i5.bb.birthday.base.bean.DataBase
import cn.i5.bb.birthday.constant.AppManager
import cn.i5.bb.birthday.databinding.ActivityTaskDetailBinding
import cn.i5.bb.birthday.dialog.DialogUtil
import cn.i5.bb.birthday.handler.HandlerCallback
import cn.i5.bb.birthday.handler.HandlerUtil
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.ui.create.CreateTaskActivity
import cn.i5.bb.birthday.ui.create.choose.data.AvatarConfig
import cn.i5.bb.birthday.ui.create.data.DataParse
import cn.i5.bb.birthday.ui.main.home.bean.BirthdayAniveryDetailResult
import cn.i5.bb.birthday.ui.main.home.detail.adapter.RemindEventAdapter
import cn.i5.bb.birthday.ui.main.home.detail.bean.BirthdayTimeModeBean
import cn.i5.bb.birthday.ui.main.home.detail.bean.NoticeTimeMode
import cn.i5.bb.birthday.utils.DateUtil
import cn.i5.bb.birthday.utils.NetworkUtils
import cn.i5.bb.birthday.utils.PostHttpUtils
import cn.i5.bb.birthday.utils.RegexTool
import cn.i5.bb.birthday.utils.StringUtils
import cn.i5.bb.birthday.utils.VoiceUtils
import cn.i5.bb.birthday.utils.gone
import cn.i5.bb.birthday.utils.glide.ImageGlideUtils
import cn.i5.bb.birthday.utils.toastOnUi
import cn.i5.bb.birthday.utils.viewBindingActivity
import cn.i5.bb.birthday.utils.visible
import cn.i5.bb.birthday.view.BaseLocationPopup
import com.alibaba.fastjson.JSONObject
import com.jeremyliao.liveeventbus.LiveEventBus
import java.text.MessageFormat
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import splitties.init.appCtx

/**
 * Implements HandlerCallback so HandlerUtil can deliver timer messages to onMessageBack, and
 * ChangeRemindStatusListener so the reminder adapter can report toggle changes to birthdayStatus.
 */
class TaskDetailActivity : BaseActivity<ActivityTaskDetailBinding>(), HandlerCallback,
    ChangeRemindStatusListener {

    companion object {
        @JvmStatic
        fun start(context: Context, eventId: Int, type: Int) {
            val typeName = if (type == 1) "生日" else "纪念日"
            PostHttpUtils.reportLog(41, typeName, 0)

            val intent = Intent(context, TaskDetailActivity::class.java)
            // NEW_TASK lets callers pass a non-Activity context, such as the application context,
            // without startActivity throwing.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("eventId", eventId)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    /**
     * Holds the last successfully loaded detail and stays null until the first load succeeds.
     * getRemindTimeContent, updateCloseStatusUI, the countdown and the edit and preview intents
     * all read it.
     */
    var detailResult: BirthdayAniveryDetailResult? = null

    var eventId = 0
    private var isRefreDate = false
    private lateinit var llManager: LinearLayoutManager

    /**
     * Counts the reminder rows whose mode appears in the enabled notice modes. A value above 0
     * draws the reminder section at full opacity. birthdayStatus moves it up or down by 1.
     */
    private var mOpenStatusNumber: Int = 0
    private var remindEventAdapter: RemindEventAdapter? = null

    override val binding by viewBindingActivity(ActivityTaskDetailBinding::inflate)

    val mViewModel by viewModels<TaskDetailViewModel>()
    /**
     * 1 means birthday and 2 means anniversary, following the branches in refreshUI. It first
     * comes from the intent, where a missing extra gives 0, and is then replaced by the server's
     * type on each refresh.
     */
    private var mType = 1

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        fitStatusBar()
        setMenuImg(R.drawable.icon_more)
        // Both extras default to 0 when absent, so a missing type is treated as "not 1", which
        // means anniversary styling, until data arrives.
        eventId = intent.getIntExtra("eventId", 0)
        mType = intent.getIntExtra("type", 0)

        //显示加载图片
        if (mType == 1) {
            // The type-specific placeholder image stays visible while loading and is hidden only
            // when the load succeeds, or when initData finds no network.
            binding.ivLoadStructure.setImageResource(R.drawable.icon_birthday_structure_bitmap)
        } else {
            binding.ivLoadStructure.setImageResource(R.drawable.icon_anninversary_structure_bitmap)
        }
        binding.loading.setErrorImage(R.drawable.icon_no_wifi)
            .setErrorText(getString(R.string.loading_no_net))
            .setEmptyText("事件已被删除")
            .setEmptyImage(R.drawable.icon_empty_data)
            .setRetryListener {
                binding.loading.showContent()
                binding.ivLoadStructure.visible()
                initData()
            }

        // The adapter is created before initData, so getModeBeanList always has an adapter to
        // fill.
        remindEventAdapter = RemindEventAdapter(this, this, mType)

        llManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        binding.recyclerview.layoutManager = llManager
        binding.recyclerview.adapter = remindEventAdapter
        binding.recyclerview.isNestedScrollingEnabled = false

        binding.loading.showContent()
        binding.ivLoadStructure.visible()

        binding.tvWuhang.paint.isFakeBoldText = true
        binding.tvBazi.paint.isFakeBoldText = true

        initData()

        binding.ivSendCard.setOnClickListener {

            PostHttpUtils.umengStatical("10017")

            // 取最后一个提醒模式为 1 或 2 的条目
            val beforeBean: BirthdayTimeModeBean? = remindEventAdapter?.items?.lastOrNull {
                it.birthdayNoticeTimeMode == 1 || it.birthdayNoticeTimeMode == 2
            }

            val intent = Intent(
                this,
                PreviewBirthdayAndAnniversaryActivity::class.java
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("type", mType)
            // Only anniversaries (mType 2) get a describe. Birthdays always send an empty string.
            val describe = if (mType == 2) {
                if (beforeBean?.birthdayNoticeTimeMode == 1) {
                    // E.g. a title containing "1-3" gives "公历 3 周年纪念日", and a count of 0, or
                    // no count, gives an empty describe.
                    val regex = RegexTool.obtainSpecialStr(beforeBean?.birthdayNoticeTimeTitle, "1-(\\d+)")
                    val title = regex?.toIntOrNull() ?: 0
                    if (title > 0) {
                        "公历 ${title} 周年纪念日"
                    } else {
                        ""
                    }
                } else {
                    // This branch also runs when beforeBean is null or its mode is 2. For example,
                    // a title containing "2-5" gives "农历 5 周年纪念日".
                    val regex = RegexTool.obtainSpecialStr(beforeBean?.birthdayNoticeTimeTitle, "2-(\\d+)")
                    val title = regex?.toIntOrNull() ?: 0
                    if (title > 0) {
                        "农历 ${title} 周年纪念日"
                    } else {
                        ""
                    }
                }
            } else {
                ""
            }
            intent.putExtra("describe", describe)

            // Sends 0 only when the chosen row has mode 1. Mode 2, or no matching row, sends 1.
            intent.putExtra("isLunar", if (beforeBean?.birthdayNoticeTimeMode == 1) 0 else 1)
            intent.putExtra("name", detailResult?.introduce ?: "")
            intent.putExtra("dateText", beforeBean?.birthdayNoticeTimeText)
            intent.putExtra("data", detailResult)
            startActivity(intent)
        }

    }

    /**
     *点击右上角。点击选项
     */
    override fun menuClick() {
        // tv_one opens the edit screen and tv_two asks for confirmation and then deletes the
        // event.
        var popup = BaseLocationPopup.getInstance(this, arrayOf("编辑", "删除"))
        popup.showPopupWindow(findViewById<ImageView>(R.id.iv_menu)) {

            when (it.id) {
                R.id.tv_one -> {
                    PostHttpUtils.umengStatical("10015")

                    val intent =
                        Intent(this@TaskDetailActivity, CreateTaskActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    if (mType == 1) {
                        // The editor's type extra is 0 for a birthday and 1 for an anniversary,
                        // one lower than mType. The detail is sent as a fastjson string under a
                        // key that depends on the type.
                        intent.putExtra("birthday", JSONObject.toJSONString(detailResult))
                        intent.putExtra("type", 0)
                    } else {
                        intent.putExtra("memories", JSONObject.toJSONString(detailResult))
                        intent.putExtra("type", 1)
                    }
                    startActivity(intent)

                }
                R.id.tv_two -> {
                    DialogUtil.showYesOrNoDialog(
                        this,
                        "确定要删除此${if (mType == 1) "生日" else "纪念日"}？"
                    ) {
                        showDialog()
                        // The returned LiveData is observed with this activity as owner. The
                        // progress dialog closes on both success and error.
                        val result = mViewModel.deleteTask(eventId)
                        result.observe(this, {
                            closeDialog()
                            when (it) {
                                is ApiResult.Success -> {

                                    PostHttpUtils.umengStatical("10016")
                                    toastOnUi("事件删除成功")

                                    // After finishing, the list screens are told to reload through
                                    // task_list_refresh. The empty payload distinguishes this
                                    // reload from the "type,id" payload that birthdayStatus posts.
                                    finish()
                                    LiveEventBus.get<String>("task_list_refresh")
                                        .post("")
                                }
                                is ApiResult.Error -> {
                                    toastOnUi(it.message)
                                }
                            }
                        })

                    }

                }
            }
        }
    }

    private fun initData() {
        // Without a connection no request is made. The error view with its retry listener is the
        // only way back in.
        if (!NetworkUtils.isConnected(this)) {
            binding.loading.showError()
            binding.ivLoadStructure.gone()
            return
        }
        // The request is delayed by 300 ms. Cancelling inside run ends the Timer's background
        // thread after its single run.
        val loadTimer = Timer()
        loadTimer.schedule(object : TimerTask() {
            override fun run() {
                loadTimer.cancel()
                // 回到主线程注册观察
                CoroutineScope(Dispatchers.Main).async {
                    // Every call to initData registers a new observer on whatever LiveData the
                    // view model returns. Refreshes come from retry, the bus event and
                    // birthdayStatus.
                    mViewModel.getBirthdayAniversaryDetail(eventId).observe(
                        this@TaskDetailActivity, {
                            when (it) {
                                is ApiResult.Success -> {
                                    binding.ivLoadStructure.gone()
                                    binding.loading.showContent()

                                    // detailResult is assigned before refreshUI because
                                    // updateCloseStatusUI, getRemindTimeContent and the countdown
                                    // read the field, not the parameter.
                                    detailResult = it.data

                                    refreshUI(it.data)
                                }

                                else -> {
                                    // Any non-success result, errors included, hides the menu icon
                                    // and shows the empty state ("事件已被删除").
                                    findViewById<ImageView>(R.id.iv_menu).gone()
                                    binding.loading.showEmpty()
                                }
                            }
                        }
                    )
                }
            }

        }, 300)

    }

    override fun observeLiveBus() {
        super.observeLiveBus()

        // Any task_detail_refresh post reloads the detail. The payload string is ignored.
        LiveEventBus.get("task_detail_refresh", String::class.java).observe(this, {
            initData()
        })

    }

    fun refreshUI(detailData: BirthdayAniveryDetailResult) {
        // Overwrites mType and eventId with the server's values, so later toggles, deletes and
        // labels follow the loaded data.
        mType = detailData.type
        eventId = detailData.id

        // 更新提醒事件开关
        getModeBeanList(detailData)
        // Must follow getModeBeanList, which resets mOpenStatusNumber and recounts it.
        updateCloseStatusUI()

        // 点击星座运势，跳转到星座运势H5页面
        binding.calendarHoroscope.setOnViewClickListener {
            // The URL is read from detailData.constellationJson at click time. The current
            // activity from AppManager is used as the launch context.
            BaseWebActivity.start(
                AppManager.getAppManager().currentActivity(),
                detailData.constellationJson.htmlUrl,
                "星座运势"
            )
        }

        val lunar = detailData.lunar

        when (detailData.type) {
            1 -> { //生日
                // For birthdays the horoscope card shows only when the constellation text is
                // non-empty and constellationJson is present.
                if (StringUtils.isEmpty(detailData.constellation) || detailData.constellationJson == null) { //星座
                    binding.calendarHoroscope.gone()
                } else {
                    binding.calendarHoroscope.setHoroscopeWay(true)
                    binding.calendarHoroscope.setHoroscope(
                        detailData.constellation,
                        detailData.constellationJson
                    )
                    binding.calendarHoroscope.visible()
                }

                binding.tvTaskRemind.text = "生日提醒"
                binding.llToBless.visibility = View.VISIBLE
                binding.llBorn.visible()
                binding.viewMoreMethod.visible()
            }
            2 -> { //纪念日
                binding.calendarHoroscope.gone()
                binding.tvTaskRemind.text = "纪念日提醒"
                binding.llToBless.visibility = View.GONE //我的祝福隐藏
                binding.llBorn.gone()
                binding.viewMoreMethod.gone()
            }
        }


        //出生日期
        val bornDate = detailData.birthdayDateText
        // Each "|" becomes a line break. For example, "A|B" shows as two lines.
        if (bornDate.contains("|")) {
            binding.tvBorn.text = bornDate.replace("|", "\n")
        } else {
            binding.tvBorn.text = bornDate
        }

        //与我关系星座
        when (detailData.type) {
            1 -> { //生日
                //属相
                if (detailData.isIgnoreYear) {
                    // When the year is ignored, the zodiac is hidden, the constellation shows only
                    // for a solar date (lunar not 1), the bazi block is hidden, and no countdown
                    // starts because llDateOfBirth is hidden.
                    if (lunar == 1) { //是农历
                        binding.tvZodiac.visibility = View.GONE
                        binding.tvConstellation.visibility = View.GONE
                    } else {
                        binding.tvZodiac.visibility = View.GONE
                        binding.tvConstellation.visibility = View.VISIBLE
                    }
                    updateBaZi(false)
                    binding.llBazi.visibility = View.GONE
                    binding.llWuxing.visibility = View.GONE
                    binding.llWuxingNumber.visibility = View.GONE
                    binding.tvConstellation.text = detailData.constellation

                    binding.llDateOfBirth.visibility = View.GONE
                } else {
                    // With no birth time, only the bazi rows are hidden. The date of birth and the
                    // countdown still appear below.
                    if (TextUtils.isEmpty(detailData.birthdayTime)) {
                        updateBaZi(false)
                        binding.llBazi.visibility = View.GONE
                        binding.llWuxing.visibility = View.GONE
                        binding.llWuxingNumber.visibility = View.GONE
                    } else {
                        updateBaZi(true)
                        binding.tvPrompt.text = "生辰八字"
                        binding.llBazi.visibility = View.VISIBLE
                        binding.llWuxing.visibility = View.VISIBLE
                        binding.llWuxingNumber.visibility = View.VISIBLE

                        val baziResults = detailData.baziText.split(",")
                        val wuxingResults = detailData.wuxingText.split(",")
                        val wuxingNumberResults =
                            detailData.wuxingNumberText.split(",")

                        // Cells are filled only when there are exactly 4 bazi parts, 4 wuxing
                        // parts and 5 wuxing numbers. For example, "a,b,c,d" gives 4 parts.
                        // Otherwise the rows stay visible with their previous text.
                        if (baziResults.size == 4 && wuxingResults.size == 4 && wuxingNumberResults.size == 5) {
                            binding.tvYear.text = baziResults[0]
                            binding.tvMonth.text = baziResults[1]
                            binding.tvDay.text = baziResults[2]
                            binding.tvTime.text = baziResults[3]

                            binding.tvOne.text = wuxingResults[0]
                            binding.tvTwo.text = wuxingResults[1]
                            binding.tvThree.text = wuxingResults[2]
                            binding.tvFour.text = wuxingResults[3]

                            binding.tvOneNumber.text = wuxingNumberResults[0]
                            binding.tvTwoNumber.text = wuxingNumberResults[1]
                            binding.tvThreeNumber.text = wuxingNumberResults[2]
                            binding.tvFourNumber.text = wuxingNumberResults[3]
                            binding.tvFiveNumber.text = wuxingNumberResults[4]
                        }
                    }
                    binding.llDateOfBirth.visibility = View.VISIBLE
                    binding.tvZodiac.visibility = View.VISIBLE
                    binding.tvConstellation.visibility = View.VISIBLE
                    // The zodiac label is prefixed with "属".
                    binding.tvZodiac.text = "属" + detailData.zodiac
                    binding.tvConstellation.text = detailData.constellation

                    updateCurrentDays()
                }
            }
            2 -> { //纪念日
                // Anniversaries reuse tvZodiac for levelOfMarriage with a red tint, and show it
                // only when that field is non-empty.
                if (StringUtils.isEmpty(detailData.levelOfMarriage)) {
                    binding.tvZodiac.visibility = View.GONE
                } else {
                    binding.tvZodiac.visibility = View.VISIBLE
                    binding.tvZodiac.backgroundTintList = appCtx.getColorStateList(R.color.color_ffFF4F4F)
                    binding.tvZodiac.text = detailData.levelOfMarriage
                }
                binding.tvConstellation.visibility = View.GONE
                binding.llBazi.visibility = View.GONE
                binding.llWuxing.visibility = View.GONE
                binding.llWuxingNumber.visibility = View.GONE
                // A day count of 0 or less hides the block and starts no countdown. A positive
                // count starts the per-second update.
                if (detailData.bornDays <= 0) { //日期为0，不显示
                    binding.llDateOfBirth.visibility = View.GONE
                } else {
                    binding.llDateOfBirth.visibility = View.VISIBLE
                    updateCurrentDays()
                }
            }
        }

        //介绍
        binding.tvIntroduce.text = detailData.introduce

        // Icon types 0 and 1 use a built-in avatar chosen by icon. Types 2 and 3 load iconUrl with
        // a bordered round image. Any other value leaves the previous image.
        when (detailData.iconType) {
            0, 1 -> { //默认头像
                AvatarConfig.setAvatarImageRes(detailData.icon, binding.ivIcon)
            }
            2, 3 -> {
                ImageGlideUtils.showBorderRoundImage(
                    this,
                    detailData.iconUrl,
                    binding.ivIcon,
                    R.color.color_0D333333
                )
            }
        }

        //提前提醒文字
        var beginningStr = DataParse.getPreRemindText(detailData.beginning, detailData.type)
        val remindType = if (detailData.type == 1) "生日" else "纪念日"
        // When the text has ":" and the type word is not at index 0, the text is split there. For
        // example, "X,生日 9:00" becomes "X" and "生日 9:00": the character just before the type word
        // is dropped.
        if (beginningStr.contains(":") && beginningStr.indexOf(remindType) != 0) {  //生日，几天前，使日期另起一行
            val firstStr = beginningStr.substring(0, beginningStr.indexOf(remindType) - 1)
            val lastStr = beginningStr.substring(beginningStr.indexOf(remindType))

            // trimIndent strips the shared indentation and the blank first and last lines, leaving
            // "first\nlast".
            beginningStr = """
            $firstStr
            $lastStr
            """.trimIndent()
        }
        binding.tvBeginning.text = beginningStr

        //提醒方式
        when (detailData.remindMode) {
            // For mode 0, with count 3 and intercycle 5 the text reads "…当天 9:00，提醒3次，间隔5分钟". A
            // count of 1 omits the interval. A count of 0 with a positive interval matches no
            // branch and keeps the old text.
            0 -> {
                when {
                    (detailData.intercycle == 0 && detailData.count == 0) -> {
                        binding.tvRemindmode.text = getRemindTimeContent()
                    }

                    (detailData.count > 0 && detailData.intercycle == 0) -> {
                        binding.tvRemindmode.text =
                            getRemindTimeContent() + MessageFormat.format(
                                "提醒{0}次",
                                detailData.count
                            )
                    }

                    (detailData.count > 0 && detailData.intercycle > 0) -> {
                        if (detailData.count == 1) { //只提醒一次，不显示间隔
                            binding.tvRemindmode.text =
                                getRemindTimeContent() + MessageFormat.format(
                                    "提醒{0}次",
                                    detailData.count
                                )
                        } else {
                            binding.tvRemindmode.text =
                                getRemindTimeContent() + MessageFormat.format(
                                    "提醒{0}次，间隔{1}分钟",
                                    detailData.count,
                                    detailData.intercycle
                                )
                        }

                    }
                }

            }

            else -> {
                binding.tvRemindmode.text = getRemindTimeContent()
            }
        }

        //提醒方式

        binding.ivWechat.isSelected = detailData.weixin != 0
        binding.ivMessage.isSelected = detailData.sms != 0

        if (detailData.isToBless) {
            binding.tvToBless.text = "已开启"
        } else {
            binding.tvToBless.text = "未开启"
        }

    }

    /**
     * 是否显示生辰八字
     * */
    private fun updateBaZi(isShow: Boolean) {
        // The tvEmpty placeholder is always shown in the opposite state to the three bazi rows.
        if (isShow) {
            binding.tvEmpty.gone()
            binding.llBazi.visible()
            binding.llWuxing.visible()
            binding.llWuxingNumber.visible()
        } else {
            binding.tvEmpty.visible()
            binding.llBazi.gone()
            binding.llWuxing.gone()
            binding.llWuxingNumber.gone()
        }
    }

    /**
     * 详情页中提醒时间内容
     * */
    private fun getRemindTimeContent(): String {
        // A null noticeTime falls back to 0L. The pattern "H:mm" gives an unpadded hour, such as
        // "9:05". The prefix follows mType, which refreshUI has already updated.
        val remindTimeStr = DateUtil.timeStampToString(detailResult?.noticeTime ?: 0L, "H:mm")
        return if (mType == 1) "生日当天 ${remindTimeStr}，" else "纪念日当天 ${remindTimeStr}，"
    }

    /**
     * 控制开关状态
     * */
    private fun updateCloseStatusUI() {
        // Any positive count marks the detail enabled and shows the reminder labels at full
        // opacity. A count of 0 or below dims them to 0.4.
        if (mOpenStatusNumber > 0) {
            detailResult!!.setEnable(true)
            binding.tvBeginning.alpha = 1F
            binding.tvRemindmode.alpha = 1F
            binding.tvRing.alpha = 1F
            binding.ivMessage.alpha = 1F
            binding.ivWechat.alpha = 1F
            binding.tvRingTitle.alpha = 1F
            binding.tvMoreTitle.alpha = 1F
            binding.tvBeginningTitle.alpha = 1F
            binding.tvRemindmodeTitle.alpha = 1F
        } else {
            detailResult!!.setEnable(false) // 是否开始提醒
            binding.tvBeginning.alpha = 0.4F
            binding.tvBeginningTitle.alpha = 0.4F
            binding.tvRemindmodeTitle.alpha = 0.4F
            binding.tvRemindmode.alpha = 0.4F
            binding.tvRingTitle.alpha = 0.4F
            binding.tvRing.alpha = 0.4F
            binding.tvMoreTitle.alpha = 0.4F
            binding.ivMessage.alpha = 0.4F
            binding.ivWechat.alpha = 0.4F
        }
        // The ring text is refreshed on every status redraw, including after a toggle.
        getRing()
    }

    private fun getRing() {
        // The stored ring value, possibly null, is converted to display text by
        // VoiceUtils.e2cForDetail.
        binding.tvRing.text = VoiceUtils.e2cForDetail(detailResult?.ring)
    }

    /**
     * 提醒数据
     * */
    private fun getModeBeanList(data: BirthdayAniveryDetailResult) {
        // The count is reset here so repeated refreshes do not add to the previous total.
        mOpenStatusNumber = 0
        val list: MutableList<BirthdayTimeModeBean>

        list = mutableListOf()

        // 数据解析
        val dateTextList =
            if (data.birthdayNoticeTimeText.contains("|")) {
                // One row is made per "|"-separated date text. For example, "a|b" gives two rows.
                // birthdayTimeModeList is indexed by the same position, so it needs at least as
                // many entries.
                data.birthdayNoticeTimeText.split("|")
            } else {
                arrayListOf(data.birthdayNoticeTimeText)
            }

        // 数据解析
        val birthdayTimeModeList =
            NoticeTimeMode.getNoticeTimeModeList(data.birthdayNoticeTimeMode)

        // 数据解析
        val remindTypeList =
            NoticeTimeMode.getNoticeTimeModeList(data.noticeTimeMode)

        dateTextList.forEachIndexed { index, _ ->
            val model = BirthdayTimeModeBean()
            model.birthdayNoticeTimeTitle = data.birthdayNoticeTimeAge
            model.birthdayNoticeTimeText = dateTextList[index]
            model.birthdayNoticeTimeMode = birthdayTimeModeList[index]

            // A row is switched on when its mode appears in the enabled modes. Each match adds 1
            // to the count, so a mode listed twice counts twice.
            for (index1 in remindTypeList.indices) {
                if (birthdayTimeModeList[index] == remindTypeList[index1]) {
                    model.setNoticeTimeMode(true)
                    mOpenStatusNumber++
                }
            }

            list.add(model)
        }
        // 重新排序
        val sortList = NoticeTimeMode.nodeListSort(list)

        // The sorted order set on the adapter is the order that the send-card click searches with
        // lastOrNull.
        remindEventAdapter?.items = sortList
    }

    private val UPDATE_TASK = 1
    private val UPDATE_DAY = 2

    /**
     * Timer ticks arrive on a background thread and are forwarded through this handler, so
     * onMessageBack updates the views on the main thread.
     */
    var toMainHandler: HandlerUtil = HandlerUtil(this)

    var timer = Timer()

    private fun updateCurrentDays() {
        // Starting goes through the handler, so the timer is always rebuilt on the main thread.
        // Repeated calls replace the previous timer instead of adding a second one.
        toMainHandler.sendEmptyMessage(UPDATE_TASK)
    }

    override fun onMessageBack(msg: Message?) {
        if (msg!!.what == UPDATE_TASK) {
            // A cancelled java.util.Timer cannot be scheduled again, so the old one is stopped and
            // a new one created. The first tick runs immediately, then once every 1000 ms.
            stopTimer()

            timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    toMainHandler.sendEmptyMessage(UPDATE_DAY)
                }
            }, 0, 1000)

        } else if (msg.what == UPDATE_DAY) {
            // Ticks can arrive before any detail is loaded, so they are ignored until detailResult
            // is set.
            if (detailResult == null) {
                return
            }

            // The fully qualified DataParse is the home-data one, not the create-data DataParse
            // imported above. The three texts differ only in the two boolean flags passed.
            binding.tvBirthday.text =
                cn.i5.bb.birthday.ui.main.home.data.DataParse.getBirthOfDays(
                    detailResult!!,
                    true,
                    true
                )

            binding.tvSolarAge.text =
                cn.i5.bb.birthday.ui.main.home.data.DataParse.getBirthOfDays(
                    detailResult!!,
                    false,
                    true
                )
            binding.tvLunarAge.text =
                cn.i5.bb.birthday.ui.main.home.data.DataParse.getBirthOfDays(
                    detailResult!!,
                    false,
                    false
                )
        }
    }

    private fun stopTimer() {
        // purge drops the cancelled tasks from the timer's queue after cancel.
        timer.cancel()
        timer.purge()
    }

    override fun birthdayStatus(checked: Boolean, noticeTimeMode: Int) {
        showDialog()
        // A checked switch sends status 0 and an unchecked one sends 1, along with the current
        // eventId and the row's notice mode.
        var statusCode: Int = if (checked) 0 else 1
        var result: MutableLiveData<ApiResult<BaseResult<DataBase>>> =
            mViewModel.birthdayStatus(statusCode, eventId, noticeTimeMode)

        result.observe(this, {
            closeDialog()
            when (it) {
                is ApiResult.Success -> {
                    isRefreDate = true
                    // Only the exact message "已开启提醒" increments the count. Any other success
                    // message decrements it, before initData reloads and recounts anyway.
                    if (it.data.message == "已开启提醒") {
                        mOpenStatusNumber += 1
                    } else {
                        mOpenStatusNumber -= 1
                    }
                    updateCloseStatusUI()
                    showDialog(it.data.message)
                    initData()

                    if (detailResult?.type == 1) {//生日
                        // List screens receive "type,id", for example "1,42" for birthday 42, so
                        // they can refresh that single entry.
                        LiveEventBus.get<String>("task_list_refresh")
                            .post("1," + eventId)
                    } else {
                        LiveEventBus.get<String>("task_list_refresh")
                            .post("2," + eventId)
                    }

                    //延迟关闭dialog
                    val handler = Handler()
                    handler.postDelayed(Runnable {
                        closeDialog()
                    }, 300)
                }

                is ApiResult.Error -> {
                    toastOnUi(it.message)
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the per-second timer and drops queued UPDATE messages, so no tick touches the
        // views after destruction.
        stopTimer()
        toMainHandler.removeCallbacksAndMessages(null)
        isRefreDate = false
    }

}
