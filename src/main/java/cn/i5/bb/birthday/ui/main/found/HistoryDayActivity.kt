/*
 * Shows events that happened on today's month and day in past years, fetched page by page through
 * FoundViewModel and listed in a RecyclerView. onActivityCreated sets up the loading view's empty
 * and error states, titles the screen with today's date, and opens each tapped event's action in a
 * web screen. refreshData and the retry button both call getHistoryDay, which requests page
 * mPageNum for today's date. A successful first page replaces the list, later pages are appended,
 * and a failure shows the error state.
 */
package cn.i5.bb.birthday.ui.main.found

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseActivity
import cn.i5.bb.birthday.base.BaseWebActivity
import cn.i5.bb.birthday.databinding.ActivityHistoryDayBinding
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.ui.main.found.adapter.HistoryDayAdapter
import cn.i5.bb.birthday.utils.DateUtil
import java.util.Calendar

class HistoryDayActivity : BaseActivity<ActivityHistoryDayBinding>() {

    override val binding: ActivityHistoryDayBinding by lazy { ActivityHistoryDayBinding.inflate(layoutInflater) }

    private val mViewModel: FoundViewModel by viewModels()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        fitStatusBar()
        initRefresh(binding.refreshLayout, false)

        binding.loading.setEmptyImage(R.drawable.empty_draft)
            .setEmptyText("历史上的今天暂无事件")
        binding.loading.setErrorImage(R.drawable.icon_no_wifi)
            .setErrorText(getString(R.string.loading_no_net))
            .setRetryListener { getHistoryDay() }

        binding.rvTask.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        setTitle("历史今天｜${DateUtil.timeStampToString(System.currentTimeMillis(), "M月d日")}")
        binding.rvTask.adapter = HistoryDayAdapter(this)
        (binding.rvTask.adapter as HistoryDayAdapter).setOnItemClickListener { holder, item ->
            BaseWebActivity.start(this, item.action, item.title)
        }

        binding.loading.showLoading()

        refreshData()
    }

    override fun refreshData() {
        getHistoryDay()
    }

    private fun getHistoryDay() {
        val calendar = Calendar.getInstance()
        // Calendar.MONTH counts from zero, so one is added to get the calendar month.
        val data = mViewModel.getHistoryDay(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), mPageNum)
        data.observe(this) {
            if (it is ApiResult.Success) {
                val size = it.data.total
                // Passes 1 once total is at most the items already shown plus this response's
                // size, else 0. Page 1 counts nothing already shown, since its items replace the
                // list. With total 25 and size 10, page 1 gives 25 <= 10, so 0, and page 3 after
                // 20 items gives 25 <= 30, so 1.
                finishRefresh(if (size <= (if (mPageNum == 1) 0 else (binding.rvTask.adapter as HistoryDayAdapter).items.size) + it.data.size) 1 else 0)
                // Sorts only the records of this page by year, oldest first.
                val sortBy = it.data.records.sortedBy { it.year }
                if (mPageNum == 1) {
                    (binding.rvTask.adapter as HistoryDayAdapter).items = sortBy
                } else {
                    (binding.rvTask.adapter as HistoryDayAdapter).addItems(sortBy)
                }
                // Checked after merging, so a later empty page still shows the content already
                // loaded.
                if ((binding.rvTask.adapter as HistoryDayAdapter).items.isEmpty()) {
                    binding.loading.showEmpty()
                } else {
                    binding.loading.showContent()
                }
            } else {
                finishRefresh(1)
                binding.loading.showError()
            }
        }
    }
}
