/*
 * Runs a feedback form where the user attaches images or videos from the gallery and submits text
 * with a contact field. Picked media go into addImageList, which the adapter shares and shows in a
 * row of thumbnails. Submitting locks the form and uploads the files one at a time, each success
 * starting the next. Returned URLs collect in imgIdList, and once their count equals the list size
 * a JSON commit is sent. isUploading blocks adding and removing media while this runs, and any
 * failure unlocks the form through resetSubmitState.
 */
package cn.i5.bb.birthday.ui.user

import android.Manifest
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.i5.bb.birthday.base.BaseActivity
import cn.i5.bb.birthday.constant.AppManager
import cn.i5.bb.birthday.databinding.ActivityFeedbackBinding
import cn.i5.bb.birthday.http.Api
import cn.i5.bb.birthday.http.ApiCode
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.http.RetrofitManager
import cn.i5.bb.birthday.http.request
import cn.i5.bb.birthday.ui.user.adapter.AddFeedBackPicAdapter
import cn.i5.bb.birthday.ui.user.bean.FeedBackImg
import cn.i5.bb.birthday.utils.BuildJsonObjectUtil
import cn.i5.bb.birthday.utils.PermissionsUtils
import cn.i5.bb.birthday.utils.toastOnUi
import cn.i5.bb.birthday.utils.visible
import cn.i5.bb.birthday.view.GlideEngine
import com.alibaba.fastjson.JSONObject
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class FeedBackActivity : BaseActivity<ActivityFeedbackBinding>() {

    /**
     * Built on first access; the synchronized lazy gives one binding even if first touched from
     * two threads.
     */
    override val binding: ActivityFeedbackBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityFeedbackBinding.inflate(layoutInflater)
    }
    val FILE_TYPE_NONE = 0

    /**
     * The same list instance is handed to the adapter, so every add or remove here must be
     * followed by a notify call on the adapter.
     */
    val addImageList: ArrayList<FeedBackImg> = arrayListOf() //反馈图片集合

    var addFeedBackPicAdapter: AddFeedBackPicAdapter? = null //反馈图片适配器

    val REQUESTPICTUREPERMISSION = 100

    /**
     * Set on submit and cleared only by resetSubmitState; after a successful commit it stays true
     * because the screen finishes.
     */
    private var isUploading = false //正在上传为true

    /**
     * Holds the button's label from before it switched to "提交中...", so resetSubmitState can put it
     * back.
     */
    private var submitText: CharSequence = ""

    val FILE_TYPE_VOICE = 1

    /**
     * Turned into a string and passed as fileType for items whose isImage is true; FILE_TYPE_VIDEO
     * is used for the rest.
     */
    val FILE_TYPE_IMAGE = 2

    val FILE_TYPE_VIDEO = 3

    /**
     * Compared with addImageList.size to hide the add button. The picker's own limit comes from
     * AddFeedBackPicAdapter.maxSize instead.
     */
    var maxSelectNum = 4 //图片选择、添加的时候用户可选择图片数量

    private var cancelUpload:Boolean = false //取消图片上传

    val api: Api by lazy {
        RetrofitManager.createApi(Api::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        setTitle("问题反馈")
        fitStatusBar()
        //添加图片
        binding.rvImage.visible()
        // This layout manager refuses horizontal scrolling, so the thumbnail row stays fixed
        // inside the page.
        binding.rvImage.layoutManager =
            object : LinearLayoutManager(this, HORIZONTAL, false) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
        binding.rvImage.setNestedScrollingEnabled(false)
        addFeedBackPicAdapter = AddFeedBackPicAdapter(this, addImageList)
        binding.rvImage.adapter = addFeedBackPicAdapter
        addFeedBackPicAdapter?.setOnImageItemClickListener(object : AddFeedBackPicAdapter.OnImageItemClickListener {
            override fun onAddView(v: View, position: Int) {
                //添加按钮-添加图片
                if(isUploading){
                    return
                }
                // Permission is checked against the activity AppManager reports as current. Only
                // passPermissions opens the gallery.
                PermissionsUtils.getInstance()
                    .checkPermissions(AppManager.getAppManager().currentActivity, arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE),object : PermissionsUtils.IPermissionsResult{
                        override fun passPermissions() {
                            PictureSelector.create(this@FeedBackActivity)
                                .openGallery(SelectMimeType.ofImage())
                                .isDisplayCamera(false)
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setMaxSelectNum(AddFeedBackPicAdapter.maxSize-addImageList.size)
                                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                                    override fun onResult(result: ArrayList<LocalMedia?>?) {
                                        if (result != null) {
                                            // A null result is ignored. Otherwise the picked media
                                            // are converted into FeedBackImg entries.
                                            createFeedbackMedia(result)
                                        }
                                    }

                                    override fun onCancel() {

                                    }
                                })
                        }

                        override fun forbidPermissions() {
                            // Denial only shows a toast, and nothing is added.
                            this@FeedBackActivity.toastOnUi("forbidPermissions")
                        }

                    })

            }

            override fun onRemoveView(v: View, position: Int) {
                //删除图片
                if (position > addImageList.size - 1 || position < 0) {
                    return
                }
                if(isUploading){
                    return
                }
                addImageList.removeAt(position)
                addFeedBackPicAdapter!!.notifyItemRemoved(position)
                // Recomputed after each removal, so the add button comes back once the count drops
                // below maxSelectNum.
                if(addImageList.size == maxSelectNum){
                    addFeedBackPicAdapter!!.setAddViewStatus(false)
                }else{
                    addFeedBackPicAdapter!!.setAddViewStatus(true)
                }
                // Rebinds the items that shifted left, so their views reflect their new indices.
                addFeedBackPicAdapter!!.notifyItemRangeChanged(position, addImageList.size)
            }
        })
        binding.btnSubmit.setOnClickListener {
            submitText = binding.btnSubmit.text
            binding.btnSubmit.text = "提交中..."
            isUploading = true
            binding.btnSubmit.setClickable(false)
            binding.edtContent.setEnabled(false)
            binding.edtContactWay.setEnabled(false)
            imgIdList.clear()
            if(addImageList.size>0){
                updateFeedBackImageIng(addImageList)
                Log.e("updateFeedbackImg","开始传0")
                // Only index 0 is started here. Each later index is started from the previous
                // upload's success handler.
                startUploadImageByPosition(addImageList,0)
            }else{
                // With no media the commit goes out at once, and imageList holds an empty JSON
                // array string.
                requestFeedBackCommit()
            }
        }
        binding.edtContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The submit button is enabled only while the content text is non-empty.
                binding.btnSubmit.setEnabled(!TextUtils.isEmpty(s.toString()))
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * 封装图片为上传状态
     */
    fun updateFeedBackImageIng(feedBackImgs: List<FeedBackImg>){
        // Flags every item as uploading so the adapter can show it as in progress.
        for (i in 0 until feedBackImgs.size) {
            feedBackImgs[i].upload = true
        }
        addFeedBackPicAdapter!!.notifyDataSetChanged()
    }

    /**
     * Position must be a valid index and the item's path non-null; neither is checked here before
     * indexing and the !! calls.
     */
    fun startUploadImageByPosition(imgIdList:List<FeedBackImg>, position:Int){
        // When cancelUpload is true, the chain stops at the next step without touching the form
        // state.
        if(cancelUpload){
            return
        }
        if(imgIdList[position].isImage){
            updateFeedbackImg(imgIdList[position].path!!,FILE_TYPE_IMAGE.toString(),getFileSuffix(
                imgIdList[position].path!!),position)
        }else{
            updateFeedbackImg(imgIdList[position].path!!,FILE_TYPE_VIDEO.toString(),getFileSuffix(
                imgIdList[position].path!!),position)
        }
    }

    fun getFileSuffix(filePath:String):String{
       // Returns the suffix from the last dot, dot included: "a/b.jpg" gives ".jpg". A path with
       // no dot makes lastIndexOf return -1, and substring(-1) throws.
       return filePath.substring(filePath.lastIndexOf("."))
    }

    /**
     * Holds server URLs in upload-completion order. They are added on the main dispatcher.
     */
    private val imgIdList = arrayListOf<String?>()
    /**
     * 上传图片
     */
    private fun updateFeedbackImg(filePath: String, fileType: String, suffix: String, position: Int) {
        execute {
            // Builds a multipart form with the file under "file", named by its full path and typed
            // image/png, plus a "type" field of "feedback".
            val requestBody: RequestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", filePath,RequestBody.create("image/png".toMediaType(),File(filePath)))
                .addFormDataPart("type","feedback")
                .build()
            // Passes the response through unchanged and gets back an ApiResult to branch on.
            request({it},{
                api.upLoadFile(requestBody)
            }).let {
                when (it) {
                    is ApiResult.Success -> {
                        Log.e("updateFeedbackImg","已传完${position}id=${it.data.url}")
                        // Finds the item again by its path; if two items share a path, the first
                        // match wins.
                        val positonByPicUrl = getPositonByPicUrl(filePath)
                        if (positonByPicUrl > -1) {
                            // List, adapter and imgIdList changes, and the start of the next
                            // upload, all happen on the main thread.
                            withContext(Dispatchers.Main){
                                updateFeedBackImageSuccess(addImageList,positonByPicUrl)
                                imgIdList.add(it.data.url)
                                // For example, with 3 items the third success brings imgIdList to
                                // size 3, so the commit is sent.
                                if (imgIdList.size == addImageList.size){
                                    Log.e("updateFeedbackImg","全部传完")
                                    requestFeedBackCommit()
                                }else if (position<addImageList.size -1){
                                    Log.e("updateFeedbackImg","开始传${position+1}")
                                    startUploadImageByPosition(addImageList,position+1)
                                }
                            }
                        }
                    }
                    else -> {
                        // Any non-success result stops the chain. Items after this one are never
                        // attempted, and the form is unlocked.
                        withContext(Dispatchers.Main){
                            resetSubmitState()
                        }
                    }
                }
            }
        }
    }

    fun requestFeedBackCommit() {
        execute {
            // The request holds the trimmed content and contact text. imageList is a JSON string
            // of the URL array, such as "[\"u1\",\"u2\"]", not a nested array.
            val requestJson = BuildJsonObjectUtil.getRequestJson().apply {
                put("content",binding.edtContent.editableText.toString().trim())
                put("contactWay", binding.edtContactWay.editableText.toString().trim())
                put("imageList", JSONObject.toJSONString(imgIdList))
            }
            val result = request({ it }, {
                val toJSONString = requestJson.toJSONString()
                val requestBody = toJSONString.toRequestBody(ApiCode.JSON)
                api.feedBackSet(requestBody)
            })
            // UI changes after the network call are posted to the main dispatcher.
            withContext(Dispatchers.Main){
                // Only success closes the screen. Any other result makes the form usable again.
                when(result){
                    is ApiResult.Success ->{
                        this@FeedBackActivity.toastOnUi("提交成功")
                        this@FeedBackActivity.finish()
                    }
                    else ->{
                        resetSubmitState()
                    }
                }
            }
        }

    }

    /**
     * Undoes what the submit click set. imgIdList is not cleared here; the next submit clears it.
     */
    private fun resetSubmitState() {
        isUploading = false
        binding.btnSubmit.text = submitText
        binding.btnSubmit.setClickable(true)
        binding.edtContent.setEnabled(true)
        binding.edtContactWay.setEnabled(true)
        // Clears every item's uploading flag, including items whose upload already succeeded.
        for (img in addImageList) img.upload = false
        addFeedBackPicAdapter?.notifyDataSetChanged()
    }

    /**
     * Does a linear search by path and returns -1 when no item matches.
     */
    fun getPositonByPicUrl(picUrl:String):Int{
        for (i in 0 until addImageList.size) {
            if (addImageList[i].path == picUrl) {
                return i
            }
        }
        return -1
    }

    /**
     * Clears the uploading flag on the item at position only, then rebinds just that item.
     */
    fun updateFeedBackImageSuccess(feedBackImgs: List<FeedBackImg>, position: Int){
        for (i in 0 until feedBackImgs.size) {
            if (i == position) {
                feedBackImgs[i].upload = false
            }
        }
        addFeedBackPicAdapter!!.notifyItemChanged(position)
    }


    /**
     * Matches exact strings only, so each case variant has to be listed. For example, "image/Jpeg"
     * returns false.
     */
    fun isPicture(pictureType: String?): Boolean {
        return pictureType == "image/JPEG" || pictureType == "image/WEBP" ||
                pictureType == "image/jpeg" || pictureType == "image/webp" ||
                pictureType == "image/GIF" || pictureType == "image/PNG" ||
                pictureType == "image/bmp" || pictureType == "image/gif" ||
                pictureType == "image/png" || pictureType == "imagex-ms-bmp"
    }

    fun isVideo(pictureType: String?): Boolean {
        return pictureType == "video/3GPP" || pictureType == "video/3gpp" || pictureType == "video/MPEG" ||
                pictureType == "video/WEBM" || pictureType == "video/mpeg" || pictureType == "video/mpg4" ||
                pictureType == "video/webm" || pictureType == "video/QUICKTIME" ||
                pictureType == "video/ext-avi" || pictureType == "video/x-msvideo" ||
                pictureType == "video/MPEG-4" || pictureType == "video/EXT-AVI" ||
                pictureType == "video/quicktime" || pictureType == "video/3GPP2" ||
                pictureType == "video/3gpp2" || pictureType == "video/MP2TS" ||
                pictureType == "video/mp2ts" || pictureType == "video/X-MATROSKA" ||
                pictureType == "video/3GP" || pictureType == "video/3gp" ||
                pictureType == "video/AVI" || pictureType == "video/MP4" ||
                pictureType == "video/avi" || pictureType == "video/mp4" ||
                pictureType == "video/X-MSVIDEO" || pictureType == "video/x-matroska"
    }

    /**
     * Maps a file name's extension to a MIME string. Any unmatched name falls back to
     * "image/jpeg", so unknown files count as pictures. "clip.mov" gives "video/mp4", and
     * "note.mp3" gives "audio/mpeg", which neither isPicture nor isVideo accepts, so such files
     * are skipped.
     */
    fun fileToType(name: String): String {
        var formatType = "image/jpeg"
        if (name.endsWith(".mp4") || name.endsWith(".MP4") || name.endsWith(".avi") ||
            name.endsWith(".3gpp") || name.endsWith(".3gp") || name.endsWith(".mov"))  {
            formatType = "video/mp4"
        } else if (name.endsWith(".PNG") || name.endsWith(".png") || name.endsWith(".jpeg") ||
            name.endsWith(".gif") || name.endsWith(".GIF") || name.endsWith(".jpg") ||
            name.endsWith(".webp") || name.endsWith(".WEBP") || name.endsWith(".JPEG") ||
            name.endsWith(".bmp")
        ) {
            formatType = "image/jpeg"
        } else if (name.endsWith(".mp3") || name.endsWith(".amr") || name.endsWith(".aac") ||
            name.endsWith(".war") || name.endsWith(".flac") || name.endsWith(".lamr")
        ) {
            formatType = "audio/mpeg"
        }
        return formatType
    }

    /**
     * 封装图片路径
     */
    fun createFeedbackMedia(localMediaList: ArrayList<LocalMedia?>) {
        // Builds entries inside execute and only notifies the adapter on the main dispatcher.
        execute {
            for (i in localMediaList.indices) {
                // Classifies the item by its path, but stores realPath. A null entry makes the !!
                // throw.
                if (isPicture(fileToType(localMediaList[i]?.path!!))) {
                    //文件为图片
                    if (localMediaList[i] != null && localMediaList[i]!!.isCompressed) {
                        val img = FeedBackImg()
                        img.isImage = true
                        img.imgUrl = localMediaList[i]?.realPath
                        img.path = localMediaList[i]?.realPath
                        img.upload = false
                        addImageList.add(img)
                    } else {
                        val img = FeedBackImg()
                        img.isImage = true
                        img.imgUrl = localMediaList[i]?.realPath
                        img.path = localMediaList[i]?.realPath
                        img.upload = false
                        addImageList.add(img)
                    }
                } else if (isVideo(fileToType(localMediaList[i]?.path!!))) {
                    //文件为视频
                    val img = FeedBackImg()
                    img.isImage = false
                    img.imgUrl = localMediaList[i]?.realPath
                    img.path = localMediaList[i]?.realPath
                    img.upload = false
                    addImageList.add(img)
                }
            }
           withContext(Dispatchers.Main){
               addFeedBackPicAdapter?.notifyDataSetChanged()
               // Hides the add button when the list reaches maxSelectNum and shows it otherwise.
               if(addImageList.size == maxSelectNum){
                   addFeedBackPicAdapter!!.setAddViewStatus(false)
               }else{
                   addFeedBackPicAdapter?.setAddViewStatus(true)
               }
           }
        }

    }
}
