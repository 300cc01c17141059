/*
 * Keeps an in-memory, newest-first list of timestamped messages with optional throwables, and
 * every method that touches the list is synchronized on the object.
 */
package cn.i5.bb.birthday.constant

import cn.i5.bb.birthday.base.AppConfig

object AppLog {

  private val mLogs = mutableListOf<Triple<Long, String, Throwable?>>()

  @Synchronized
  fun getLogs() = mLogs.toList()

  @Synchronized
  fun put(message: String?, throwable: Throwable? = null) {
    if (message == null) {
      return
    }
    // Drops the oldest entry before adding once more than 100 are held, so the list never exceeds
    // 101.
    if (mLogs.size > 100) {
      mLogs.removeLastOrNull()
    }
    mLogs.add(0, Triple(System.currentTimeMillis(), message, throwable))
  }

  @Synchronized
  fun clear() {
    mLogs.clear()
  }

  fun putDebug(message: String?, throwable: Throwable? = null) {
    if (AppConfig.recordLog) {
      put(message, throwable)
    }
  }

}
