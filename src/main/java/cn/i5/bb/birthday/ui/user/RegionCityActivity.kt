/*
 * Shows the cities of one province, lets the user pick one and saves the choice as "province city"
 * through the view model. The companion start method packs the city list, the current city string
 * and the province into the intent. onActivityCreated reads them back, preselects the current city
 * when the saved string begins with the province, and records each tapped city in selectCity.
 * initJuder dims and disables the menu button until a city is chosen, and a successful save closes
 * both this screen and RegionProvinceActivity.
 */
package cn.i5.bb.birthday.ui.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseActivity
import cn.i5.bb.birthday.constant.AppManager
import cn.i5.bb.birthday.databinding.ActivityRegionCityBinding
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.ui.user.adapter.RegionCityAdapter
import cn.i5.bb.birthday.ui.user.bean.BeProvince
import cn.i5.bb.birthday.ui.user.viewmodel.UserViewModel
import cn.i5.bb.birthday.utils.StringUtils
import cn.i5.bb.birthday.utils.toastOnUi
import cn.i5.bb.birthday.utils.visible
import java.io.Serializable

class RegionCityActivity : BaseActivity<ActivityRegionCityBinding>() {

    private var cityList: ArrayList<BeProvince.CityBean> = arrayListOf()

    private var index: Int = 0

    private var mRegionCityAdapter: RegionCityAdapter? = null

    private var rightTextView: TextView? = null

    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityRegionCityBinding.inflate(layoutInflater) }

    private val mViewModel by viewModels<UserViewModel>()

    private var strCity = ""

    private var selectedProvince = ""

    private var selectCity = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        setTitle("地区")
        fitStatusBar()
        rightTextView = findViewById<TextView>(R.id.tv_menu)
        rightTextView?.visible()
        rightTextView?.setOnClickListener {
            showDialog()
            mViewModel.changeCity("$selectedProvince $selectCity").observe(this) {
                closeDialog()
                when (it) {
                    is ApiResult.Success -> {
                        // On success this screen and the province picker beneath it are both
                        // finished, so the user returns past both pickers.
                        finish()
                        AppManager.getAppManager()
                            .finishActivity(RegionProvinceActivity::class.java)
                    }
                    is ApiResult.Error -> {
                        toastOnUi(it.message)
                    }
                }
            }
        }
        strCity = intent.getStringExtra("strCity") ?: ""
        selectedProvince = intent.getStringExtra("selectedProvince") ?: ""
        // A missing extra falls back to an empty list, so the adapter gets no rows instead of
        // null.
        cityList = intent.getSerializableExtra("city") as ArrayList<BeProvince.CityBean>? ?: arrayListOf()
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvCity.layoutManager = linearLayoutManager
        // For strCity "Guangdong Shenzhen" and province "Guangdong", the second part "Shenzhen" is
        // taken. Another province, or a string with no space, yields "", so nothing is
        // preselected.
        selectCity = if (strCity.startsWith(selectedProvince)) {
            strCity.split(" ").getOrElse(1) { "" }
        } else {
            ""
        }
        mRegionCityAdapter = RegionCityAdapter(this)
        binding.rvCity.adapter = mRegionCityAdapter
        mRegionCityAdapter?.setItems(cityList)
        // The tapped row's layout position picks the item. Its name is stored before initJuder
        // runs, so the button state follows the tap.
        mRegionCityAdapter?.onItemClickListener = { holder, it ->
            index = holder.layoutPosition
            val item = mRegionCityAdapter!!.getItem(index)
            selectCity = item?.name.toString()
            initJuder()
            item?.apply {
                name?.run { mRegionCityAdapter?.selectSingleCity(this) }
            }
        }
        // Highlights the city preselected from the intent before the first button check.
        mRegionCityAdapter?.selectSingleCity(selectCity)
        initJuder()
    }

    private fun initJuder() {
        if (StringUtils.isEmpty(selectCity)) {
            rightTextView?.alpha = 0.5f
            rightTextView?.isEnabled = false
        } else {
            rightTextView?.alpha = 1f
            rightTextView?.isEnabled = true
        }
    }

    companion object {
        fun start(context: Context, cityList: List<BeProvince.CityBean>?, strCity: String?, selectedProvince: String?) {
            val bundle = Bundle()
            val region = cityList
            bundle.putSerializable("city", region as Serializable?)
            bundle.putString("strCity", strCity)
            bundle.putString("selectedProvince", selectedProvince)
            val intent = Intent(context, RegionCityActivity::class.java)
            // NEW_TASK lets start be called with a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
