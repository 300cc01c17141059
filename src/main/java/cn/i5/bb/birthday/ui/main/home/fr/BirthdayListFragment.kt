/*
 * Shows one event list chosen by `type`: 0 is a timeline, 1 is birthdays, and any other value is
 * anniversaries. `onFragmentCreated` wires the views and starts the first load.
 * `getBirthdayOrAnniversary` fetches rows through BirthdayViewModel and fills the shared
 * RecyclerAdapter. Event-bus messages in `observeLiveBus` reset `mPageNum` and reload, or insert
 * new rows in place. Tapping a row fetches its details through TaskDetailViewModel and shows them
 * in a dialog. When an `editListener` is supplied, the checkbox listener, `selectAll` and
 * `updateSelectStatus` keep each row's `isSelected` flag in step with the listener.
 */
package cn.i5.bb.birthday.ui.main.home.fr

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.adapter.ItemViewHolder
import cn.i5.bb.birthday.adapter.RecyclerAdapter
import cn.i5.bb.birthday.base.BaseFragment
import cn.i5.bb.birthday.databinding.FragmentBirthdayAnniversaryRecyclerBinding
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.ui.calendar.FestivalDetailsH5Activity
import cn.i5.bb.birthday.ui.main.home.EditHomeActivity
import cn.i5.bb.birthday.ui.main.home.bean.EventListBean
import cn.i5.bb.birthday.ui.main.home.data.DataParse
import cn.i5.bb.birthday.ui.main.home.detail.TaskDetailViewModel
import cn.i5.bb.birthday.ui.main.home.detail.view.TaskDetailDialog
import cn.i5.bb.birthday.ui.main.home.fr.adapter.BirthdayAndAnniversaryAdapter
import cn.i5.bb.birthday.ui.main.home.fr.adapter.TimeLineAdapter
import cn.i5.bb.birthday.utils.LogUtils
import cn.i5.bb.birthday.utils.PostHttpUtils
import cn.i5.bb.birthday.utils.SPUtils
import cn.i5.bb.birthday.utils.StringUtils
import cn.i5.bb.birthday.utils.gone
import cn.i5.bb.birthday.utils.toastOnUi
import cn.i5.bb.birthday.utils.visible
import cn.i5.bb.birthday.utils.viewbindingdelegate.viewBindingFragment
import com.alibaba.fastjson2.JSONArray
import com.jeremyliao.liveeventbus.LiveEventBus
import splitties.init.appCtx

class BirthdayListFragment(
    type: Int,
    val editListener: EditHomeActivity.EditDataListener? = null
) : BaseFragment(R.layout.fragment_birthday_anniversary_recycler) {

    init {
        // Kept in the arguments, so a fragment that the system recreates shows the same list.
        arguments = Bundle().apply { putInt("type", type) }
    }

    /**
     * Read from the arguments on every access rather than cached. The init block always fills the
     * arguments, so `requireArguments` has a bundle to read.
     */
    val type: Int get() = requireArguments().getInt("type")

    private val binding by viewBindingFragment<FragmentBirthdayAnniversaryRecyclerBinding>()

    /**
     * Both view models are scoped to this fragment. The first supplies the list and
     * `separationIndex`, the position that the go-to-today button and the `go_today` event scroll
     * to.
     */
    val mViewModel: BirthdayViewModel by viewModels()
    val mViewModelDetail: TaskDetailViewModel by viewModels()

    /**
     * Set in `onFragmentCreated`. Until then `updateToday` treats the first and last visible
     * positions as 0.
     */
    private var llCity: LinearLayoutManager? = null

    /**
     * No-argument constructor for the framework. `editListener` stays null here, so selection
     * reporting is off.
     */
    constructor() : this(0)

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        val refreshLayout = binding.refreshLayout
        initRefresh(refreshLayout, false)
        LogUtils.e("BirthdayListFragment 加载了===", type.toString())
        when (type) {
            0 -> binding.loading.setEmptyImage(R.drawable.icon_empty_birthday)
                .setEmptyText("暂无生日纪念日")
            1 -> binding.loading.setEmptyImage(R.drawable.icon_empty_birthday)
                .setEmptyText("暂无生日", "点击加号添加生日")
            else -> binding.loading.setEmptyImage(R.drawable.icon_empty_memories)
                .setEmptyText("暂无纪念日", "点击加号添加纪念日")
        }
        binding.loading.setErrorImage(R.drawable.icon_no_wifi)
            .setErrorText(getString(R.string.loading_no_net))
            .setRetryListener { getBirthdayOrAnniversary(0) }
        // The layout manager is kept so `updateToday` can ask it which positions are visible.
        llCity = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvTask.layoutManager = llCity
        // Every scroll re-checks whether the today row is on screen.
        binding.rvTask.setOnScrollChangeListener { _, _, _, _, _ -> updateToday() }
        binding.ivGoToday.setOnClickListener {
            DataParse.recyclerViewToPosition(binding.rvTask, mViewModel.separationIndex)
        }
        // The timeline uses its own adapter. The other lists use an adapter that receives
        // `checkOnClickListener` for the selection boxes. Both adapters are handled as a
        // RecyclerAdapter of RowsBean below.
        binding.rvTask.adapter = if (type == 0) {
            TimeLineAdapter(this)
        } else {
            BirthdayAndAnniversaryAdapter(requireContext(), checkOnClickListener)
        }
        (binding.rvTask.adapter as RecyclerAdapter<EventListBean.RowsBean, *>?)!!
            .setOnItemClickListener { _, bean ->
                if (bean.type > 3) {
                    FestivalDetailsH5Activity.start(
                        appCtx,
                        bean.id,
                        0L,
                        true
                    )
                    return@setOnItemClickListener
                }
                // A row whose id is -1 has no details to fetch, so the tap is ignored.
                if (bean.id == -1) return@setOnItemClickListener
                // The progress dialog stays up until the detail request answers, with either
                // success or error.
                showDialog()
                mViewModelDetail.getBirthdayAniversaryDetail(bean.id)
                    .observe(this@BirthdayListFragment) {
                        closeDialog()
                        when (it) {
                            is ApiResult.Success -> {
                                PostHttpUtils.reportLog(40, getNameByType(), 0)
                                TaskDetailDialog(this, it.data).show()
                            }
                            is ApiResult.Error -> {
                                toastOnUi(it.message ?: "详情获取失败")
                                getBirthdayOrAnniversary(0)
                            }
                        }
                    }
            }

        // Loading starts only when a non-empty uid is stored. Otherwise the list waits for an
        // event-bus message such as `loginSuccess`.
        if (!StringUtils.isEmpty(SPUtils.getInstance().getString("uid"))) {
            binding.loading.showLoading()
            getBirthdayOrAnniversary(0)
        }

        // Edit mode exists only on the birthday and anniversary adapter, and only when a listener
        // was given.
        if (binding.rvTask.adapter is BirthdayAndAnniversaryAdapter) {
            (binding.rvTask.adapter as BirthdayAndAnniversaryAdapter).isEdit = editListener != null
        }
    }

    fun getNameByType(): String {
        return when (type) {
            0 -> "时间线"
            1 -> "生日"
            else -> "纪念日"
        }
    }

    /**
     * Hides the jump button on non-timeline lists or when `separationIndex` lies inside the
     * visible range. Example: with rows 5 to 12 visible and `separationIndex` 20 on the timeline,
     * the button is shown.
     */
    private fun updateToday() {
        val first = llCity?.findFirstVisibleItemPosition() ?: 0
        val last = llCity?.findLastVisibleItemPosition() ?: 0
        if (mViewModel.separationIndex in first..last || type != 0) {
            binding.ivGoToday.gone()
        } else {
            binding.ivGoToday.visible()
        }
    }

    override fun observeLiveBus() {
        super.observeLiveBus()
        LiveEventBus.get("task_list_refresh", String::class.java).observe(
            this, Observer<String> {
                // Resetting to page 1 makes `refreshData` request offset 0, so the result replaces
                // the current items.
                this.mPageNum = 1
                refreshData()
            }
        )

        LiveEventBus.get("task_add_item", String::class.java).observe(
            this, Observer<String> {
                // The message carries a JSON array of rows, and only its first element's type is
                // checked.
                val bean = JSONArray.parseArray(it, EventListBean.RowsBean::class.java)
                val adapter =
                    (binding.rvTask.adapter as RecyclerAdapter<EventListBean.RowsBean, *>?)
                // With an empty list there is nothing to merge into, so the whole list is fetched
                // again.
                if (adapter!!.items.isEmpty()) {
                    this.mPageNum = 1
                    refreshData()
                } else
                    if ((bean[0].type == 1 && type == 1)
                        || (bean[0].type == 2 && type == 2)
                    ) {
                        // The parsed rows are removed and then inserted at position 0, and the
                        // list scrolls to the top to show them.
                        adapter.removeItems(bean)
                        adapter.addItems(0, bean)
                        binding.rvTask.scrollToPosition(0)
                    } else {
                        this.mPageNum = 1
                        refreshData()
                    }
            }
        )

        LiveEventBus.get("loginExit", String::class.java).observe(
            this, Observer<String> {
                this.mPageNum = 1
                refreshData()
            }
        )

        LiveEventBus.get("loginSuccess", String::class.java).observe(
            this, Observer<String> {
                // Clearing the items first makes `isFirst` true in the next load, so the timeline
                // scrolls to today again.
                val adapter = (binding.rvTask.adapter as RecyclerAdapter<*, *>?)
                adapter!!.clearItems()
                this.mPageNum = 1
                refreshData()
            }
        )

        LiveEventBus.get("home_refresh", String::class.java).observe(
            this, Observer<String> {
                val adapter = (binding.rvTask.adapter as RecyclerAdapter<*, *>?)
                adapter!!.clearItems()
                this.mPageNum = 1
                refreshData()
            }
        )
        LiveEventBus.get("go_today", String::class.java).observe(
            this, Observer<String> {
                DataParse.recyclerViewToPosition(binding.rvTask, mViewModel.separationIndex)
            }
        )
    }

    /**
     * Turns the page number into an offset in steps of 20. Example: page 3 gives offset 40.
     */
    override fun refreshData() {
        if (mPageNum == 1) {
            getBirthdayOrAnniversary(0)
        } else {
            getBirthdayOrAnniversary((mPageNum - 1) * 20)
        }
    }

    /**
     * Every call requests up to 2000 rows from the given offset for this fragment's type. Page 1
     * replaces the adapter's items, and later pages append to them.
     */
    fun getBirthdayOrAnniversary(offset: Int) {
        mViewModel.getBirthdayList(offset, 2000, 0, type)
            .observe(this) {
                // The result is observed with the fragment as owner, so it can arrive after the
                // view is gone. The early return avoids touching the binding then.
                if (view == null) return@observe
                when (it) {
                    is ApiResult.Success -> {
                        binding.loading.showContent()
                        // `finishRefresh` gets 0 when the response's `has` flag is 1, and 1
                        // otherwise.
                        finishRefresh(if (it.data.has == 1) 0 else 1)
                        // Read before the items change, so only the first fill of the timeline
                        // triggers the delayed scroll to today.
                        val isFirst =
                            (binding.rvTask.adapter as RecyclerAdapter<EventListBean.RowsBean, *>?)!!.items.isEmpty()
                        if (mPageNum == 1) {
                            (binding.rvTask.adapter as RecyclerAdapter<EventListBean.RowsBean, *>?)!!.setItems(
                                it.data.rows
                            )
                        } else {
                            it.data.rows?.let { it1 ->
                                (binding.rvTask.adapter as RecyclerAdapter<EventListBean.RowsBean, *>?)!!.addItems(
                                    it1
                                )
                                (binding.rvTask.adapter as RecyclerAdapter<EventListBean.RowsBean, *>?)!!.notifyDataSetChanged()
                            }
                        }
                        if ((binding.rvTask.adapter as RecyclerAdapter<EventListBean.RowsBean, *>?)!!.items.isEmpty()) {
                            binding.loading.showEmpty()
                        } else if (type == 0 && isFirst) {
                            // The scroll to `separationIndex` runs 300 ms after the items are set,
                            // not immediately.
                            binding.rvTask.postDelayed({
                                DataParse.recyclerViewToPosition(
                                    binding.rvTask,
                                    mViewModel.separationIndex
                                )
                            }, 300)
                        }
                        // Both checks run after every successful load, because the visible range
                        // and the items may have changed.
                        updateToday()
                        updateSelectStatus()
                    }
                    is ApiResult.Error -> {
                        // An error shows the error state, whose retry button reloads from offset
                        // 0.
                        finishRefresh(1)
                        binding.loading.showError()
                    }
                }
            }
    }

    /**
     * Expects each clicked ImageView to carry its RowsBean as tag. It toggles the view, copies the
     * new state into the bean, then reports the selection.
     */
    val checkOnClickListener =
        View.OnClickListener { view ->
            view as ImageView
            view.isSelected = !view.isSelected
            val tag = view.tag as EventListBean.RowsBean
            tag.isSelected = view.isSelected
            updateSelectStatus()
        }

    /**
     * 全选或取消全选
     * @param yesOrNo true 为全选
     */
    fun selectAll(yesOrNo: Boolean) {
        (binding.rvTask.adapter as BirthdayAndAnniversaryAdapter).items.forEach {
            // The adapter is redrawn only after the listener has been updated.
            it.isSelected = yesOrNo
        }
        updateSelectStatus()
        (binding.rvTask.adapter as BirthdayAndAnniversaryAdapter).notifyDataSetChanged()
    }

    /**
     * Rebuilds the selection from the row flags and sends the listener two things: whether every
     * row is selected, and a comma-joined id string. Example: rows 3 and 7 selected give ",3,7",
     * which is sent as "3,7". No selection gives "".
     */
    private fun updateSelectStatus() {
        // Without a listener nothing is reported, and the birthday and anniversary adapter cast
        // below is never reached.
        if (editListener == null) return
        var isAll = true
        var ids = ""
        (binding.rvTask.adapter as BirthdayAndAnniversaryAdapter).items.forEach {
            if (it.isSelected) {
                ids += ",${it.id}"
            }
            if (!it.isSelected) isAll = false
        }
        editListener!!.updateSelectStatus(isAll)
        // The string is shorter than 2 only when no id was added. In that case an empty string is
        // sent instead of a substring.
        editListener!!.getIds(if (ids.length < 2) "" else ids.substring(1))
    }

}
