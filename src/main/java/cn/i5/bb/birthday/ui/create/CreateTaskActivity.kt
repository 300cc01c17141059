/*
 * Shows a two-tab screen that builds either a birthday or an anniversary entry, each in its own
 * fragment, and saves whichever tab is selected. Intent extras choose the starting tab and pass
 * existing data into each fragment under the "data" argument. The save button reads the data from
 * the selected fragment and sends it through the view model. On success it posts the result on the
 * event bus and closes the screen. The mutable tabType field ties the tab listener to the save
 * handler.
 */
package cn.i5.bb.birthday.ui.create

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseActivity
import cn.i5.bb.birthday.databinding.ActivityCreateTaskBinding
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.ui.create.fr.CreateAnniversaryFragment
import cn.i5.bb.birthday.ui.create.fr.CreateBirthdayFragment
import cn.i5.bb.birthday.utils.PostHttpUtils
import cn.i5.bb.birthday.utils.gone
import cn.i5.bb.birthday.utils.toastOnUi
import com.alibaba.fastjson.JSON
import com.flyco.tablayout.listener.OnTabSelectListener
import com.jeremyliao.liveeventbus.LiveEventBus

class CreateTaskActivity : BaseActivity<ActivityCreateTaskBinding>() {
    override val binding: ActivityCreateTaskBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityCreateTaskBinding.inflate(layoutInflater)
    }
    private val mViewModel by viewModels<CreateTaskViewModel>()

    private var tabType = 0

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        fitStatusBar()

        // Either string extra may be null; each is passed unchanged to its fragment.
        val birthdayData = intent.getStringExtra("birthday")
        val jiNianData = intent.getStringExtra("memories")
        val tabIndex = intent.getIntExtra("type", 0)

        val fragments = ArrayList<Fragment>()

        val createBirthdayFragment = CreateBirthdayFragment()
        val bundle = Bundle()
        bundle.putString("data", birthdayData)
        createBirthdayFragment.arguments = bundle

        val createAnniversaryFragment = CreateAnniversaryFragment()
        val bundle1 = Bundle()
        bundle1.putString("data", jiNianData)
        createAnniversaryFragment.arguments = bundle1

        fragments.add(createBirthdayFragment)
        fragments.add(createAnniversaryFragment)
        // The "type" extra defaults to 0, so the birthday tab is selected unless the caller asks
        // for index 1.
        tabType = tabIndex
        binding.tvPush.setTabData(
            arrayOf("生日", "纪念日"),
            this,
            R.id.vp_content,
            fragments
        )
        // Any position other than 0 counts as the anniversary tab, both here and in the save
        // handler.
        binding.tvPush.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                tabType = position
                if (tabType == 0) {
                    binding.tvSave.setBackgroundResource(R.drawable.shape_round_orange)
                } else {
                    binding.tvSave.setBackgroundResource(R.drawable.shape_round_pink)
                }
            }

            override fun onTabReselect(position: Int) {
            }
        })
        binding.tvPush.currentTab = tabType
        binding.tvSave.setOnClickListener {
            // The selected tab at the moment of the click decides which fragment supplies the
            // data.
            val saveData = if (tabType == 0) {
                createBirthdayFragment.getSaveData()
            } else {
                createAnniversaryFragment.getSaveData()
            }
            // A null result from getSaveData() makes the click do nothing: no dialog and no
            // request.
            saveData?.run {
                showDialog()
                // The dialog is closed for every result before it is checked.
                mViewModel.saveTask(this).observe(this@CreateTaskActivity) {
                    closeDialog()
                    when (it) {
                        is ApiResult.Success -> {
                            if (tabType == 0) {
                                PostHttpUtils.reportLog(47, "生日", 1)
                                PostHttpUtils.umengStatical("10050")
                            } else {
                                PostHttpUtils.reportLog(47, "纪念日", 1)
                                PostHttpUtils.umengStatical("10051")
                            }
                            // The single saved item is wrapped in an array, so listeners of
                            // "task_add_item" always get a JSON list with one element.
                            val array = arrayOf(it.data)
                            val jsonString = JSON.toJSONString(array)
                            LiveEventBus.get<String>("task_add_item").post(jsonString)
                            LiveEventBus.get<String>("task_detail_refresh").post("")
                            finish()
                        }
                        is ApiResult.Error -> {
                            toastOnUi(it.message)
                        }
                        else -> {
                        }
                    }
                }
            }
        }

        binding.ivClose.setOnClickListener {
            finish()
        }

        // When either extra is present, the tab row is hidden, so the user stays on the tab that
        // "type" selected.
        if (birthdayData != null || jiNianData != null) {
            binding.flTab.gone()
        }
    }
}
