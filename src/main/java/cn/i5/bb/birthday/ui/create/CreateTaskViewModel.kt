/*
 * Saves an event described by a request bean and reports the outcome through LiveData. When the
 * bean's icon is a local file it is uploaded first and replaced by the returned url. The bean is
 * then serialized to JSON, merged with shared request fields and posted to the save endpoint.
 */
package cn.i5.bb.birthday.ui.create

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cn.i5.bb.birthday.base.BaseViewModel
import cn.i5.bb.birthday.base.PublicViewModel
import cn.i5.bb.birthday.http.ApiCode
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.http.request
import cn.i5.bb.birthday.ui.create.bean.BirthdayJiNianRiRequestBean
import cn.i5.bb.birthday.ui.create.bean.EventResult
import cn.i5.bb.birthday.ui.user.bean.UploadImgResult
import cn.i5.bb.birthday.utils.BuildJsonObjectUtil
import com.alibaba.fastjson.JSONObject
import java.io.File
import okhttp3.RequestBody.Companion.toRequestBody

class CreateTaskViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Returns the LiveData at once; a value is posted later from the execute block, either an
     * upload error or the save result.
     */
    fun saveTask(birthdayJiNianRiRequestBean: BirthdayJiNianRiRequestBean) :
            MutableLiveData<ApiResult<EventResult>> {
        val data = MutableLiveData<ApiResult<EventResult>>()
        execute {
            // An upload happens only for an iconType above 1 (for example 2) with an existing file
            // at icon; otherwise icon is sent unchanged.
            if (birthdayJiNianRiRequestBean.iconType > 1) {
                val file = File(birthdayJiNianRiRequestBean.icon)
                if (file.exists()) {
                    val v = PublicViewModel.uploadFile(birthdayJiNianRiRequestBean.icon)
                    if (v !is ApiResult.Success) {
                        data.postValue(ApiResult.Error("图片上传错误"))
                        return@execute
                    }

                    val r = v.data as UploadImgResult

                    // Changes the caller's bean so the JSON built below carries the uploaded url
                    // instead of the local path.
                    birthdayJiNianRiRequestBean.icon = r.url
                }
            }
            val jsonObject =
                JSONObject.parseObject(JSONObject.toJSONString(birthdayJiNianRiRequestBean))
            // Shared request fields overwrite bean fields that have the same key.
            jsonObject.putAll(BuildJsonObjectUtil.getRequestJson().toMap())
            val extraJson = jsonObject.getJSONObject("extraJson")
            // isOpen inside the nested extraJson is set to an empty string before sending.
            extraJson["isOpen"] = ""

            data.postValue(request({ it }, {
                api.saveBirthdayEvent(
                    jsonObject.toJSONString().toRequestBody(ApiCode.JSON)
                )
            }))
        }
        return data
    }

}
