package cn.i5.bb.birthday.exception

/**
 * 正则超时
 */
class RegexTimeoutException(msg: String) : NoStackTraceException(msg)
