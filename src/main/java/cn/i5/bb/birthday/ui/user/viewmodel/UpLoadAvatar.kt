/*
 * Uploads the local file first, then hands the returned URL to changeHeadPicture and posts that
 * second result; an upload error is posted directly.
 */
package cn.i5.bb.birthday.ui.user.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.i5.bb.birthday.base.PublicViewModel
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.ui.user.bean.UserBean

/**
 * 上传头像
 */
internal suspend fun UserViewModel.upLoadAvatar(
    file: String, mutableLiveData: MutableLiveData<ApiResult<UserBean>>
) {
    val data = PublicViewModel.uploadFile(file)
    if (data is ApiResult.Success) {
        val url = data.data.url
        mutableLiveData.postValue(changeHeadPicture(url))
    } else if (data is ApiResult.Error) {
        mutableLiveData.postValue(data)
    }
}
