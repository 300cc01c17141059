/*
 * Shows a discovery tab with links to holiday, date-calculator, festival, history-of-today and
 * four fortune screens, plus a horoscope card for one constellation. The current constellation
 * comes from the stored "constellation" preference, falling back to the sign of today's date.
 * initConstellation refreshes it on creation, on each later resume and on three event-bus
 * messages. Each refresh asks FoundViewModel for a list whose second entry fills the card and
 * supplies the web URL that both horoscope entry points open. Each navigation tap sends a report
 * log and an analytics event before opening its screen.
 */
package cn.i5.bb.birthday.ui.main.found

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseFragment
import cn.i5.bb.birthday.base.BaseWebActivity
import cn.i5.bb.birthday.constant.UserInfo
import cn.i5.bb.birthday.databinding.FragmentFoundBinding
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.ui.calc.CalendarCalcActivity
import cn.i5.bb.birthday.ui.calendar.FestivalActivity
import cn.i5.bb.birthday.ui.calendar.HolidayListActivity
import cn.i5.bb.birthday.ui.calendar.view.HoroscopeView2
import cn.i5.bb.birthday.ui.fortune.FortuneTellingActivity
import cn.i5.bb.birthday.ui.fortune.MatchRelationshipActivity
import cn.i5.bb.birthday.ui.main.found.view.SelectConstellationDialog
import cn.i5.bb.birthday.utils.AppUtils
import cn.i5.bb.birthday.utils.ChinaDateUtil
import cn.i5.bb.birthday.utils.ClickUtils
import cn.i5.bb.birthday.utils.PostHttpUtils
import cn.i5.bb.birthday.utils.SPUtils
import cn.i5.bb.birthday.utils.StringUtils
import cn.i5.bb.birthday.utils.gone
import cn.i5.bb.birthday.utils.getStatusBarHeight
import cn.i5.bb.birthday.utils.visible
import cn.i5.bb.birthday.utils.viewbindingdelegate.viewBindingFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import org.joda.time.DateTime

class FoundFragment : BaseFragment(R.layout.fragment_found) {

    private val binding: FragmentFoundBinding by viewBindingFragment(FragmentFoundBinding::bind)

    private val mViewModel: FoundViewModel by viewModels()

    /** 当前星座 */
    private var currentConstellation = SPUtils.getInstance().getString("constellation", "白羊座")
    /**
     * Default page for the horoscope web view, used until a successful response in
     * initConstellation replaces it with the htmlUrl of the second list entry.
     */
    private var constellationUrl = "https://test-m.example/constellation/index.html?type=1&constellationId=9&dateType=3"

    //是否首次进入
    private var isFirstIn = true

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // Top padding equals the status bar height so content starts below it, or 0 when there is
        // no activity. Bottom padding is forced to 0, and left and right are kept.
        binding.llRoot.setPadding(
            binding.llRoot.paddingLeft,
            activity?.getStatusBarHeight() ?: 0,
            binding.llRoot.paddingRight,
            0
        )

        val time = DateTime()
        // A stored sign wins. If none is stored, the sign for today's month and day is used; for
        // example, on 15 March ChinaDateUtil receives 3 and 15.
        currentConstellation = SPUtils.getInstance().getString("constellation", ChinaDateUtil.getConstellation(time.monthOfYear, time.dayOfMonth))

        setClick()
        // currentConstellation must be set before this call, because initConstellation requests
        // data for it.
        initConstellation()

        binding.rlBottom.setOnClickListener {
            PostHttpUtils.reportLog(53, "交友合盘", 1)
            PostHttpUtils.umengStatical("100040")

            activity?.apply {
                Intent(this, MatchRelationshipActivity::class.java).apply {
                    // Every screen this fragment opens is started with FLAG_ACTIVITY_NEW_TASK.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }.also { startActivity(it) }
            }
        }

        binding.calendarHoroscope.setOnViewClickListener(object : HoroscopeView2.OnViewClickListener {
            override fun changeConstellation() {
                // The dialog gets the current sign through its arguments under the key
                // "constellation". It is shown on the host activity's fragment manager and tagged
                // with its class simple name; nothing is shown when the fragment is detached.
                SelectConstellationDialog().apply {
                    setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialogTheme)
                    val bundle = Bundle()
                    bundle.putString("constellation", this@FoundFragment.currentConstellation)
                    arguments = bundle
                }.also { dialog -> activity?.let { act -> dialog.show(act.supportFragmentManager, SelectConstellationDialog::class.java.simpleName) } }
            }

            override fun otherClick() {
                activity?.apply {
                    PostHttpUtils.reportLog(52, "星座运势", 1)
                    PostHttpUtils.umengStatical("10039")
                    // Opens whichever URL the latest successful load stored, or the default if no
                    // load has succeeded.
                    BaseWebActivity.start(this, constellationUrl, "星座运势")
                }
            }
        })

        // The fortune row, horoscope card and bottom banner start hidden. They become visible only
        // when the stored "AV" value is non-empty and differs from the current version name. With
        // an empty or matching value they stay hidden.
        binding.llFortune.gone()
        binding.calendarHoroscope.gone()
        binding.rlBottom.gone()
        //保存的版本名不为空且与当前版本不同时才显示
        var lastTimeVersion = SPUtils.getInstance().getString("AV", "")
        if (lastTimeVersion.isNotEmpty() && lastTimeVersion != AppUtils.getAppVersionName()) {
            binding.llFortune.visible()
            binding.calendarHoroscope.visible()
            binding.rlBottom.visible()
        }
        isFirstIn = false
    }

    private fun setClick() {
        // Nine views share one listener, and the when below dispatches on view id, so these ids
        // must be distinct. A view whose id matches no branch does nothing.
        val clickItem = arrayOf(binding.llHoliday, binding.llCalc, binding.llFestival, binding.llHistory, binding.fdHypd, binding.fdXzys, binding.fdCfys, binding.fdJkys, binding.fdSyys)

        ClickUtils.setClickItem(*clickItem) {
            when (it.id) {
                binding.llFestival.id -> {
                    //节日节气
                    PostHttpUtils.reportLog(51, "节日节气", 1)
                    PostHttpUtils.umengStatical("10035")
                    activity?.apply {
                        Intent(this, FestivalActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }.also { startActivity(it) }
                    }
                }

                binding.llCalc.id -> {
                    //日期计算器
                    PostHttpUtils.reportLog(51, "日期计算器", 1)
                    PostHttpUtils.umengStatical("10037")
                    activity?.apply {
                        Intent(this, CalendarCalcActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }.also { startActivity(it) }
                    }
                }

                binding.llHoliday.id -> {
                    //放假安排
                    PostHttpUtils.reportLog(51, "放假安排", 1)
                    PostHttpUtils.umengStatical("10036")
                    activity?.apply {
                        Intent(this, HolidayListActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }.also { startActivity(it) }
                    }
                }

                binding.llHistory.id -> {
                    //历史今天
                    PostHttpUtils.reportLog(51, "历史今天", 1)
                    PostHttpUtils.umengStatical("10038")
                    activity?.apply {
                        Intent(this, HistoryDayActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }.also { startActivity(it) }
                    }
                }

                binding.fdXzys.id -> {
                    //星座运势
                    PostHttpUtils.reportLog(49, "星座运势", 1)
                    PostHttpUtils.umengStatical("10031")
                    // The URL is read at tap time, so it reflects the latest successful
                    // constellation load.
                    val url = constellationUrl
                    activity?.run {
                        BaseWebActivity.start(this, url, "星座运势")
                    }
                }

                binding.fdHypd.id -> {
                    //算姻缘
                    PostHttpUtils.reportLog(49, "婚姻配对", 1)
                    PostHttpUtils.umengStatical("10030")
                    activity?.apply {
                        // FortuneTellingActivity serves all four fortune items, and the int extra
                        // "type" tells them apart: 1 marriage, 2 wealth, 3 career, 4 health.
                        Intent(this, FortuneTellingActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            putExtra("type", 1)
                        }.also { startActivity(it) }
                    }
                }

                binding.fdCfys.id -> {
                    //算财运
                    PostHttpUtils.reportLog(49, "财富运势", 1)
                    PostHttpUtils.umengStatical("10033")
                    activity?.apply {
                        Intent(this, FortuneTellingActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            putExtra("type", 2)
                        }.also { startActivity(it) }
                    }
                }

                binding.fdSyys.id -> {
                    //算事业
                    PostHttpUtils.reportLog(49, "事业运势", 1)
                    PostHttpUtils.umengStatical("10034")
                    activity?.apply {
                        Intent(this, FortuneTellingActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            putExtra("type", 3)
                        }.also { startActivity(it) }
                    }
                }

                binding.fdJkys.id -> {
                    //算健康
                    PostHttpUtils.reportLog(49, "健康运势", 1)
                    PostHttpUtils.umengStatical("10032")
                    activity?.apply {
                        Intent(this, FortuneTellingActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            putExtra("type", 4)
                        }.also { startActivity(it) }
                    }
                }

            }
        }
    }

    override fun observeLiveBus() {
        super.observeLiveBus()

        // A chosen sign is stored, so it is non-empty and initConstellation will not override it
        // from the user's birthday.
        LiveEventBus.get("updateConstellation", String::class.java).observe(this, Observer {
            currentConstellation = it
            SPUtils.getInstance().put("constellation", it)
            initConstellation()
        })

        LiveEventBus.get("loginSuccess", String::class.java).observe(this, Observer {
            // Clearing the stored sign makes initConstellation derive it from the logged-in user's
            // birthday. If the birthday is null, currentConstellation keeps its previous value.
            SPUtils.getInstance().put("constellation", "")
            initConstellation()
        })

        LiveEventBus.get("loginExit", String::class.java).observe(this, Observer {
            val time = DateTime()
            // On logout the sign resets to today's and is stored, so the birthday-based sign no
            // longer applies.
            currentConstellation = ChinaDateUtil.getConstellation(time.monthOfYear, time.dayOfMonth)
            SPUtils.getInstance().put("constellation", currentConstellation)
            initConstellation()
        })
    }

    override fun onResume() {
        super.onResume()

        //非首次进入，进入页面的时候重新刷新数据
        if (!isFirstIn) {
            initConstellation()
        }
    }

    private fun initConstellation() {
        // An empty stored value is the only case where the birthday is consulted, and only for a
        // logged-in user.
        var spConstellation = SPUtils.getInstance().getString("constellation", "")

        if (UserInfo.getInstance().isLogin() && StringUtils.isEmpty(spConstellation)) {
            UserInfo.getInstance().userInfo.birthday?.let {
                // The birthday is passed to Joda's DateTime, and only its month and day pick the
                // sign.
                val tempConstellation = DateTime(UserInfo.getInstance().userInfo.birthday)
                currentConstellation = ChinaDateUtil.getConstellation(tempConstellation.monthOfYear, tempConstellation.dayOfMonth)
            }
        }

        var constellation = currentConstellation

        // Each call gets a fresh LiveData from the view model and adds an observer bound to the
        // view lifecycle, so the observers are dropped when the view is destroyed.
        mViewModel.getConstellationList(constellation).observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Success -> {
                    // At least two entries are needed because index 1 is used. With zero or one
                    // entry, or any non-success result, the card and URL keep their previous
                    // values.
                    if (it.data.size > 1) {
                        constellationUrl = it.data[1].htmlUrl

                        binding.calendarHoroscope.setHoroscope(currentConstellation, it.data[1])
                    }
                }
                else -> {}
            }
        }
    }

}
