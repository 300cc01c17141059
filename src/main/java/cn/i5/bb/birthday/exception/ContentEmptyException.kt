package cn.i5.bb.birthday.exception

/**
 * 内容为空
 */
class ContentEmptyException(msg: String) : NoStackTraceException(msg)
