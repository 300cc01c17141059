package cn.i5.bb.birthday.exception

/**
 * 目录为空
 */
class TocEmptyException(msg: String) : NoStackTraceException(msg)
