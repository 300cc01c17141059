package cn.i5.bb.birthday.ui.user.bean

/**
 * A picked feedback picture or video; upload is true while it is being uploaded.
 */
class FeedBackImg {
    var path: String? = null
    var imgUrl: String? = null
    var isImage: Boolean = false

    @get:JvmName("isUpload")
    var upload: Boolean = false
}
