package cn.i5.bb.birthday.exception

/**
 * 并发异常
 */
class ConcurrentException(msg: String, waitTime: Int) : NoStackTraceException(msg) {
    //需要等待的时间
    val waitTime = waitTime
}
