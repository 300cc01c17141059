/*
 * Shows the user's match history as a paged list, using the id of the last loaded record as the
 * cursor for the next request. refreshData resets that cursor when mPageNum is 1, and
 * getHistoryDay observes FoundViewModel.getMatchHistory. On success it either replaces or appends
 * the adapter's rows, stores the new last id, and switches the loading view between content and
 * empty. Any other result shows the error view. Tapping a row opens
 * MatchRelationshipDetailActivity with that record's id.
 */
package cn.i5.bb.birthday.ui.fortune

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseActivity
import cn.i5.bb.birthday.databinding.ActivityMatchHistoryBinding
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.ui.fortune.adapter.MatchHistoryAdapter
import cn.i5.bb.birthday.ui.main.found.FoundViewModel

class MatchHistoryActivity : BaseActivity<ActivityMatchHistoryBinding>() {

    private val mViewModel by viewModels<FoundViewModel>()

    /**
     * the id of last item,（used for page change）
     */
    private var lastId = 0


    override val binding: ActivityMatchHistoryBinding by lazy { ActivityMatchHistoryBinding.inflate(layoutInflater) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        fitStatusBar()
        initRefresh(binding.refreshLayout, false)
        // empty & error page
        binding.loading.setEmptyImage(R.drawable.icon_empty_data)
            .setEmptyText("暂无记录")
        binding.loading.setErrorImage(R.drawable.icon_no_wifi)
            .setErrorText(getString(R.string.loading_no_net))
            .setRetryListener { getHistoryDay() }
        binding.rvTask.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        setTitle("合盘记录")
        binding.rvTask.adapter = MatchHistoryAdapter(this)

        (binding.rvTask.adapter as MatchHistoryAdapter)?.setOnItemClickListener { holder, item ->
            startActivity(Intent(this, MatchRelationshipDetailActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The detail screen receives only the record id under the "id" key.
                putExtra("id",item.id)
            })
        }

        binding.loading.showLoading()
        refreshData()
    }

    override fun refreshData() {
        // Page 1 means start over, so the cursor returns to 0. Later pages continue after the last
        // loaded record.
        if (mPageNum == 1){
            lastId = 0
        }
        getHistoryDay()
    }
    private fun getHistoryDay() {
        // Each call adds a new observer to what getMatchHistory returns, tied to this activity's
        // lifecycle.
        mViewModel.getMatchHistory(lastId).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    // finishRefresh gets 1 when the response's has field is 0, and 0 otherwise.
                    // Failures also pass 1.
                    finishRefresh(if (it.data.has == 0) 1 else 0)
                    val adapter = binding.rvTask.adapter as MatchHistoryAdapter
                    if (mPageNum == 1) adapter.items = it.data.rows
                    else adapter.addItems(it.data.rows)
                    //下拉刷新成功后把数据最后一个id赋值
                    if (adapter.items.isNotEmpty()) {
                        // The cursor is read from the whole adapter list, not just this page. If
                        // the last row has id 57, the next load-more calls getMatchHistory(57).
                        lastId = adapter.items[adapter.itemCount - 1].id
                    }
                    // The empty view appears only when the adapter holds no rows at all, so an
                    // empty later page keeps the earlier rows visible.
                    if (adapter.items.isEmpty()) {
                        binding.loading.showEmpty()
                    } else {
                        binding.loading.showContent()
                    }
                }
                else -> {
                    finishRefresh(1)
                    // Any non-Success result swaps in the error view, even when earlier pages had
                    // loaded.
                    binding.loading.showError()
                }
            }
        }
    }
}
