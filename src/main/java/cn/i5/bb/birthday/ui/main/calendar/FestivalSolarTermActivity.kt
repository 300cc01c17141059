/*
 * Shows a festival or solar-term background picture in several views: a small image, a blurred
 * copy, a zoomable full-screen view and a share bar. startAct packs the arguments into the intent,
 * and onActivityCreated wires up the views before it reads those extras. With a positive id, the
 * view model fetches the details and its LiveData result either shows the error layout or calls
 * setData; otherwise the passed bean goes straight to setData. setData loads the image through
 * Glide and keeps a mutable copy in mBitmap, which the image views, sharing, saving and onDestroy
 * all use.
 */
package cn.i5.bb.birthday.ui.main.calendar

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.activity.viewModels
import androidx.core.graphics.drawable.toBitmap

import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseActivity
import cn.i5.bb.birthday.databinding.ActivityFestivalSolartermBinding
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.ui.calendar.FestivalViewModel
import cn.i5.bb.birthday.ui.calendar.bean.FestivalDetailsBean
import cn.i5.bb.birthday.utils.FileUtils
import cn.i5.bb.birthday.utils.ImageUtils
import cn.i5.bb.birthday.utils.getScreenRealHeight
import cn.i5.bb.birthday.utils.toastOnUi
import cn.i5.bb.birthday.view.UmengShareWhiteIconView
import cn.i5.bb.birthday.view.longimage.ImageSource
import cn.i5.bb.birthday.view.longimage.ImageViewState
import cn.i5.bb.birthday.view.longimage.SubsamplingScaleImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FestivalSolarTermActivity : BaseActivity<ActivityFestivalSolartermBinding>(), View.OnClickListener {
    private var mFestivalId: Int = 0
    var mImgFestivalBg: ImageView? = null
    var mImgFullScreenFestivalBg: SubsamplingScaleImageView? = null
    var mImgBlur: ImageView? = null
    /**
     * Holds the one bitmap shared by the image views and the share bar; setData fills it, the
     * share listener may fill it from the full-screen view, and onDestroy recycles it.
     */
    var mBitmap: Bitmap? = null

    private var mRlError: RelativeLayout? = null

    //分享图标
    private var mUmengShareWhiteIconView: UmengShareWhiteIconView? = null
    private var shareType:String?=null

    private val mFestivalViewModel: FestivalViewModel by viewModels()
    private var mStrUrl: String = ""

    private var mFestivalDetailsBean: FestivalDetailsBean? = null

    companion object {
        /**
         * An id of 0 or less makes initDate use festivalDetailsBean directly, so the bean must
         * then be non-null.
         */
        fun startAct(context: Context, festivalDetailsBean: FestivalDetailsBean?, id: Int,date:Long,containLunar:Boolean,shareTye:String?) {
            val intent = Intent(context, FestivalSolarTermActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("id", id)
            bundle.putSerializable("festivalDetailsBean", festivalDetailsBean)
            bundle.putLong("date",date)
            bundle.putBoolean("containLunar",containLunar)
            bundle.putString("shareType",shareTye)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override val binding: ActivityFestivalSolartermBinding by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityFestivalSolartermBinding.inflate(layoutInflater)
    }

    /**
     * initUI must run first, because initDate passes the share type to the share view, and that
     * call is skipped silently while the view is still null.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        initUI()
        initDate()
    }

    private fun initUI() {
        mImgFestivalBg = findViewById(R.id.img_festival_bg)
        mImgFullScreenFestivalBg = findViewById(R.id.img_festival_full_screen_bg)
        mImgBlur = findViewById(R.id.img_blur)
        mRlError = findViewById(R.id.rl_error_bg)
        mImgFestivalBg?.setOnClickListener(this)
        mRlError?.setOnClickListener(this)

        mImgFullScreenFestivalBg?.setDoubleTapZoomDpi(2)
        mImgFullScreenFestivalBg?.setOnClickListener(this)

        mUmengShareWhiteIconView = findViewById(R.id.umeng_share_view)
        mUmengShareWhiteIconView?.setSharePic(true)
        // If Glide has not produced a bitmap yet, one is taken from the full-screen view before it
        // is handed to the share view. A tap on tv_save also writes that bitmap to the gallery and
        // shows a toast only when saving succeeds.
        mUmengShareWhiteIconView?.setOnShareClickListener { id ->
            if (mBitmap != null) {
                mUmengShareWhiteIconView?.setBitmap(mBitmap!!)
            } else {
                mBitmap = ImageUtils.getBitmap(mImgFullScreenFestivalBg)
                mUmengShareWhiteIconView?.setBitmap(mBitmap!!)
            }
            if (id == R.id.tv_save) {
                if (FileUtils.saveImageToGallery(mBitmap)) {
                    toastOnUi(this, "保存成功")
                }
            }
        }
    }

    private fun initDate() {
        this.intent.extras?.let {
            mFestivalId = it.getInt("id", 0)
            mFestivalDetailsBean = it.getSerializable("festivalDetailsBean") as FestivalDetailsBean?
            shareType = it.getString("shareType","")
            mUmengShareWhiteIconView?.setShareType(shareType)
            if (mFestivalId > 0){
                showDialog()
                mFestivalViewModel.getFestivalDetailById(mFestivalId, mFestivalDetailsBean)
                // The observer is attached after the request starts, but LiveData delivers its
                // latest value to a new observer, so an early result is still handled.
                mFestivalViewModel.mDetailsBeanLiveData.observe(this) { result ->
                    closeDialog()
                    when (result) {
                        is ApiResult.Success -> {
                            // A successful response with an empty bgImg counts as a failure, since
                            // there is no picture to load.
                            if (TextUtils.isEmpty(result.data.data.bgImg)) {
                                showError(true)
                                closeDialog()
                            } else {
                                showError(false)
                                setData(result.data)
                            }
                        }
                        else -> {
                            showError(true)
                        }
                    }
                }
            }else{
                // This branch relies on the bean passed to startAct being non-null.
                setData(mFestivalDetailsBean!!)
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun setData(bean: FestivalDetailsBean) {
        mStrUrl = bean.data.bgImg
        Glide.with(this)
            .load(mStrUrl)
            .addListener(object : RequestListener<Drawable> {
                // Returning true marks the result as handled by this listener; submit() has no
                // view target, so the views are set by hand below.
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {

                    execute {
                        withContext(Dispatchers.Main) {
                            val bitmap = resource.toBitmap()
                            // Copying as mutable gives a separate bitmap owned by this screen, so
                            // recycling it in onDestroy leaves Glide's resource alone.
                            mBitmap = bitmap.copy(bitmap.config, true)
                            // The choice compares the image height with the real screen height;
                            // for example, a 4000 px tall image on a 2400 px screen gets type 2,
                            // and a 1200 px one gets type 1.
                            if (mBitmap?.height!! > getScreenRealHeight(this@FestivalSolarTermActivity)) {
                                mImgFullScreenFestivalBg?.setMinimumScaleType(2)
                            } else {
                                mImgFullScreenFestivalBg?.setMinimumScaleType(1)
                            }

                            mImgBlur!!.setImageBitmap(mBitmap)
                            mImgFestivalBg!!.setImageBitmap(mBitmap)

                            // The full-screen view starts from this fixed state, and onClick
                            // restores the same state each time the view opens.
                            mImgFullScreenFestivalBg!!.setImage(
                                ImageSource.bitmap(mBitmap),
                                ImageViewState(
                                    0f,
                                    PointF(0f, 0f),
                                    0
                                )
                            )
                        }
                    }
                    return true
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // The error layout is shown on the UI thread because this callback may run on
                    // a background thread.
                    runOnUiThread { showError(true) }
                    return true
                }
            }).submit()
    }

    override fun onPause() {
        super.onPause()
        // Closes any loading dialog still showing when the screen loses focus.
        closeDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mBitmap != null) {
            // Recycling frees the pixel memory; setting the field to null keeps later code from
            // reaching the recycled bitmap.
            mBitmap!!.recycle()
            mBitmap = null
        }
    }

    /**
     * A tap on the small image hides the share bar and opens the full-screen view, and a tap on
     * the full-screen view undoes this. A tap on the error layout only hides that layout.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_festival_bg -> {
                binding.frShare.visibility = View.GONE
                mImgFullScreenFestivalBg!!.restoreState(ImageViewState(0f, PointF(0f, 0f), 0))
                mImgFullScreenFestivalBg!!.visibility = View.VISIBLE
                fullScreenChange(true)
            }
            R.id.img_festival_full_screen_bg -> {
                fullScreenChange(false)
                binding.frShare.visibility = View.VISIBLE
                mImgFullScreenFestivalBg!!.visibility = View.GONE
            }
            R.id.rl_error_bg -> {
                mRlError!!.visibility = View.GONE
            }
        }
    }

    fun fullScreenChange(isFullScreen: Boolean) {
    }

    override fun onBackPressed() {
        // While the full-screen view is open, Back closes it with the same steps as tapping it.
        // Only when it is closed does Back finish the screen.
        if (mImgFullScreenFestivalBg!!.visibility== View.VISIBLE){
            fullScreenChange(false)
            binding.frShare.visibility = View.VISIBLE
            mImgFullScreenFestivalBg!!.visibility = View.GONE
        }else{
            finish()
        }
    }

    /**是否显示错误布局**/
    private fun showError(isShowError: Boolean) {
        // The share icons are shown exactly when the error layout is hidden, so an image that
        // failed to load cannot be shared.
        mRlError!!.visibility = if (isShowError) View.VISIBLE else View.GONE
        mUmengShareWhiteIconView!!.showIconLayout(!isShowError)
    }
}
