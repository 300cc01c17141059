/*
 * Shows the locally stored remind news as a scrolling list, where pull-to-refresh prepends earlier
 * pages and a news-changed event reloads and scrolls to the last row. Each load queries DBCore
 * with the cursor mCurrentMinId and the optional detailId filter, then reverses the result. It
 * passes the rows to updateRemindNews with status 1 and queries again, so the adapter gets the
 * stored state. initDate rebuilds the list and the unread count and puts the new label on one
 * unread row. Row clicks, long presses and bus events update single rows in place and save them,
 * and finish writes back the label state and posts a count-change event.
 */
package cn.i5.bb.birthday.ui.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseActivity
import cn.i5.bb.birthday.databinding.ActivityMessageBinding
import cn.i5.bb.birthday.db.DBCore
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.ui.main.home.detail.TaskDetailActivity
import cn.i5.bb.birthday.ui.message.adapter.MessageRemindAgainAdapter
import cn.i5.bb.birthday.ui.message.bean.RemindNews
import cn.i5.bb.birthday.ui.message.view.RemindAgainDialog
import cn.i5.bb.birthday.utils.ListUtils
import cn.i5.bb.birthday.utils.OnMultiClickListener
import cn.i5.bb.birthday.utils.dpToPx
import cn.i5.bb.birthday.utils.observeEvent
import cn.i5.bb.birthday.utils.toastOnUi

import com.jeremyliao.liveeventbus.LiveEventBus

import java.util.Collections
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * 消息通知页面
 */
class MessageActivity : BaseActivity<ActivityMessageBinding>() {
    companion object {
        /**
         * @param context 上下文
         */
        @JvmStatic
        fun start(context: Context) {
            // FLAG_ACTIVITY_NEW_TASK lets this be called with a non-activity context, such as the
            // application context.
            val intent = Intent(context, MessageActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override val binding: ActivityMessageBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityMessageBinding.inflate(layoutInflater) }
    private val mViewModel: MessageViewModel by viewModels()
    private val notifyMessageList = ArrayList<RemindNews>()
    /**
     * Reset and recounted by initDate as the number of rows with readStatus 0, whatever their
     * readType; sent with msgMaxId to updateMessageStatus.
     */
    var mUnReadCount = 0 // 未读消息 总的
    /**
     * Not reset by initDate, so the second loop there puts the label back on this row on later
     * reloads unless isOverFlag is set.
     */
    private var mCurrentDetailId = 0L // 第一条标记为未读的 消息id
    /**
     * Zero means the first page. After a load it holds the first row's detailId (or detailId when
     * filtering) and is the cursor for getRefreshMsgData.
     */
    private var mCurrentMinId = 0L // 一次加载的最小的消息id
    /**
     * Keeps initDate to one labelled row per pass; handle also reads it to decide whether the
     * handled row gets the label.
     */
    private var isHasLabel = false // 是否已经标记一次
    private var msgMaxId = 0L // 最大的消息id
    private var isCurrentMsgFlag = false
    /**
     * Read from the intent; when set, updateNotitfy opens at the first unread row instead of the
     * bottom.
     */
    private var isReadFlag = false
    /**
     * Set after a successful handle; from then on initDate labels nothing, and finish clears the
     * label on the handled row.
     */
    private var isOverFlag = false // 设置更新全局
    /**
     * Intent filter for the first load; updateNotitfy sets it to 0 after the first positioning, so
     * later loads are not filtered.
     */
    private var detailId = 0L
    /**
     * Incremented by each news-changed event and not reset in this class, so only the first such
     * event can label a new row.
     */
    private var mCurrentMsgNum = 0 // 当前消息数
    var currentOperatorPosition = 0 // 当前操作的 position
    private var handleLayoutPosition = 0 // 当前操作的 position

    private var popupDelete: View? = null
    private var tvDelete: TextView? = null
    internal var popupWindow: PopupWindow? = null
    var currentOperatorRemindNews: RemindNews? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var upView: View? = null
    private var downView: View? = null
    /**
     * Measured once in initDelPopupWindow and used to place the popup above a row.
     */
    private var popupWidth = 0
    private var popupHeight = 0
    /**
     * The adapter must exist before initDate, which fills it through a safe call, and
     * updateNotitfy must run after initDate because it scrolls by the adapter's item count.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {

        fitStatusBar()
        setTitle("提醒消息")
        detailId = intent.getLongExtra("detailId", 0L)
        isReadFlag = intent.getBooleanExtra("isReadFlag", false)
        binding.run {
            loading.setEmptyImage(R.drawable.icon_empty_message)
                    .setEmptyText("暂无提醒消息")
            loading.setErrorImage(cn.i5.bb.birthday.R.drawable.icon_no_wifi)
                    .setErrorText(getString(cn.i5.bb.birthday.R.string.loading_no_net))
                    .setRetryListener {
                    }

            // Shown first; initDate switches to content when it finds rows.
            loading.showEmpty()

        }
        binding.refreshLayout.apply {
            initRefresh(this, false)
        }
        binding.refreshLayout.run {
            finishRefresh(500)
            setDragRate(0.5f)
            setDisableContentWhenRefresh(true)
            setEnableLoadMore(false)
            // Refreshing loads an earlier page and prepends it with position 0, so the previous
            // top row ends up at the top of the screen.
            setOnRefreshListener {
                it.finishRefresh()
                getRefreshMsgData(false, 0)
            }
        }
        messageRemindAgainAdapter = MessageRemindAgainAdapter(this, onLongClickListener, onClickListener)
        linearLayoutManager = LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false)
        binding.rvTask.layoutManager = linearLayoutManager
        binding.rvTask.adapter = messageRemindAgainAdapter
        DBCore.getInstance().startDownloadNewsList()
        initDate(false)
        updateNotitfy()
        initDelPopupWindow() // 用来加载长按删除按钮弹窗
    }

    override fun observeLiveBus() {
        super.observeLiveBus()

        // Reloads with isNewMessage true and reports the new unread count, then scrolls to the
        // last row one second later. The Timer cancels itself after firing once, and the scroll is
        // posted to the main dispatcher because it touches the view.
        observeEvent<Int>("newsdatachangedevent") {
            isCurrentMsgFlag = false
            mCurrentMsgNum++ //根据当前加载消息更新
            initDate(true)
            DBCore.getInstance().updateMessageStatus(mUnReadCount, msgMaxId)
            CoroutineScope(Dispatchers.IO).async {
                var timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        timer.cancel()
                        CoroutineScope(Dispatchers.Main).async {
                            binding.rvTask.scrollToPosition(messageRemindAgainAdapter?.itemCount!! - 1)
                        }
                    }
                }, 1000)
            }
        }
        // The payload is passed to minuteNoticeAdd for the news chosen in the remind-again click.
        // The row is looked up again by id in the callback because reloads or deletes may have
        // moved it. When the row is no longer present, index is -1 and item is null, so only an
        // error toast can result.
        observeEvent<Int>("remind_again") { it ->
            showDialog()
            mViewModel.minuteNoticeAdd(currentOperatorRemindNews?.id, it).observe(this) { it2 ->
                closeDialog()
                val index = messageRemindAgainAdapter!!.items.indexOfFirst { r -> r.id == currentOperatorRemindNews?.id }
                if (index >= 0) currentOperatorPosition = index
                val item = if (index >= 0) messageRemindAgainAdapter!!.items[index] else null
                when (it2) {
                    is ApiResult.Success -> {
                        item?.text4 = it2.data.getString("remindText")
                        item?.text5 = ""
                        item?.isNewLabel = false
                    }
                    is ApiResult.Error -> {
                        toastOnUi(this, it2.message)
                    }
                    else -> Unit
                }
                if (item != null && it2 is ApiResult.Success) {
                    // The minute-notice flag is cleared and saved only after success, on the row
                    // that holds the news the dialog was opened for.
                    item.minuteNoticeFlag = false
                    messageRemindAgainAdapter?.notifyItemChanged(currentOperatorPosition)
                    DBCore.getInstance().updateSingleNews(item)
                }
            }

        }
    }

    /**
     * measure(0, 0) uses UNSPECIFIED specs, so popupWidth and popupHeight are the content's
     * natural size, while the window itself is 68dp wide. isOutsideTouchable lets a touch outside
     * close the popup.
     */
    private fun initDelPopupWindow() {
        popupDelete = LayoutInflater.from(this).inflate(cn.i5.bb.birthday.R.layout.popup_delete, null)
        tvDelete = popupDelete?.findViewById(cn.i5.bb.birthday.R.id.tv_delete)
        upView = popupDelete?.findViewById(cn.i5.bb.birthday.R.id.up_view)
        downView = popupDelete?.findViewById(cn.i5.bb.birthday.R.id.down_view)
        popupWindow = PopupWindow(popupDelete, dpToPx(68), ViewGroup.LayoutParams.WRAP_CONTENT)
        popupDelete?.measure(0, 0) // 测量后获取实际大小
        popupHeight = popupDelete?.measuredHeight ?: 0
        popupWidth = popupDelete?.measuredWidth ?: 0
        popupWindow?.isOutsideTouchable = true

    }

    /**
     * @param isLoadMore 是否区分 刷新、加载更多
     */
    internal fun getRefreshMsgData(isLoadMore: Boolean, position: Int) {
        // First read of the earlier page before mCurrentMinId; these rows are marked through
        // updateRemindNews and then read again.
        val temp = DBCore.getInstance().queryNewListByType(RemindNews::class.java, mCurrentMinId
                , detailId)
        Collections.reverse(temp)

        // With no earlier rows, nothing is prepended and mCurrentMinId stays as it is.
        if (temp.isEmpty() || temp.isEmpty()) {
            return
        }
        /*获取当前的加载界面的数据源 */
        DBCore.getInstance().updateRemindNews(temp, mCurrentMinId, 1, detailId)
        val resultListData = DBCore.getInstance().queryNewListByType(RemindNews::class.java, mCurrentMinId
                , detailId)
        Collections.reverse(resultListData)

        // Prepends at index 0. For example, with 20 new rows, moveToPosition(20) puts the row that
        // was on top before the prepend back at the top; on load more, position is added to that.
        messageRemindAgainAdapter?.addItems(0, resultListData);
        // The new first row becomes the cursor for the next page.
        mCurrentMinId = resultListData[0].detailId // 根据查询数据库动态变化变量
        if (isLoadMore) { // 加载更多
            moveToPosition(resultListData.size + position)
        } else {// 刷新
            moveToPosition(resultListData.size)
        }

    }

    /**
     * Picks the opening scroll position. With 30 rows and 5 unread, isReadFlag scrolls to row 25;
     * otherwise it scrolls to row 29, the last one.
     */
    private fun updateNotitfy() {
        if (!isCurrentMsgFlag) {
            if (null != messageRemindAgainAdapter && messageRemindAgainAdapter!!.itemCount > 0) {
                if (mUnReadCount > 0) {
                    if (isReadFlag) {
                        moveToPosition(messageRemindAgainAdapter!!.itemCount - mUnReadCount)
                    } else {
                        moveToPosition(messageRemindAgainAdapter!!.itemCount - 1) //跳到底部
                    }
                    DBCore.getInstance().updateMessageStatus(mUnReadCount, msgMaxId)
                } else {
                    moveToPosition(messageRemindAgainAdapter!!.itemCount - 1) //跳到底部
                }
            }

            isCurrentMsgFlag = false

            // Later reloads, such as from news-changed events, then query without the intent
            // filter.
            detailId = 0L
        }
    }

    private fun moveToPosition(n: Int) {
        // Offset 0 aligns row n with the top edge of the list.
        linearLayoutManager?.scrollToPositionWithOffset(n, 0)
        linearLayoutManager?.stackFromEnd = false
    }

    /*
    *  初始化
    * isNewMessage 是否是新消息
    * */
    private fun initDate(isNewMessage: Boolean) {
        mCurrentMinId = 0L
        mUnReadCount = 0
        binding.loading.showContent()
        binding.refreshLayout.finishRefresh()
        var tag = "message>>query>>before：" + System.currentTimeMillis();
        println(tag);
        val list = DBCore.getInstance().queryNewListByType(RemindNews::class.java, mCurrentMinId, detailId)
        Collections.reverse(list)

        // Empty store: the unread count of 0 is still reported, and the empty view is shown if the
        // adapter holds nothing.
        if (ListUtils.isEmpty(list)) {
            DBCore.getInstance().updateMessageStatus(mUnReadCount, msgMaxId)
            showEmpty()
            return
        }
        val resultListData = getResultListData(list)
        tag = "message>>query>>after：" + System.currentTimeMillis();
        println(tag);
        val size = resultListData.size;
        // The last row after reversal gives msgMaxId.
        msgMaxId = resultListData[size - 1].detailId
        isHasLabel = false //首次查询 先置false
        // Labels the first row that is unread with readType 0, unless a handle already succeeded.
        // For reloads from an event, this happens only on the first event, and that row's id is
        // kept in mCurrentDetailId. For example, readStatus 1,0,0 all with readType 0 labels row 1
        // and counts 2 unread.
        for (i in 0 until size) {
            val item = resultListData[i]
            if (item.readStatus == 0) {
                if (item.readType == 0) {
                    if (!isHasLabel && !isOverFlag) {
                        if (isNewMessage) { // 当前消息
                            if (mCurrentMsgNum == 1) { // 只每次加载一条消息时才标识
                                mCurrentDetailId = item.detailId;
                                item.isNewLabel = true;
                                isHasLabel = true; //置为true 防止 多个新消息接连到来
                            }
                        } else {
                            item.isNewLabel = true;
                            isHasLabel = true; //置为true 防止 多个新消息接连到来
                        }
                    }
                }
                mUnReadCount++
            }
        }
        // Puts the label back on the row remembered from an earlier event reload, which the first
        // loop would skip when isNewMessage is false or mCurrentMsgNum is past 1.
        for (i in 0 until size) {// 标记新消息
            val item = resultListData[i]
            if ((item.detailId == mCurrentDetailId) && !isOverFlag) {
                item.isNewLabel = true
                break
            }
        }
        notifyMessageList.clear()
        notifyMessageList.addAll(resultListData)
        messageRemindAgainAdapter?.setItems(notifyMessageList)
        // With a detailId filter, the cursor is the filter id rather than the first row's id.
        mCurrentMinId = if (detailId == 0L) {
            notifyMessageList[0].detailId // 为之后刷新 加载更多 做准备
        } else {
            detailId
        }
    }

    /**
     * 显示空页面
     */
    internal fun showEmpty() {
        // The empty view is shown only once the adapter has no rows, for example after the last
        // delete.
        if (messageRemindAgainAdapter!!.itemCount == 0) {
            binding.loading.showEmpty()
        }
    }

    private fun getResultListData(notifyMessageList: List<RemindNews>): List<RemindNews> {
        // Marks the given rows through updateRemindNews with status 1, then reads them again so
        // the returned rows carry the stored values; the parameter hides the field with the same
        // name.
        DBCore.getInstance().updateRemindNews(notifyMessageList, mCurrentMinId, 1, detailId)
        val temp = DBCore.getInstance().queryNewListByType(RemindNews::class.java, mCurrentMinId
                , detailId)
        Collections.reverse(temp)
        return temp
    }

    /*
    * 长按事件
    * */
    var onLongClickListener = View.OnLongClickListener { v: View ->
        val position = v.getTag(R.id.tag_position) as Int
        // Position and news come from view tags on the long-pressed row.
        val item = v.getTag(R.id.tag_obj) as RemindNews
        val rootView = v.findViewById<View>(R.id.rootView)
        val rect = IntArray(2) // x y
        rootView.getLocationOnScreen(rect)
        // A row closer than 500 px to the screen top gets the popup below it with the upper arrow;
        // lower rows get it above, shifted up by the measured height plus a 7dp overlap. For
        // example, a row at y 300 uses showAsDropDown.
        if (rect[1] < 500) {
            upView?.visibility = View.VISIBLE
            downView?.visibility = View.GONE
            popupWindow?.showAsDropDown(rootView, rootView.width / 2 - dpToPx(25), dpToPx(-7))
        } else {
            upView?.visibility = View.GONE
            downView?.visibility = View.VISIBLE
            popupWindow?.showAtLocation(rootView, Gravity.NO_GRAVITY,
                    rect[0] + rootView.width / 2 - popupWidth / 2 - dpToPx(25), rect[1] - popupHeight + dpToPx(7))
        }
        // Replaced on every long press, so the delete acts on the row that was pressed last.
        tvDelete?.setOnClickListener(object : OnMultiClickListener() {
            public override fun onMultiClick(view: View) {
                popupWindow?.dismiss()

                if (null != item) {
                    val detailId = item.detailId.toString()
                    DBCore.getInstance().deleteNewsById(detailId, item.type)

                    // The row is removed at its current index in the adapter rather than the tag
                    // position, which may be out of date.
                    val index = messageRemindAgainAdapter?.items?.indexOf(item)
                    messageRemindAgainAdapter?.removeItem(index!!)
                    // With fewer than 10 rows left, an earlier page is prepended so the list does
                    // not run short.
                    if (messageRemindAgainAdapter!!.itemCount < 10) {

                        getRefreshMsgData(true, position - 1);
                    }
                    // Tells other listeners that the stored news changed.
                    LiveEventBus.get<Int>("MESSAGEDELETEEVENT").post(0)

                    showEmpty()
                }


            }
        })
        true
    }
    internal var messageRemindAgainAdapter: MessageRemindAgainAdapter? = null
    /**
     * Dispatches on the clicked view's id; the position and news come from the same tags the long
     * press uses.
     */
    private val onClickListener: View.OnClickListener = object : OnMultiClickListener() {
        public override fun onMultiClick(v: View) {
            val id = v.id
            val position = v.getTag(R.id.tag_position) as Int
            val news = v.getTag(R.id.tag_obj) as RemindNews
            when (id) {
                R.id.rootView -> {
                    TaskDetailActivity.start(this@MessageActivity, news.eventId, news.type)
                }
                R.id.tv_checkFlag -> {//同意提醒
                    handle(position, news.id.toString(), news.notificationId.toString())
                }
                // Stores the news and position for the remind_again handler in observeLiveBus,
                // which runs when that event arrives.
                R.id.ll_MinuteNoticeFlag -> {// 再次提醒
                    currentOperatorRemindNews = news
                    currentOperatorPosition = position;
                    val mRemindAgainDialog = RemindAgainDialog()
                    mRemindAgainDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialogTheme)
                    val bundle = Bundle()
                    mRemindAgainDialog.arguments = bundle
                    mRemindAgainDialog.show(supportFragmentManager, RemindAgainDialog::class.simpleName)
                }
            }


        }
    }

    /*
    * 同意
    *
    * */
    fun handle(layoutPosition: Int, logId: String, notificationId: String) {
        // The position is kept in a field that the callback updates from the handled row's current
        // index before use. finish also uses this
        // field.
        handleLayoutPosition = layoutPosition
        // The row is found again by its id string, so a list that changed while the request ran
        // still updates the right row.
        mViewModel.handle(logId, notificationId).observe(this) {
            val index = messageRemindAgainAdapter!!.items.indexOfFirst { r -> r.id.toString() == logId }
            if (index >= 0) handleLayoutPosition = index
            val item = if (index >= 0) messageRemindAgainAdapter!!.items[index] else null
            when (it) {
                is ApiResult.Success -> {
                    if (item != null) {
                        // Replaces the row's text with the server's remindText.
                        item.text4 = it.data["remindText"].toString()
                        if (!isHasLabel) {
                            item.isNewLabel = true;
                        }
                    }
                }
                is ApiResult.Error -> {
                    toastOnUi(this, it.message)
                }
                else -> Unit
            }
            if (item != null && it is ApiResult.Success) {
                // checkFlag is toggled and saved only after Success.
                item.checkFlag = !item.checkFlag
                messageRemindAgainAdapter!!.notifyItemChanged(handleLayoutPosition);
                DBCore.getInstance().updateSingleNews(item)
                // Stops initDate from labelling any more rows and makes finish clear the label on
                // this row.
                isOverFlag = true
            }
        }
    }

    /**
     * After a successful handle, this clears the label on the row at handleLayoutPosition and
     * saves it, then resets isOverFlag. NewsCountChangeEvent is posted so other screens can
     * recount.
     */
    override fun finish() {
        super.finish()
        if (this.messageRemindAgainAdapter!!.itemCount > 0) {
            if (isOverFlag) {
                val item = this.messageRemindAgainAdapter!!.getItem(handleLayoutPosition);
                if (item != null) {
                    item.isNewLabel = false;
                }
                DBCore.getInstance().updateSingleNews(item)
            }
        }
        isOverFlag = false
        LiveEventBus.get<Int>("NewsCountChangeEvent").post(0)
    }
}
