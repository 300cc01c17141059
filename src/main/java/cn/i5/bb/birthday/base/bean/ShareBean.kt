package cn.i5.bb.birthday.base.bean

import java.io.Serializable

/**
 * What a web page is shared with; passed as the "share_url" extra of BaseWebActivity.
 */
class ShareBean : Serializable
