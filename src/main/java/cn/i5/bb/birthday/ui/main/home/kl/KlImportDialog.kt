/*
 * Shows a confirmation dialog that previews a KLBean's avatar, title and event rows, and on
 * confirm sends the kl string to the eventKl endpoint. The window size is fixed in init and the
 * views are bound in onCreate. Tapping confirm starts the request in a coroutine on the IO
 * dispatcher and dismisses the dialog right away. On success the response's "rows" array is turned
 * back into a JSON string and posted under the "task_add_item" LiveEventBus key for whatever
 * observes it. On error the message is shown as a toast.
 */
package cn.i5.bb.birthday.ui.main.home.kl

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.databinding.DialogKlImportDetailBinding
import cn.i5.bb.birthday.http.Api
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.http.ApiCode
import cn.i5.bb.birthday.http.RetrofitManager
import cn.i5.bb.birthday.http.request
import cn.i5.bb.birthday.ui.main.home.bean.KLBean
import cn.i5.bb.birthday.utils.BuildJsonObjectUtil
import cn.i5.bb.birthday.utils.dpToPx
import cn.i5.bb.birthday.utils.toastOnUi
import cn.i5.bb.birthday.utils.glide.ImageGlideUtils
import com.alibaba.fastjson.JSONObject
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import okhttp3.RequestBody.Companion.toRequestBody
import splitties.init.appCtx

/**
 * 导入事件确认弹窗
 */
class KlImportDialog(private val context: Context, private val kl: String, private val klBean: KLBean) :
    Dialog(context, R.style.Dialog_NoTitle_NoAnim) {

    /**
     * The Retrofit service is created lazily, so it is built only when confirm is first tapped.
     */
    val api by lazy { RetrofitManager.createApi(Api::class.java) }

    /**
     * The binding is inflated during construction so that init can set it as the content view
     * before onCreate runs.
     */
    val binding: DialogKlImportDetailBinding = DialogKlImportDetailBinding.inflate(
        LayoutInflater.from(
            getContext()
        )
    )

    private var remindEventAdapter: KlTaskAdapter? = null

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        window!!.run {
            setGravity(Gravity.CENTER)
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                // horizontalMargin is a fraction of the container width, not pixels, so the pixel
                // value is divided by widthPixels; for example, 90px on a 1080px-wide screen gives
                // about 0.083.
                horizontalMargin = 30.dpToPx().toFloat() / context.resources.displayMetrics.widthPixels
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImageGlideUtils.showRoundImage(getContext(),klBean.icon,binding.ivAvatar,R.drawable.icon_avator)
        binding.tvTitle.text = klBean.title
        remindEventAdapter = KlTaskAdapter(appCtx)
        binding.rvTask.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvTask.adapter = remindEventAdapter
        // With nested scrolling off, the short list scrolls with its parent layout instead of on
        // its own.
        binding.rvTask.isNestedScrollingEnabled = false
        remindEventAdapter?.setItems(klBean.rows)
        binding.llCancel.setOnClickListener {
            dismiss()
        }
        binding.tvSure.setOnClickListener {
            // This coroutine is not tied to the dialog's lifecycle, so it keeps running after the
            // dismiss below.
            CoroutineScope(Dispatchers.IO).async {
                val json = BuildJsonObjectUtil.getRequestJson()
                // The request body is the shared JSON from getRequestJson with the kl key added.
                json["kl"] = kl
                val result = request({ it }, {
                    api.eventKl(
                        json.toJSONString().toRequestBody(
                            ApiCode.JSON
                        )
                    )
                })
                when (result) {
                    is ApiResult.Success -> {
                        // The success payload is read as a fastjson JSONObject, and its "rows"
                        // array is passed on as a JSON string rather than as objects.
                        val jsonString =
                            (result.data as JSONObject).getJSONArray("rows").toJSONString()
                        val postEvent = LiveEventBus.get<String>("task_add_item")
                        postEvent.post(jsonString)
                    }
                    is ApiResult.Error -> {
                        context.toastOnUi(result.message)
                    }
                }
            }
            // This runs as soon as the coroutine is started, so the dialog closes before the
            // server answers.
            dismiss()
        }
    }
}
