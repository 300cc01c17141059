/*
 * Uploads a local image as a multipart form through a Retrofit Api that is created lazily on first
 * use, and returns the reply as an ApiResult produced by request.
 */
package cn.i5.bb.birthday.base

import cn.i5.bb.birthday.http.Api
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.http.RetrofitManager
import cn.i5.bb.birthday.http.request
import cn.i5.bb.birthday.ui.user.bean.UploadImgResult
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

object PublicViewModel {

    private val api: Api by lazy { RetrofitManager.createApi(Api::class.java) }


    suspend fun uploadFile(file: String): ApiResult<UploadImgResult> {
        // The path string is sent as the part's filename, and the file at that path forms the part
        // body, labelled image/png; the type field is always user.
        val body: RequestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart(
                "file", file,
                RequestBody.create("image/png".toMediaType(), File(file))
            )
            .addFormDataPart("type", "user")
            .build()

        // request receives the identity mapper { it } together with the upload call as its block.
        return request({ it })
        {
            api.upLoadFile(body)
        }
    }


}
