/*
 * Every subclass skips stack capture because fillInStackTrace returns this.
 */
package cn.i5.bb.birthday.exception

/**
 * 无堆栈异常信息
 */
open class NoStackTraceException(msg: String) : Exception(msg) {

    override fun fillInStackTrace(): Throwable {
        return this
    }
}
