/*
 * Holds the app ids, keys and secrets for WeChat, Umeng and Mi as one singleton object that other
 * code reads by name.
 */
package cn.i5.bb.birthday.constant

object APIKeyConstant {

  val WE_CHAT_APP_ID = "YOUR_WECHAT_APP_ID"

  val WE_CHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET"

  // 友盟APP_KEY
  val U_M_APP_KEY = "YOUR_UMENG_APP_KEY"

  // 友盟 Message SECRET
  val UMENG_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET"

  /**
   * Entries marked const are compile-time constants inlined at each use; plain val entries are
   * read through getters.
   */
  const val MI_APPID = "YOUR_MI_APP_ID"
  const val MI_APPKEY = "YOUR_MI_APP_KEY"

  const val UMENG_MEIZU_APPID = ""
  const val UMENG_MEIZU_APPKEY = ""
  const val UMENG_MEIZU_SECRET = ""

  const val UMENG_HUAWEI_APPID = ""
  const val UMENG_HUAWEI_SECRET = ""

  const val UMENG_OPPO_APPKEY = "YOUR_UMENG_OPPO_APP_KEY"
  const val UMENG_OPPO_SECRET = "YOUR_UMENG_OPPO_SECRET"

  val AUTH_LOGIN = "YOUR_AUTH_LOGIN_SECRET"
}
