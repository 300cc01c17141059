package cn.i5.bb.birthday.calendar.dialog.config

/**
 * Mutable holder whose fields all default to zero.
 */
class SelectorRemindTimesConfig(
  /**
   * 目标小时
   */
  var hour: Int = 0,
  /**
   * 目标分钟
   */
  var minute: Int = 0,
  /**
   * 提醒范围
   */
  var remindRange: Int = 0,
  /**
   * 提醒次数
   */
  var remindCount: Int = 0,
  /**
   * 每次间隔 分钟
   */
  var perMinute: Int = 0
)
