/*
 * Lets the user choose their area from a province list read from the bundled province.json, or
 * take it from the device location. Picking a province hands its city list and the current area to
 * RegionCityActivity. A location fix is requested 300 ms after start, and its result arrives on
 * the "get_location" LiveEventBus channel. The save menu is enabled only when strArea equals the
 * located "province city" string; saving sends strArea through UserViewModel.changeCity and closes
 * the screen on success.
 */
package cn.i5.bb.birthday.ui.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseActivity
import cn.i5.bb.birthday.base.bean.Lcation
import cn.i5.bb.birthday.constant.UserInfo
import cn.i5.bb.birthday.databinding.ActivityRegionProvinceBinding
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.json.GsonType
import cn.i5.bb.birthday.ui.user.adapter.RegionProvinceAdapter
import cn.i5.bb.birthday.ui.user.bean.BeProvince
import cn.i5.bb.birthday.ui.user.viewmodel.UserViewModel
import cn.i5.bb.birthday.utils.FileIOUtils
import cn.i5.bb.birthday.utils.LocationUtils
import cn.i5.bb.birthday.utils.toastOnUi
import cn.i5.bb.birthday.utils.visible
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.lib.camerax.utils.DoubleUtils

/**
 * 功能:省份
 */
class RegionProvinceActivity : BaseActivity<ActivityRegionProvinceBinding>() {

    /**
     * Inflated once on first access and returned by the overridden binding property, so
     * BaseActivity and this class share one view tree.
     */
    private val viewBinding: ActivityRegionProvinceBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityRegionProvinceBinding.inflate(layoutInflater)
    }
    override val binding: ActivityRegionProvinceBinding get() = viewBinding

    private val mViewModel: UserViewModel by viewModels()
    private var mRegionProvinceAdapter: RegionProvinceAdapter? = null

    /**
     * The area that will be submitted. It starts from the "strArea" extra and is replaced only by
     * tapping the location row.
     */
    private var strArea = ""
    private var selectArea = "" //选中地区
    private var strLocation = "" //定位地址
    private var rightTextView: TextView? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        setTitle("地区")
        fitStatusBar()
        strArea = intent.getStringExtra("strArea") ?: ""
        rightTextView = findViewById<TextView>(R.id.tv_menu)
        rightTextView?.visible()
        // initUI must run before initData: initData reaches the adapter only through safe calls
        // and would silently skip filling the list.
        initUI()
        initData()

        rightTextView?.postDelayed({
            //延迟300ms后开始定位
            LocationUtils.getLocationUtils(this@RegionProvinceActivity)?.initLocation()
        }, 300)

    }

    override fun observeLiveBus() {
        super.observeLiveBus()
        // An empty province counts as a failed fix and clears strLocation, so a later tap on the
        // location row cannot switch the area.
        LiveEventBus.get("get_location", Lcation::class.java).observe(this) {
            if (TextUtils.isEmpty(it.provide)) {
                binding.tvLocation.text = "定位失败"
                strLocation = ""
            } else {
                binding.tvLocation.text = "${it.provide} ${it.city}"
                strLocation = "${it.provide} ${it.city}"
                // For example, strArea "Hebei Baoding" with provide "Hebei" and city "Baoding"
                // matches: the province highlight is cleared, the check mark shows, and initJuder
                // enables save because the strings are equal.
                if (strArea.contains(strLocation)) {
                    mRegionProvinceAdapter!!.updateProvince("")
                    binding.ivSelect.visibility = View.VISIBLE
                }
                initJuder()
            }
        }
    }

    override fun finish() {
        super.finish()
    }

    private fun initUI() {
        mRegionProvinceAdapter = RegionProvinceAdapter(this)
        binding.rvProvince.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvProvince.adapter = mRegionProvinceAdapter
        binding.rvProvince.setHasFixedSize(true)
        binding.rvProvince.isNestedScrollingEnabled = false
        mRegionProvinceAdapter?.setOnItemClickListener { viewHolder, _ ->
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnItemClickListener
            }
            val province = mRegionProvinceAdapter!!.getItem(viewHolder.layoutPosition)!!
            index = viewHolder.layoutPosition
            selectArea = province.name!!
            // The save button is dimmed because strArea itself is not changed here; the choice
            // continues in RegionCityActivity.
            rightTextView?.alpha = 0.5f
            rightTextView?.isEnabled = false
            mRegionProvinceAdapter!!.updateProvince(province.name)
            RegionCityActivity.start(this, province.city, strArea, selectArea)
            binding.ivSelect.visibility = View.GONE
            binding.tvLocation.setTextColor(ContextCompat.getColor(this, R.color.color_222222))
        }

        rightTextView?.setOnClickListener {
            // The cached user info is updated before the request runs, so it keeps the new area
            // even when changeCity returns an error.
            UserInfo.getInstance().userInfo.area = strArea
            showDialog()
            mViewModel.changeCity(strArea).observe(this){
                closeDialog()
                when (it) {
                    is ApiResult.Success -> {
                        finish()
                    }
                    is ApiResult.Error -> toastOnUi(it.message)
                }
            }
        }

        binding.rlLocation.setOnClickListener {
            // A fresh fix is requested, but the switch below uses strLocation from the previous
            // fix; with no earlier fix, only the request starts.
            LocationUtils.getLocationUtils(this@RegionProvinceActivity)?.initLocation()
            if (strLocation.isNotEmpty()) {
                mRegionProvinceAdapter!!.updateProvince("")
                strArea = strLocation
                initJuder()
            }
        }
    }

    private var index = 0
    private var provinceJson: String? = null
    private var provinceList: List<BeProvince>? = null
    private fun initData() {
        selectArea = strArea
        provinceJson = FileIOUtils.getJsonFromAssets(this, "province.json")
        // The anonymous GsonType subclass keeps the generic List<BeProvince> type, so Gson builds
        // BeProvince items rather than untyped maps.
        provinceList = Gson().fromJson(provinceJson, object : GsonType<List<BeProvince>>() {}.type)
        mRegionProvinceAdapter?.setItems(provinceList)
        mRegionProvinceAdapter?.updateProvince(strArea)
    }

    private fun initJuder() {
        // Exact equality is required here, while the location event handler only checks that
        // strArea contains the location string.
        if (strArea == strLocation) {
            rightTextView?.alpha = 1f
            rightTextView?.isEnabled = true
            binding.ivSelect.visibility = View.VISIBLE
        } else {
            rightTextView?.alpha = 0.5f
            rightTextView?.isEnabled = false
        }
    }

    companion object {
        /**
         * strArea may be null; onActivityCreated then reads it as an empty string.
         * FLAG_ACTIVITY_NEW_TASK allows starting the screen from a non-activity context.
         */
        fun start(context: Context, strArea: String?) {
            val intent = Intent(context, RegionProvinceActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("strArea", strArea)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

}
