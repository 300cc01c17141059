/*
 * Shows a swipeable pager of anniversary greeting cards and lets the user share the selected card
 * as an image or save it to the gallery. onActivityCreated reads the detail result from the
 * intent, then intUI binds views and wires the share view, then initViewPage builds the card
 * adapter from eight background/front image pairs and keeps the blurred backdrop in step with the
 * selected page. The marriage-level text lives in the adapter's levelOfMarry; toggling it swaps
 * the eye icon and reattaches the adapter so pages redraw at the same position. Sharing renders
 * the first child of the pager child whose tag equals the current item into a bitmap, with
 * ProportionImageView.isBuildBitmap set to true only during that render.
 */
package cn.i5.bb.birthday.ui.main.home.detail

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.drawToBitmap
import androidx.viewpager.widget.ViewPager
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseActivity
import cn.i5.bb.birthday.databinding.ActivityShareAnniverBinding
import cn.i5.bb.birthday.ui.main.home.bean.BirthdayAniveryDetailResult
import cn.i5.bb.birthday.ui.main.home.detail.cardViewpage.CardAdapter
import cn.i5.bb.birthday.ui.main.home.detail.cardViewpage.CardTransformer
import cn.i5.bb.birthday.ui.main.home.detail.view.ShareAnniverGradeDialog
import cn.i5.bb.birthday.utils.FileUtils
import cn.i5.bb.birthday.utils.PostHttpUtils
import cn.i5.bb.birthday.utils.StringUtils
import cn.i5.bb.birthday.utils.getScreenWidth
import cn.i5.bb.birthday.utils.gone
import cn.i5.bb.birthday.utils.toastOnUi
import cn.i5.bb.birthday.utils.visible
import cn.i5.bb.birthday.view.NewUmengShareWhiteIconView
import cn.i5.bb.birthday.view.ProportionImageView

/**
 * 纪念日详情-分享
 */
class AnniversaryShareActivity : BaseActivity<ActivityShareAnniverBinding>() {
    
    override val binding: ActivityShareAnniverBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityShareAnniverBinding.inflate(layoutInflater)
    }
    private var viewpager: ViewPager? = null
    private var tvName: TextView? = null
    private var tvDay: TextView? = null
    private var tvDate: TextView? = null
    private var tvWeek: TextView? = null

    private var mFullScreenAnniverImgBg: ImageView? = null
    private var mUmengShareWhiteIconView: NewUmengShareWhiteIconView? = null
    private var mRlError: RelativeLayout? = null
    private var mImgBlur: ImageView? = null
    private val gradeList = arrayListOf<Int>()
    var cardAdapter:CardAdapter? = null
    // 第一个元素 纪念日名称距离顶部系统导航栏的位置
    var mNameTop = intArrayOf(98, 98, 98, 86, 98, 98, 98,122)
    // 第一个元素 纪念日距离顶部系统导航栏的位置
    var mAnniverTop = intArrayOf(22, 22, 22, 22, 22, 22, 22, 22)
    // 第一个元素 日期距离顶部系统导航栏的位置
    var mDateTop = intArrayOf(14, 12, 14, 14, 12, 14, 14, 16)
    /**
     * Eight entries, one per card index, like the other offset arrays.
     */
    var mDayTimeTop = intArrayOf(48, 46, 48, 48, 46, 48, 48, 48)
    // 第一个元素 周几距离顶部系统导航栏的位置
    var mWeekTimeTop = intArrayOf(20, 15, 20, 20, 15, 20, 15, 20)
    // 第一个元素 正文字体颜色
    var mNormalColor = intArrayOf(
        R.color.color_000000,
        R.color.color_000000,
        R.color.color_000000,
        R.color.color_000000,
        R.color.color_000000,
        R.color.color_000000,
        R.color.white,
        R.color.color_000000,
    )
    // 第一个元素 进入纪念日的日期字体颜色
    var mDayColor = intArrayOf(
        R.color.color_000000,
        R.color.color_000000,
        R.color.color_000000,
        R.color.color_000000,
        R.color.color_000000,
        R.color.color_000000,
        R.color.white,
        R.color.color_000000,
    )
    // 第一个元素 日期字体颜色
    var mDayTimeColor = intArrayOf(
        R.color.color_000000,
        R.color.color_000000,
        R.color.color_000000,
        R.color.color_000000,
        R.color.color_000000,
        R.color.color_000000,
        R.color.white,
        R.color.color_000000,
    )

    /**
     * Filled once in onActivityCreated and read by the marriage-level label, its toggle and the
     * grade dialog.
     */
    private var data: BirthdayAniveryDetailResult? = null
    private var dx  = 0f
    private var lunar_birthdayType = 0
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The intent must carry a serializable "data" extra; the non-null cast throws if it is
        // absent.
        data = intent.getSerializableExtra("data") as BirthdayAniveryDetailResult
        // intUI must run before initViewPage, because initViewPage sets the backdrop through
        // mImgBlur, and the safe call would silently skip it if the view were not yet bound.
        intUI()
        initViewPage()
        // Reports a card-view event through PostHttpUtils once per creation.
        PostHttpUtils.reportLog(
            42,
            "浏览贺卡",
            1
        )
    }
    private fun initViewPage(){
        val name = intent.getStringExtra("name") ?: ("")
        val type = intent.getIntExtra("type", 0)
        // index picks the starting card and must lie in 0..7, because imageIds[index] is read
        // directly below.
        val index = intent.getIntExtra("index", 0)
        val describe = intent.getStringExtra("describe")?:""
        val dateText = intent.getStringExtra("dateText")?:""
        binding.viewpager.setPageTransformer(false,CardTransformer(applicationContext))
        // Keeps up to three pages alive on each side of the current one, so the share handler can
        // find the current page among the pager's children.
        binding.viewpager.offscreenPageLimit = 3
        // 每项为 "背景图资源id,图标资源id"
        val imageIds = arrayListOf(
            "${R.mipmap.card_anniversary_bg_0},${R.mipmap.card_anniversary_front_0}",
            "${R.mipmap.card_anniversary_bg_1},${R.mipmap.card_anniversary_front_1}",
            "${R.mipmap.card_anniversary_bg_2},${R.mipmap.card_anniversary_front_2}",
            "${R.mipmap.card_anniversary_bg_3},${R.mipmap.card_anniversary_front_3}",
            "${R.mipmap.card_anniversary_bg_4},${R.mipmap.card_anniversary_front_4}",
            "${R.mipmap.card_anniversary_bg_5},${R.mipmap.card_anniversary_front_5}",
            "${R.mipmap.card_anniversary_bg_6},${R.mipmap.card_anniversary_front_6}",
            "${R.mipmap.card_anniversary_bg_7},${R.mipmap.card_anniversary_front_7}",
        )
        cardAdapter = CardAdapter(this,imageIds,name,type,describe,dateText)
        // A null levelOfMarriage becomes an empty string, which the toggle below treats as hidden.
        cardAdapter?.levelOfMarry = data?.levelOfMarriage?:""
        binding.viewpager.pageMargin = 0
        binding.viewpager.adapter = cardAdapter
        binding.viewpager.currentItem = index
        if(StringUtils.isEmpty(data?.levelOfMarriage)){
            binding.llMarry.gone()
        }else{
            binding.llMarry.visible()
        }
        binding.llLevel.setOnClickListener {
            ShareAnniverGradeDialog(this@AnniversaryShareActivity,data).show()
        }
        binding.llControlShowLevel.setOnClickListener {
            // An empty adapter level means the level is hidden, so a click restores it from data
            // and shows the hide icon; otherwise it clears it and shows the show icon. For
            // example, with level "A", the first click clears it and the second restores "A".
            var isShow:Boolean? = StringUtils.isEmpty(cardAdapter?.levelOfMarry)
            if(isShow==true){
                binding.ivSwitchShowLevel.setImageResource(R.drawable.icon_hide_eye)
                cardAdapter?.levelOfMarry = data?.levelOfMarriage?:""
            }else{
                binding.ivSwitchShowLevel.setImageResource(R.drawable.icon_show_eye)
                cardAdapter?.levelOfMarry = ""
            }
            val position = binding.viewpager.currentItem
            // Reassigning the adapter makes the pager rebuild its pages with the new level text,
            // and the saved position is set back because the reassignment can move the current
            // item.
            binding.viewpager.adapter = cardAdapter
            binding.viewpager.currentItem = position
        }
        // Each entry is "bg,front", so split(",")[0] is the background resource id, parsed back to
        // an Int for the blurred backdrop.
        mImgBlur?.setImageResource(imageIds[index].split(",")[0].toInt())
        binding.viewpager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {
            }
            override fun onPageSelected(position: Int) {
                mImgBlur?.setImageResource(imageIds[position].split(",")[0].toInt())
            }
        })

        // Sets the starting index again 200 ms after the pager is configured, on top of the
        // immediate assignment above.
        binding.viewpager.postDelayed({ binding.viewpager.currentItem = index }, 200)

    }

    private fun intUI() {
        viewpager = findViewById(R.id.viewpager)
        tvName = findViewById(R.id.tv_name)
        tvDay = findViewById(R.id.tv_day)
        tvDate = findViewById(R.id.tv_date)
        tvWeek = findViewById(R.id.tv_week)
        mFullScreenAnniverImgBg = findViewById(R.id.img_anniver_full_screen_bg)
        mImgBlur = findViewById(R.id.img_blur)
        mUmengShareWhiteIconView = findViewById(R.id.umeng_share_view)
        mRlError = findViewById(R.id.rl_error_bg)
        // 设置分享的页面比例
        this.setShareHealthyViewHeight()
        mUmengShareWhiteIconView?.setSharePic(true)
        // The callback receives the id of the clicked share control.
        mUmengShareWhiteIconView?.setOnShareClickListener { it ->
            var childView:View? = null
            var child: View?
            val count = viewpager!!.childCount
            for (i in 0 until count) {
                child = viewpager?.getChildAt(i)
                // Every pager child must carry an Int tag, or the cast throws; if no tag matches
                // the current item, childView stays null and so does the bitmap.
                if ((child?.tag as Int) == viewpager?.currentItem) {
                    childView = (child as ViewGroup).getChildAt(0)
                    break
                }
            }
            ProportionImageView.isBuildBitmap = true
            // The flag around this call is static and shared by every ProportionImageView, so it
            // is set only for the duration of the render.
            val bitmap = childView?.drawToBitmap()
            ProportionImageView.isBuildBitmap = false
            mUmengShareWhiteIconView?.setBitmap(bitmap)
            // Only the save control writes to the gallery; other controls just hand the bitmap to
            // the share view above.
            if (it == R.id.tv_save){
                if (FileUtils.saveImageToGallery(bitmap)) {
                    toastOnUi(this@AnniversaryShareActivity, "保存成功")
                } else {
                    toastOnUi(this@AnniversaryShareActivity, "保存失败")
                }
            }
        }
    }
    private val MAX_CLICK_DURATION = 200
    private val MAX_CLICK_DISTANCE = 35
    private var x1 = 0f
    private var x2 = 0f
    private var startClickTime: Long = 0L
    private var isFullScreen = false
    private fun fullScreenChange(isFullScreen: Boolean) {
    }
    /**
     * 设置分享页面比例
     */
    private fun setShareHealthyViewHeight() {
        // 16:9

        val shareHealthyHeight = getScreenWidth(this) * 16 / 9

        Log.d(
            "ShareHealthyView",
            "setShareHealthyViewHeight: " + getScreenWidth(this) + ",shareHealthyHeight:" + shareHealthyHeight
        )
        // The height uses integer arithmetic, so a screen width of 1080 gives 1080 * 16 / 9 =
        // 1920. The cast needs the view's parent to be a RelativeLayout.
        val anniRL = mFullScreenAnniverImgBg!!.layoutParams as RelativeLayout.LayoutParams
        anniRL.height = shareHealthyHeight
        mFullScreenAnniverImgBg!!.layoutParams = anniRL
    }

    private var len = 0
    private var gradeLen = 0


    private var mCurrentPosition = 7


    private var dateList = arrayListOf<Int>()


    /**
     * 把相隔天数转为显示文本
     */
    private fun getIntervalDay(intervalDay: String?): String {
        // Maps "0", "1" and "2" to today, tomorrow and the day after. Other values are parsed as
        // an Int, so "15" gives "15天后" and "007" gives "7天后". A non-numeric string throws
        // NumberFormatException, and null yields "null天后".
        when (intervalDay) {
            "0" -> return "今天"
            "1" -> return "明天"
            "2" -> return "后天"
            else -> return intervalDay?.toInt().toString() + "天后"
        }
    }
    private var isHideGrade = true
}
