/*
 * Collects names and birthdays for one fortune reading, checks them, sends them through
 * FoundViewModel and opens FortuneTellingDetailActivity with the result. The intent extra type
 * picks the mode: 1 uses the couple form in hypdBinding, and any other value uses the
 * single-person form in otherBinding together with the sex chosen on the radio group.
 * onActivityCreated reads type first, because the visit counter, the submit handler and the log
 * label all branch on it. The three birthday rows share one date dialog and the currentTime and
 * isLunar fields, which the dialog both reads and overwrites.
 */
package cn.i5.bb.birthday.ui.fortune

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import androidx.activity.viewModels
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseActivity
import cn.i5.bb.birthday.calendar.CalendarUtil
import cn.i5.bb.birthday.calendar.dialog.interfaces.DialogDateBindInterface
import cn.i5.bb.birthday.calendar.dialog.interfaces.OnLunarDateSetListener
import cn.i5.bb.birthday.databinding.ActivityFortuneTellingBinding
import cn.i5.bb.birthday.databinding.ItemFortuneHypdBinding
import cn.i5.bb.birthday.databinding.ItemFortuneOtherBinding
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.ui.fortune.data.DealData
import cn.i5.bb.birthday.ui.main.found.FoundViewModel
import cn.i5.bb.birthday.utils.AppUtils
import cn.i5.bb.birthday.utils.ClickUtils
import cn.i5.bb.birthday.utils.DateUtil
import cn.i5.bb.birthday.utils.PostHttpUtils
import cn.i5.bb.birthday.utils.StringUtils
import cn.i5.bb.birthday.utils.setLightStatusBar
import cn.i5.bb.birthday.utils.toastOnUi
import com.alibaba.fastjson.JSONObject
import org.joda.time.DateTime
import java.util.Date
import java.util.regex.Pattern

/**
 * 占卜活动
 */
class FortuneTellingActivity : BaseActivity<ActivityFortuneTellingBinding>() {

    override val binding: ActivityFortuneTellingBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityFortuneTellingBinding.inflate(layoutInflater)
    }

    /**
     * Mode taken from the intent extra: 1 is the marriage match, and 2 to 4 have labels in
     * getNameByType. It is set once in onActivityCreated, before anything reads it.
     */
    private var type = 1

    /**
     * Couple form, inflated on first use. It is attached to flContent only when type is 1, but its
     * inputs still get filters and click handlers in every mode.
     */
    val hypdBinding: ItemFortuneHypdBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ItemFortuneHypdBinding.inflate(layoutInflater)
    }

    val otherBinding: ItemFortuneOtherBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ItemFortuneOtherBinding.inflate(layoutInflater)
    }

    /**
     * 1 for male and 2 for female. It starts at 1, so an untouched radio group submits male. Only
     * the single-person submission sends it.
     */
    private var sex: Int = 1

    private val mViewModel: FoundViewModel by viewModels()

    /**
     * 限制输入
     */
    private var typeFilter: InputFilter = object : InputFilter {
           // Returning "" drops the whole inserted text, and null keeps it. The check uses
           // matches(), so the entire chunk must consist of characters in the class: pasting a mix
           // of allowed and other characters rejects all of it. Inside the brackets, | is a
           // literal, so it is accepted as well. Deletions pass an empty source, which fails the +
           // and returns "", so the deletion still goes through.
           override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                val patternString = "[\u00b7|\u4e00-\u9fa5]+"
                val pattern = Pattern.compile(patternString)
                val matcher = pattern.matcher(source.toString())
                return if (!matcher.matches()) "" else null
            }
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        fitStatusBar()
        // This must run before the branches below and before setClick, because both read type.
        type = intent.getIntExtra("type", 1)
        if (type == 1) {
            //婚姻匹配
            binding.flContent.addView(hypdBinding.root)
        } else {
            DealData.changeColorByType(otherBinding,binding,type)
        }

        // Only the single-person form has this radio group, so sex matters only when type is not
        // 1.
        otherBinding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            AppUtils.vibrate()
            when (checkedId) {
                R.id.rb_male -> {
                    sex = 1
                }
                R.id.rb_female -> {
                    sex = 2
                }
            }
        }

        //访问人数
        mViewModel.getVisitCount(type).observe(this) {
            // A failed request leaves the counter text as it was. The count goes to whichever form
            // is active.
            if (it is ApiResult.Success) {
                if (type == 1) {
                    hypdBinding.tvVisitCount.text = "已有" + it.data.getIntValue("count") + "人到访"
                } else {
                    otherBinding.tvVisitCount.text = "已有" + it.data.getIntValue("count") + "人到访"
                }
            }
        }

        setClick()


        // Assigning the array replaces any filters the views already had, so typeFilter is the
        // only filter on these three fields.
        hypdBinding.etMale.filters = arrayOf(typeFilter)
        hypdBinding.etFemale.filters = arrayOf(typeFilter)
        otherBinding.etName.filters = arrayOf(typeFilter)

    }
    /**
     * Makes the navigation bar transparent and lets content lay out behind it, then calls
     * setLightStatusBar(true).
     */
    override fun initImmersionBar() {
        window.navigationBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        setLightStatusBar(true)
    }

    private fun setClick() {

        // Both submit buttons share one handler, which branches on type rather than on which
        // button was tapped.
        val views = arrayOf<View>(
           hypdBinding.tvCommit,otherBinding.tvCommit
        )
        ClickUtils.setClickItem(*views) {

            if (type == 1) {
                // The checks run in on-screen order and stop at the first empty field, so only one
                // prompt shows per tap. The birthday checks read the text views that the date
                // dialog fills in.
                if (StringUtils.isEmpty(hypdBinding.etMale.text.toString())) {
                    toastOnUi("请输入男方姓名")
                    return@setClickItem
                }

                if (StringUtils.isEmpty(hypdBinding.tvMaleBornTime.text.toString())) {
                    toastOnUi("请输入男方生日")
                    return@setClickItem
                }

                if (StringUtils.isEmpty(hypdBinding.etFemale.text.toString())) {
                    toastOnUi("请输入女方姓名")
                    return@setClickItem
                }

                if (StringUtils.isEmpty(hypdBinding.tvFemaleBornTime.text.toString())) {
                    toastOnUi("请输入女方生日")
                    return@setClickItem
                }

                // The progress dialog cannot be cancelled. The observer below closes it as its
                // first step, whatever the result.
                showDialog("测算中...", false)

                PostHttpUtils.reportLog(50, getNameByType(), 1)

                // Birthdays are sent as their displayed text, for example 1990年05月01日, exactly as
                // the date dialog formats them.
                val data = mViewModel.commitHypdFortuneTelling(hypdBinding.etMale.text.toString(),hypdBinding.tvMaleBornTime.text.toString(),hypdBinding.etFemale.text.toString(),hypdBinding.tvFemaleBornTime.text.toString())
                data.observe(this) {
                    closeDialog()
                    // Only a success with at least one answer opens the detail page. A failure and
                    // an empty answers list both fall through to the same error toast.
                    if (it is ApiResult.Success) {
                        if (it.data.answers.isNotEmpty()) {
                            val intent = Intent(this, FortuneTellingDetailActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            // The whole result travels to the next screen as a fastjson string in
                            // the data extra.
                            intent.putExtra("data", JSONObject.toJSONString(it.data))
                            startActivity(intent)
                            return@observe
                        }
                    }

                    toastOnUi("测算出错,请确认信息")
                }

            } else {
                if (StringUtils.isEmpty(otherBinding.etName.text.toString())) {
                    toastOnUi("请输入姓名")
                    return@setClickItem
                }

                if (StringUtils.isEmpty(otherBinding.tvBornTime.text.toString())) {
                    toastOnUi("请选择生日")
                    return@setClickItem
                }

                PostHttpUtils.reportLog(50, getNameByType(), 1)

                showDialog("测算中...", false)
                // Unlike the couple submission, this call also carries sex and type.
                val data = mViewModel.commitOtherFortuneTelling(otherBinding.etName.text.toString(),otherBinding.tvBornTime.text.toString(),sex,type)
                data.observe(this) {
                    closeDialog()
                    if (it is ApiResult.Success) {
                        if (it.data.answers.isNotEmpty()) {
                            val intent = Intent(this, FortuneTellingDetailActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.putExtra("data", JSONObject.toJSONString(it.data))
                            startActivity(intent)
                            return@observe
                        }
                    }

                    toastOnUi("测算出错,请确认信息")
                }

            }

        }
        val views1 = arrayOf<View>(
            hypdBinding.llFemaleBirthday,hypdBinding.llMaleBirthday,otherBinding.llThree
        )
        ClickUtils.setClickItem(*views1){
            // The selectable range runs from 1940-02-08 midnight up to the moment of the tap. The
            // dialog opens at the shared currentTime, in lunar mode if isLunar is set.
            DialogDateBindInterface.getEndDateTimeDialog(
                this,
                DateTime(1940, 2, 8, 0, 0).millis,
                System.currentTimeMillis(),
                currentTime, isLunar,
                object : OnLunarDateSetListener() {
                    override fun onDateSet(
                        date: Date,
                        isSelectLunar: Boolean,
                        isHideYear: Boolean,
                        isDoubleBirthday: Boolean
                    ) {
                        // Saving the pick makes the next opening start there, from any row. For
                        // example, choosing a date on the male row and then tapping the female row
                        // opens the dialog on the male date.
                        currentTime = date.time
                        isLunar = isSelectLunar
                        // `it` is the clicked row, so its id decides which text view gets the
                        // date. The year and double-birthday flags are not used here.
                        when (it.id) {
                            hypdBinding.llFemaleBirthday.id -> {
                                hypdBinding.tvFemaleBornTime.text = DateUtil.timeStampToString(date.time,"yyyy年MM月dd日")
                            }
                            hypdBinding.llMaleBirthday.id -> {
                                hypdBinding.tvMaleBornTime.text = DateUtil.timeStampToString(date.time,"yyyy年MM月dd日")
                            }
                            otherBinding.llThree.id -> {
                                otherBinding.tvBornTime.text = DateUtil.timeStampToString(date.time,"yyyy年MM月dd日")
                            }
                        }
                    }

                }).show()
        }
    }

    /**
     * Shared by all three birthday rows: it is passed into the dialog and replaced by each pick.
     */
    var isLunar = false

    /**
     * Start date for the first time the dialog opens. Each pick later overwrites it with the
     * chosen time in milliseconds.
     */
    private var currentTime = CalendarUtil.getDefaultFortuneTime()

    /**
     * Label sent with reportLog for the current type. Any type outside 1 to 4 gives an empty
     * string.
     */
    private fun getNameByType(): String{
        return when (type) {
            1 ->{
                "婚姻配对"
            }
            2 ->{
                "财富运势"
            }
            3 ->{
                "事业运势"
            }
            4 ->{
                "健康运势"
            }
            else -> ""
        }
    }
}
