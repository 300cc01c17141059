package cn.i5.bb.birthday.http

/**
 * Error extends ApiResult<Nothing>, so through covariance it fits any ApiResult<T>.
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()  // 请求成功，直接返回解析完成的数据
    data class Error(val message: String? = null) : ApiResult<Nothing>()  // 请求失败
}
