/*
 * Turns Retrofit calls into an ApiResult, either Success with data or Error with a message, so
 * callers never see a thrown exception. request() runs the api lambda inside safeApiCall, passes
 * the BaseResult through convert(), then maps the data if a converter is given. requestOriginal
 * does the same for APIs that return their value bare. Downloads go through analysToFile, which
 * streams a ResponseBody into the external cache. analysToText writes to a temp file, reads it
 * back as text and deletes it.
 */
package cn.i5.bb.birthday.http

import cn.i5.bb.birthday.base.BaseResult
import cn.i5.bb.birthday.utils.getExternalCache
import cn.i5.bb.birthday.utils.getFile
import okhttp3.ResponseBody
import splitties.init.appCtx
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream

sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()  // 请求成功，直接返回解析完成的数据
    data class Error(val message: String? = null) : ApiResult<Nothing>()  // 请求失败
}

/**
 * The code decides the result: 400 and above gives a fixed network-error message; 0 with non-null
 * data gives Success; 0 with null data, 1, or any other code below 400 gives Error with the server
 * message. For example, code 404 gives Error(网络异常) and code 1 gives Error(message).
 */
fun <T> convert(result: BaseResult<T>): ApiResult<T> {
    val code = result.code
    val message = result.message
    if (code >= 400) {//http错误 错误页面
        return ApiResult.Error("网络异常")
    } else {
        return if (code == ApiCode.RESULT_OK) {//请求正常返回
            val data = result.data
            if (data != null) {
                ApiResult.Success(data)
            } else {
                ApiResult.Error(message)
            }
        } else if (code == ApiCode.RESULT_LOGIN) {//token过期  等,重新登陆或刷新token操作
            ApiResult.Error(message)
        } else {//非0的异常,如用户不存在等 正常情况不做提示
            ApiResult.Error(result.message)
        }
    }
}

suspend fun analysToFile(
    path: String, fileName: String,
    body: ResponseBody, progress: (suspend (Float) -> Unit)? = null
): ApiResult<File> {
    return try {
        val contenLength = body.contentLength()
        val `is` = body.byteStream()
        // The directory is created before the file so that createNewFile has a parent. An existing
        // file is reused, and FileOutputStream truncates it.
        getFile(getExternalCache(appCtx), path).apply {
            if (!exists()) {
                mkdirs()
            }
        }
        val tmpFile = getFile(getExternalCache(appCtx), path, fileName).apply {
            if (!exists()) {
                createNewFile()
            }
        }
        val fos = FileOutputStream(tmpFile)

        var len: Int
        val buf = ByteArray(8 * 1024)
        var contentOffset = 0
        var progressValue = 0f
        val bufferedInput = BufferedInputStream(`is`, 8 * 1024)
        while (true) {
            len = bufferedInput.read(buf, 0, buf.size)
            if (len == -1) {
                break
            }
            fos.write(buf, 0, len)
            contentOffset += len
            // Progress grows by a fixed 0.05 per chunk read, so three reads report 0.05, 0.10 and
            // 0.15; the call after the loop then sends 1f.
            progressValue += 0.05f
            progress?.invoke(progressValue)
        }
        progress?.invoke(1f)
        bufferedInput.close()
        fos.close()
        `is`.close()
        return ApiResult.Success(tmpFile)
    } catch (e: java.lang.Exception) {
        ApiResult.Error(e.message)
    }
}

suspend fun analysToText(body: ResponseBody): ApiResult<String> {
    // The name is the current epoch milliseconds plus .temp, and the file sits in the
    // mc_novel_temp cache folder until it is read and deleted.
    val tempName = String.format("%s.%s", System.currentTimeMillis(), "temp")
    val result = analysToFile("mc_novel_temp", tempName, body)
    return when (result) {
        is ApiResult.Success -> {
            val s = result.data.readText()
            result.data.delete()
            return ApiResult.Success(s)
        }
        is ApiResult.Error -> {
            ApiResult.Error("网络异常")
        }
        else -> {
            ApiResult.Error("")
        }
    }
}

/**
 * Coroutine that will catch any [Throwable] thrown while requesting the service and return the
 * failure as an [ApiResult.Error]
 */
private suspend fun <T> safeApiCall(call: suspend () -> ApiResult<T>): ApiResult<T> {
    // Catches Throwable, so failures from api() and from convert become Error carrying e.message,
    // which may be null.
    return try {
        call()
    } catch (e: Throwable) {
        e.printStackTrace()
        ApiResult.Error(e.message)
    }
}

/**
 * Requests an API that returns its value directly, without a [BaseResult] wrapper.
 */
suspend fun <R, T> requestOriginal(
    converter: ((R) -> T)? = null,
    api: suspend () -> R
): ApiResult<T> {
    // The raw value from api is wrapped in Success. When no converter is given, the call yields
    // Error even if the request worked.
    val it = safeApiCall { ApiResult.Success(api()) }
    return if (it is ApiResult.Error) {
        it
    } else if (converter != null) {
        ApiResult.Success(converter((it as ApiResult.Success<R>).data))
    } else {
        ApiResult.Error("转换器错误")
    }
}

/**
 * Requests an API that returns a [BaseResult] and converts its data with [converter] when given.
 */
suspend fun <R, T> request(
    converter: ((R) -> T?)? = null,
    api: suspend () -> BaseResult<R>
): ApiResult<T> {
    val it = safeApiCall { convert(api()) }
    return if (it is ApiResult.Error) {
        it
    } else {
        if (converter != null) {
            // A converter that returns null turns a successful response into Error with an empty
            // message. With no converter, the data is cast unchecked to T.
            val trans = converter((it as ApiResult.Success<R>).data)
            if (trans == null) ApiResult.Error("") else ApiResult.Success(trans)
        } else {
            if (it is ApiResult.Success) {
                it as ApiResult.Success<T>
            } else {
                ApiResult.Error("")
            }
        }
    }
}

suspend fun requestDownload(api: suspend () -> ResponseBody): ApiResult<String> {
    // Only exceptions thrown by api() reach safeApiCall here; analysToText reports any file error
    // as 网络异常.
    val it = safeApiCall { analysToText(api()) }
    return it
}

suspend fun requestDownloadFile(
    path: String, fileName: String,
    api: suspend () -> ResponseBody, progress: (suspend (Float) -> Unit)? = null
): ApiResult<File> {
    return safeApiCall { analysToFile(path, fileName, api(), progress) }
}
