/*
 * Holds two integer error codes: NET_ERROR is 0 and ERROR is 1.
 */
package cn.i5.bb.birthday.http

/**
 * 请求返回异常码
 */
class ErrorType {
    companion object {
        val NET_ERROR = 0 // 网络请求失败的错误码
        val ERROR = 1

    }
}
