/*
 * Shows a swipeable set of greeting-card templates and lets the user share the current card as an
 * image or save it to the gallery. On creation it loads resource id lists, then binds views, then
 * fills the pager, in that order, because the view setup reads the loaded ids and the pager setup
 * uses the bound views. Swiping swaps the blurred backdrop to the selected card's background.
 * Tapping the nickname control cycles a greeting prefix through the adapter. Sharing draws the
 * visible card into a bitmap and hands it to the share view.
 */
package cn.i5.bb.birthday.ui.main.home.detail

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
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
import cn.i5.bb.birthday.databinding.ActivityShareBirthBinding
import cn.i5.bb.birthday.ui.main.home.bean.BirthdayAniveryDetailResult
import cn.i5.bb.birthday.ui.main.home.detail.cardViewpage.CardAdapter
import cn.i5.bb.birthday.ui.main.home.detail.cardViewpage.CardTransformer
import cn.i5.bb.birthday.utils.FileUtils
import cn.i5.bb.birthday.utils.PostHttpUtils
import cn.i5.bb.birthday.utils.getScreenWidth
import cn.i5.bb.birthday.utils.toastOnUi
import cn.i5.bb.birthday.view.NewUmengShareWhiteIconView
import cn.i5.bb.birthday.view.ProportionImageView
import kotlin.LazyThreadSafetyMode

class BirthdayShareActivity : BaseActivity<ActivityShareBirthBinding>(), View.OnClickListener {
    private var data: BirthdayAniveryDetailResult? = null

    /**
     * 是否全屏状态
     */
    private var isFullScreen = false

    private var len = 0

    private var labelLen = 0

    private var lunar_birthdayType = 0


    /*
     * 全屏背景图片
     */
    private var mFullScreenAnniverImgBg: ImageView? = null

    private var mImgBlur: ImageView? = null

    private var dateList = ArrayList<Int>()
    private var labelList = ArrayList<Int>()

    /**
     * Index into dateList used for the blur view's first background, so birthday_arrays needs at
     * least six entries or intUI throws.
     */
    private var mCurrentPosition = 5

    private var mUmengShareWhiteIconView: NewUmengShareWhiteIconView? = null

    private var strCurrentSign = ""

    private var strCurrentName = ""

    private var mRlError: RelativeLayout? = null

    private var tvName: TextView? = null

    private var tvSign: TextView? = null

    private var tvBirthday: TextView? = null

    private var viewpager: ViewPager? = null

    /**
     * Greeting prefixes cycled by the nickname control; count starts at 1, so the first tap picks
     * the second entry.
     */
    private var list = arrayListOf<String>("亲爱的", "敬爱的", "尊敬的", "可爱的", "美丽的", "帅气的", "聪明的")
    private var count = 1
    private var cardAdapter: CardAdapter? = null

    //姓名
    var mNameTop = intArrayOf(195, 172, 255, 184, 208, 208, 233, 148)

    //签名
    var mSignTop = intArrayOf(19, 20, 20, 21, 20, 19, 19, 21)

    //生日
    var mBirthdayTop = intArrayOf(15, 15, 15, 14, 15, 15, 14, 14)

    //距离间隔日期
    var mIntervalDayTop = intArrayOf(0, 0, 0, 0, 0, 0, 0, 0)

    //阴历日期时间
    var mLunarDateTimeTop = intArrayOf(20, 21, 20, 20, 19, 19, 20, 21)


    //姓名字体大小
    var mNameFontSize = intArrayOf(65, 65, 65, 65, 65, 65, 65, 65)

    /**
     * Each size and offset table has eight entries, the same count as the card templates built in
     * initViewPage.
     */
    var mBirthdayFontSize = intArrayOf(20, 20, 20, 20, 20, 20, 20, 20)

    var mSignFontSize = intArrayOf(20, 20, 20, 20, 20, 20, 20, 20)

    var mIntervalFontDaySize = intArrayOf(24, 24, 24, 24, 24, 24, 24, 24)

    var mLunarDateTimeFontSize = intArrayOf(20, 20, 20, 20, 20, 20, 20, 20)


    var mNormalColor = intArrayOf(
            R.color.color_4D1F21, R.color.color_861417,
            R.color.color_4D1F21, R.color.color_067130,
            R.color.color_0B5594, R.color.color_00666F,
            R.color.color_861417, R.color.color_4D1F21)

    var mIntervalColor = intArrayOf(
            R.color.white, R.color.white,
            R.color.white, R.color.white,
            R.color.white, R.color.white,
            R.color.white, R.color.white)

    /**
     * Inflated once on first access; SYNCHRONIZED makes concurrent first reads share one instance.
     */
    override val binding: ActivityShareBirthBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityShareBirthBinding.inflate(layoutInflater) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The extra must hold a BirthdayAniveryDetailResult; if it is absent, the cast to a
        // non-null type throws.
        data = intent.getSerializableExtra("data") as BirthdayAniveryDetailResult
        // Order matters: intUI reads the dateList filled here, and initViewPage uses the views
        // that intUI looks up.
        initIconDate()
        intUI()
        initViewPage()
        PostHttpUtils.reportLog(42, "浏览贺卡", 1)
    }

    private fun initViewPage() {
        val name = intent.getStringExtra("name") ?: ""
        val type = intent.getIntExtra("type", 0)
        val index = intent.getIntExtra("index", 0)
        val describe = intent.getStringExtra("describe") ?: ""
        val dateText = intent.getStringExtra("dateText") ?: ""
        viewpager?.setPageTransformer(false, CardTransformer(applicationContext))
        // Keeps up to three pages on each side attached; the share handler searches the pager's
        // attached children for the current card.
        viewpager?.offscreenPageLimit = 3


        // Each entry packs a background id and a front mipmap id as "bg,front"; this class only
        // reads the part before the comma, for the blur backdrop.
        val bgList = arrayListOf("${R.mipmap.card_birthday_bg_0},${R.mipmap.card_birthday_front_0}", "${R.mipmap.card_birthday_bg_1},${R.mipmap.card_birthday_front_1}",
                "${R.mipmap.card_birthday_bg_2},${R.mipmap.card_birthday_front_2}", "${R.mipmap.card_birthday_bg_3},${R.mipmap.card_birthday_front_3}", "${R.mipmap.card_birthday_bg_4},${R.mipmap.card_birthday_front_4}", "${R.mipmap.card_birthday_bg_5},${R.mipmap.card_birthday_front_5}",
                "${R.mipmap.card_birthday_bg_6},${R.mipmap.card_birthday_front_6}", "${R.mipmap.card_birthday_bg_7},${R.mipmap.card_birthday_front_7}")
        cardAdapter = CardAdapter(this, bgList, name, type, describe, dateText)
        viewpager?.pageMargin = 0
        viewpager?.adapter = cardAdapter
        // index comes from the intent and must be in 0..7, otherwise bgList[index] below throws.
        viewpager?.currentItem = index
        mImgBlur?.setImageResource(bgList[index].split(",")[0].toInt())
        viewpager?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                mImgBlur?.setImageResource(bgList[position].split(",")[0].toInt())
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        // Re-applies the requested page 200 ms later, once the adapter and transformer are in
        // place.
        viewpager?.postDelayed({
            viewpager?.currentItem = index
        }, 200)
    }

    private fun changeFullscreenStatus() {
        fullScreenChange(isFullScreen)
        // fullScreenChange is empty, so only the background's visibility changes here.
        mFullScreenAnniverImgBg!!.visibility = if (isFullScreen) View.VISIBLE else View.GONE
    }

    private fun intUI() {
        viewpager = findViewById<ViewPager>(R.id.viewpager)
        tvName = findViewById<TextView>(R.id.tv_name)
        tvSign = findViewById<TextView>(R.id.tv_sign)
        tvBirthday = findViewById<TextView>(R.id.tv_birthday)
        mFullScreenAnniverImgBg = findViewById(R.id.img_birth_full_screen_bg)
        mImgBlur = findViewById<ImageView>(R.id.img_blur)
        // Sets entry 5 of dateList as the backdrop's background; initViewPage later sets an image
        // on the same view from the selected card.
        mImgBlur?.setBackgroundResource(dateList[mCurrentPosition])
        mUmengShareWhiteIconView = findViewById(R.id.umeng_share_view)
        mRlError = findViewById<RelativeLayout>(R.id.rl_error_bg)
        mRlError?.setOnClickListener(this)
        // Must run after the full-screen background lookup above, since it dereferences that view
        // with !!.
        setShareHealthyViewHeight()
        mUmengShareWhiteIconView?.setSharePic(true)
        binding.llChangeExNickName.setOnClickListener(View.OnClickListener {
            // Reassigning the adapter rebuilds every page with the new prefix, and the saved index
            // keeps the position. Example: the first tap has count 1 and picks list[1]; the eighth
            // tap has count 8, and 8 % 7 = 1 brings back list[1].
            cardAdapter?.prefix = list[count % 7]
            val index = binding.viewpager!!.currentItem
            binding.viewpager!!.adapter = cardAdapter
            binding.viewpager!!.currentItem = index
            count++
        })
        mUmengShareWhiteIconView?.setOnShareClickListener { viewId ->
            // 找到当前页对应的卡片视图
            var view: View? = null
            // Each page root carries its position as an Int tag. The first child of the root whose
            // tag equals currentItem is the card to render. If no root matches, view and bitmap
            // stay null.
            for (i in 0 until viewpager!!.childCount) {
                val child = viewpager?.getChildAt(i)
                val isCurrent = viewpager?.let { child?.tag as Int == it.currentItem } ?: false
                if (isCurrent) {
                    view = (child as ViewGroup).getChildAt(0)
                    break
                }
            }
            // The static flag is true only while the card is drawn into the bitmap and is cleared
            // right after.
            ProportionImageView.isBuildBitmap = true
            val bitmap = view?.drawToBitmap()
            ProportionImageView.isBuildBitmap = false
            val index = viewpager?.currentItem
            // Reassigning the adapter rebuilds the pages after the capture, and the saved index
            // puts the pager back on the same card.
            binding.viewpager!!.adapter = cardAdapter
            binding.viewpager!!.currentItem = index ?: 0

            mUmengShareWhiteIconView?.setBitmap(bitmap)
            // Only the save button writes to the gallery; for other ids the bitmap is only passed
            // to the share view above.
            if (viewId == R.id.tv_save) {
                val boolean = FileUtils.saveImageToGallery(bitmap)
                if (boolean) {
                    toastOnUi(this@BirthdayShareActivity, "保存成功")
                } else {
                    toastOnUi(this@BirthdayShareActivity, "保存失败")
                }
            }

        }
    }

    private fun initIconDate() {
        // Each resource id is read with 0 as the default, so an entry that is not a resource
        // becomes 0. Both arrays are recycled after copying, as TypedArray requires.
        val typedArray = resources.obtainTypedArray(R.array.birthday_arrays)
        val typedArrayLabel = resources.obtainTypedArray(R.array.birthday_label)
        len = typedArray.length()
        labelLen = typedArrayLabel.length()
        for (i in 0 until len) {
            dateList.add(typedArray.getResourceId(i, 0))
        }
        for (i in 0 until labelLen) {
            labelList.add(typedArrayLabel.getResourceId(i, 0))
        }
        typedArray.recycle()
        typedArrayLabel.recycle()
    }

    /**
     * 按屏幕宽度以 16:9 设置全屏背景图片高度
     */

    private fun setShareHealthyViewHeight() {
        val shareHealthyWidth = getScreenWidth()
        // The height is width * 16 / 9 in integer arithmetic; for example, 1080 px wide gives
        // 17280 / 9 = 1920 px.
        val shareHealthyHeight = shareHealthyWidth * 16 / 9
        Log.d("ShareHealthyView", "setShareHealthyViewHeight: " + getScreenWidth() + ",shareHealthyHeight:" + shareHealthyHeight)
        val layoutParams = mFullScreenAnniverImgBg!!.layoutParams as RelativeLayout.LayoutParams
        layoutParams.height = shareHealthyHeight
        mFullScreenAnniverImgBg!!.layoutParams = layoutParams
    }

    /**
     * 设置姓名和签名的显示样式及文本
     */

    private fun changePosition() {
        // The name is cut with an ellipsis at its end; the sign stays on one line with no
        // ellipsis, so its overflow is clipped.
        tvName!!.ellipsize = TextUtils.TruncateAt.END
        tvName!!.isSingleLine = true
        tvName!!.typeface = Typeface.DEFAULT_BOLD
        tvSign!!.ellipsize = null
        tvSign!!.isSingleLine = true
        tvSign!!.typeface = Typeface.DEFAULT
        tvSign!!.letterSpacing = 0f
        tvName!!.text = strCurrentName
        tvSign!!.text = strCurrentSign
    }


    override fun onClick(v: View) {
        when (v.id) {
            // Tapping the full-screen background leaves full-screen mode and hides that
            // background.
            R.id.img_birth_full_screen_bg -> {
                isFullScreen = false
                changeFullscreenStatus()
            }
        }
    }

    /**
     * Empty hook; changeFullscreenStatus calls it before switching the background's visibility.
     */
    fun fullScreenChange(isFullScreen: Boolean) {}


}
