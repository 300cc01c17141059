/*
 * Shows the home screen as three tabs (timeline, birthdays, anniversaries), each paging to a
 * BirthdayListFragment built with its tab index. Tabs and pages are created in one loop so tab i
 * always matches page i. The TabLayout is then bound to the ViewPager, and the tabs are titled
 * with the first one bolded. Selecting a tab sends a statistics event and switches which tab is
 * bold. The more button opens a popup chosen by the current page, and a bus event for a new item
 * jumps to the birthday or anniversary page.
 */
package cn.i5.bb.birthday.ui.main.home

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseFragment
import cn.i5.bb.birthday.base.FmPagerAdapter
import cn.i5.bb.birthday.constant.UserInfo
import cn.i5.bb.birthday.databinding.FragmentHomeBinding
import cn.i5.bb.birthday.ui.main.home.bean.EventListBean
import cn.i5.bb.birthday.ui.main.home.fr.BirthdayListFragment
import cn.i5.bb.birthday.utils.LogUtils
import cn.i5.bb.birthday.utils.PostHttpUtils
import cn.i5.bb.birthday.utils.getStatusBarHeight
import cn.i5.bb.birthday.utils.viewbindingdelegate.viewBindingFragment
import cn.i5.bb.birthday.utils.visible
import cn.i5.bb.birthday.view.BaseLocationPopup
import cn.i5.bb.birthday.view.HomeLocationPopup
import cn.i5.bb.birthday.widget.McAppWidgetManager
import com.alibaba.fastjson2.JSONArray
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import splitties.init.appCtx

class HomeFragment : BaseFragment(R.layout.fragment_home) {

    private val binding by viewBindingFragment<FragmentHomeBinding>()

    /**
     * The order here fixes indices 0, 1 and 2, which the currentItem checks and the bus observer
     * below rely on.
     */
    private val titles: Array<String> = arrayOf("时间线", "生日", "纪念日")

    private val fragments: ArrayList<Fragment> = ArrayList()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {

        // Each title adds one empty tab and one page whose constructor receives the same index.
        titles.forEachIndexed { index, title ->
            binding.tabLayout.addTab(binding.tabLayout.newTab())
            fragments.add(BirthdayListFragment(index))
        }

        binding.ivMore.visible()
        // The top padding equals the status bar height, or 0 when the fragment has no activity.
        binding.llRoot.setPadding(0, activity?.getStatusBarHeight() ?: 0, 0, 0)

        binding.tabLayout.setupWithViewPager(binding.vpBirthday, false)
        val adapter = FmPagerAdapter(fragments, childFragmentManager)
        // With three pages, this limit keeps every page that is not shown alive, so switching tabs
        // does not rebuild lists.
        binding.vpBirthday.offscreenPageLimit = 3
        binding.vpBirthday.adapter = adapter

        // Titles are set after the adapter is attached. Tab 0 is bolded by hand because the
        // listener is only added below and so does not run for the initial selection.
        titles.forEachIndexed { index, title ->
            val tabAt = binding.tabLayout.getTabAt(index)
            tabAt?.text = title
            if (index == 0) {
                tabLayoutSelected(true, tabAt)
            }
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val indexOfChild = binding.tabLayout.selectedTabPosition
                if (indexOfChild == 0) {
                    binding.ivMore.visible()
                } else {
                    binding.ivMore.visible()
                }
                LogUtils.d("indexOfChild", "1001" + indexOfChild)
                // The event id is "1001" followed by the tab index, so the third tab sends
                // "10012".
                PostHttpUtils.umengStatical("1001" + indexOfChild)
                // The new tab is bolded here, and onTabUnselected resets the old one to normal.
                tabLayoutSelected(true, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tabLayoutSelected(false, tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        binding.ivMore.setOnClickListener {
            // Page 0 opens HomeLocationPopup. Other pages get a one-item share popup labelled for
            // birthdays on page 1 and anniversaries on page 2.
            if (binding.vpBirthday.currentItem == 0) {
                //时间线
                HomeLocationPopup.getInstance(requireActivity()).showPopupWindow(binding.ivMore)
            } else {
                BaseLocationPopup.getInstance(
                    requireActivity(),
                    arrayOf(if (binding.vpBirthday.currentItem == 1) "分享生日" else "分享纪念日")
                ).showPopupWindow(binding.ivMore) { view ->
                    if (view.id == R.id.tv_one) {
                        // EditHomeActivity starts only when checkLogin returns true, and it
                        // receives the current page index as "index".
                        if (UserInfo.getInstance().checkLogin(appCtx)) {
                            activity?.run {
                                val intent = Intent(this, EditHomeActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.putExtra("index", binding.vpBirthday.currentItem)
                                startActivity(intent)
                            }
                        }
                    }
                }

            }
        }


        // This runs each time the view is created, refreshing the app widget.
        McAppWidgetManager.INSTANCE.updateWidget()

    }

    /**
     * The observer follows this fragment's lifecycle. Only the first parsed row's type is read: 1
     * selects page 1 and any other value selects page 2. An empty array makes data[0] throw.
     */
    override fun observeLiveBus() {
        super.observeLiveBus()
        //创建事件
        LiveEventBus.get("task_add_item", String::class.java).observe(this, Observer { json ->
            val data = JSONArray.parseArray(json, EventListBean.RowsBean::class.java)
            // type 1 切换到生日, 其他切换到纪念日
            if ((data[0] as EventListBean.RowsBean).type == 1) {
                binding.vpBirthday.currentItem = 1
            } else {
                binding.vpBirthday.currentItem = 2
            }
        })
    }

    fun getTabPosition(): Int {
        // TabLayout reports -1 here when no tab is selected.
        return binding.tabLayout.selectedTabPosition
    }

    /**
     * This replaces the tab text with a trimmed SpannableString whose single span covers its whole
     * length, bold or normal. A null tab is ignored.
     */
    private fun tabLayoutSelected(isSelect: Boolean, tab: TabLayout.Tab?) {
        if (tab != null) {
            val ss: SpannableString = SpannableString(tab.text.toString().trim())
            ss.setSpan(
                if (isSelect) StyleSpan(Typeface.BOLD) else StyleSpan(Typeface.NORMAL), 0,
                ss.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            tab.text = ss
        }
    }

}
