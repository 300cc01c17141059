/*
 * Shows a bottom dialog where the user picks a blessing text template from two linked lists:
 * categories on the left and that category's texts on the right. On creation it reads a serialized
 * ExtraJson argument to restore the earlier category and entry indices. It then requests the
 * template categories and fills the left list. Binding or tapping a left row loads that category's
 * texts into the right list. Binding or tapping a right row records the choice in blessText, which
 * the select button posts on the "blessMessageData" event bus before closing.
 */
package cn.i5.bb.birthday.ui.create.view

import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.adapter.ItemViewHolder
import cn.i5.bb.birthday.adapter.RecyclerAdapter
import cn.i5.bb.birthday.base.BaseDialogFragment
import cn.i5.bb.birthday.base.Coroutine
import cn.i5.bb.birthday.databinding.DialogBlessMessageBinding
import cn.i5.bb.birthday.databinding.ItemGreetingsLeftBinding
import cn.i5.bb.birthday.databinding.ItemGreetingsRightBinding
import cn.i5.bb.birthday.http.Api
import cn.i5.bb.birthday.http.ApiCode
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.http.RetrofitManager
import cn.i5.bb.birthday.http.request
import cn.i5.bb.birthday.ui.create.bean.BlessText
import cn.i5.bb.birthday.ui.create.bean.BlessingsTextData
import cn.i5.bb.birthday.ui.create.bean.EventRemindRequest
import cn.i5.bb.birthday.ui.create.data.DataParseKotlin
import cn.i5.bb.birthday.utils.BuildJsonObjectUtil
import cn.i5.bb.birthday.utils.getScreenWidth
import cn.i5.bb.birthday.utils.viewbindingdelegate.viewBindingFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody

class BlessMessageDialog : BaseDialogFragment(R.layout.dialog_bless_message) {
    private val binding by viewBindingFragment<DialogBlessMessageBinding> {
        DialogBlessMessageBinding.bind(it.requireView())
    }
    /**
     * Both adapters are inner classes that read and write the position fields below. The left and
     * right adapters therefore share selection state through this dialog.
     */
    private var leftAdapter: LeftAdapter? = null
    private var rightAdapter: RightAdapter? = null
    var bean: EventRemindRequest.ExtraJson? = null
    /**
     * leftPosition and rightPosition are the indices copied into blessText. currentLeftPosition
     * and currentRightPosition decide which rows are drawn as selected.
     */
    private var leftPosition = 0
    private var rightPosition = 0
    var currentLeftPosition = 0
    var currentRightPosition = 0
    private var blessText: BlessText? = null
    var llManager: LinearLayoutManager? = null
    val api by lazy {
        RetrofitManager.createApi(Api::class.java)
    }

    /**
     * The window is sized here on every start. It gets a transparent background and no decor
     * padding, is anchored to the bottom, and spans the screen width. Its height is 90% of the
     * system display height, so a 2000 px display gives 1800 px.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent)))
                window.decorView.setPadding(0, 0, 0, 0)
                window.attributes.gravity = Gravity.BOTTOM
                val attributes = window.attributes
                attributes.width = if (activity != null) requireActivity().getScreenWidth() else 0
                attributes.height = (Resources.getSystem().displayMetrics.heightPixels * 0.9).toInt()
                window.attributes = attributes
            }
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView(): Coroutine<Unit> {
        // These indices make the dialog reopen with the earlier category and entry highlighted
        // once the lists are bound.
        this@BlessMessageDialog.bean = arguments?.getSerializable("message") as EventRemindRequest.ExtraJson
        bean?.let {
            currentLeftPosition = it.leftPosition
            currentRightPosition = it.rightPosition
        }
        binding.tvTitle.text = "短信模版"

        binding.tvClose.setOnClickListener {
            dismiss()
        }

        binding.tvSelect.setOnClickListener {
            // The select button posts whatever blessText was last set by setBlessText.
            LiveEventBus.get<BlessText?>("blessMessageData").post(blessText)
            dismiss()
        }
        leftAdapter = LeftAdapter(requireContext())
        rightAdapter = RightAdapter(requireContext())
        // This manager is kept in a field so moveToPosition can scroll the right list. The left
        // list gets a separate manager.
        llManager = LinearLayoutManager(requireContext())
        binding.rvLeft.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRight.layoutManager = llManager
        binding.rvLeft.adapter = leftAdapter
        binding.rvRight.adapter = rightAdapter
        // The request body is the JSON built by BuildJsonObjectUtil. Only a Success result fills
        // the left list. Adapter updates must run on the Android main thread, hence the switch to
        // Dispatchers.Main.
        return execute {
            val result = request({ it }) {
                api.blessingsText(
                    BuildJsonObjectUtil.getRequestJson().toJSONString().toRequestBody(ApiCode.JSON)
                )
            }
            if (result is ApiResult.Success) {
                withContext(Dispatchers.Main) {
                    leftAdapter?.setItems(result.data)
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stops the media player in DataParseKotlin whichever button closed the dialog.
        DataParseKotlin.stopMediaPlayer()
    }

    /**
     * Scrolls the right list back to its first row when the category changes. It force-unwraps
     * llManager, so it needs initView to have run first.
     */
    fun moveToPosition() {
        llManager!!.scrollToPositionWithOffset(0, 0)
    }

    fun setCurrentPosition(currentRightPosition: Int) {
        this.currentRightPosition = currentRightPosition
    }

    inner class LeftAdapter(ctx: Context) :
        RecyclerAdapter<BlessingsTextData, ItemGreetingsLeftBinding>(ctx) {
        override fun getViewBinding(parent: ViewGroup): ItemGreetingsLeftBinding {
            return ItemGreetingsLeftBinding.inflate(inflater, parent, false)
        }

        override fun convert(
            holder: ItemViewHolder,
            binding: ItemGreetingsLeftBinding,
            item: BlessingsTextData,
            payloads: List<Any>
        ) {
            val llTitle = binding.llTitle
            val tvTitle = binding.tvTitle
            tvTitle.text = item.personDesc

            llTitle.setOnClickListener {
                // A tap on a different category resets the right list. For example, with category
                // 0 selected, tapping row 2 scrolls the right list to the top and sets its
                // selection to 0. It then shows row 2's texts and rebinds every left row so only
                // row 2 stays highlighted.
                if (currentLeftPosition != holder.layoutPosition) {
                    moveToPosition()
                    leftPosition = holder.layoutPosition
                    setCurrentPosition(0)
                    rightAdapter?.setItems(item.blessingsTextList)
                    notifyDataSetChanged()
                }
                currentLeftPosition = holder.layoutPosition
            }

            // 判断是否选中
            if (currentLeftPosition == holder.layoutPosition) {
                tvTitle.isSelected = true
                leftPosition = holder.layoutPosition
                rightAdapter?.setItems((item.blessingsTextList))
            } else {
                tvTitle.isSelected = false
            }

        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemGreetingsLeftBinding) {

        }
    }

    inner class RightAdapter(ctx: Context) :
        RecyclerAdapter<BlessingsTextData.BlessingsTextListBean, ItemGreetingsRightBinding>(ctx) {
        override fun getViewBinding(parent: ViewGroup): ItemGreetingsRightBinding {
            return ItemGreetingsRightBinding.inflate(inflater, parent, false)
        }

        override fun convert(
            holder: ItemViewHolder,
            binding: ItemGreetingsRightBinding,
            item: BlessingsTextData.BlessingsTextListBean,
            payloads: List<Any>
        ) {
            val llContent = binding.llContent
            val tvContent = binding.tvContent
            val tvBottom = binding.tvBottom
            tvContent.text = item.text

            // After currentRightPosition changes, notifyDataSetChanged rebinds the list. When the
            // tapped row is rebound, it calls setBlessText again with its own index, so blessText
            // ends with the tapped row's position.
            llContent.setOnClickListener {
                setBlessText(item.text, leftPosition, rightPosition)
                rightPosition = holder.layoutPosition
                currentRightPosition = holder.layoutPosition
                notifyDataSetChanged()
            }

            // 判断是否选中
            if (currentRightPosition == holder.layoutPosition) {
                llContent.isSelected = true
                tvContent.isSelected = true
                rightPosition = holder.layoutPosition
                setBlessText(item.text, leftPosition, rightPosition)
            } else {
                llContent.isSelected = false
                tvContent.isSelected = false
            }

            // The bottom view is shown only under the last row of the current category.
            if (holder.layoutPosition == items.size - 1) {
                tvBottom.visibility = View.VISIBLE
            } else {
                tvBottom.visibility = View.GONE
            }

        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemGreetingsRightBinding) {

        }
    }

    /**
     * Builds a new BlessText holding the chosen text and both indices. The select button posts
     * this object.
     */
    private fun setBlessText(item: String, leftPosition: Int, rightPosition: Int) {
        blessText = BlessText()
        blessText?.leftPosition = leftPosition
        blessText?.rightPosition = rightPosition
        blessText?.blessText = item
    }

}
