/*
 * Central HTTP setup that holds the API, share and download base URLs and builds three lazily
 * created Retrofit instances, one per base URL, all sharing one OkHttpClient. Each request through
 * that client passes the logging interceptor and then the header interceptor, which attaches a
 * JSON snapshot of request-head data. Callers get service proxies from the create functions, and
 * each base URL must be set before the first create call that uses it.
 */
package cn.i5.bb.birthday.http

import cn.i5.bb.birthday.utils.BuildJsonObjectUtil
import com.alibaba.fastjson.JSONObject
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitManager {
    /**
     * The read timeout is 10000 ms (10 s), while connect and write timeouts are 101000 ms (about
     * 101 s).
     */
    private const val READ_OUT_TIME = 10000L
    private const val CONNECT_OUT_TIME = 1 * 101000L
    private const val WRITE_OUT_TIME = 1 * 101000L

    internal var BASE_URL = ""

    const val APIVERSION = "v1/"

    internal var BASE_ALIBABA_URL = "http://book-files.example"
    internal var BASE_ALIBABA_IMAGE_URL = "https://image-icons.example"//图片域名


    private var BASE_SHARE_URL = "https://m.app.example/app/xs-share.html?id="
    private var BASE_SHORT_URL = "https://m.app.example/beibei/"

    // Built from the initial short URL, before init replaces it
    val USER_PRIVACY: String = BASE_SHORT_URL + "privacy.html"

    val USER_YHXY: String = BASE_SHORT_URL + "agreement.html"

    /**
     * This block runs after the property initializers above it, so USER_PRIVACY and USER_YHXY keep
     * the first short URL while shareURL reads this one; BASE_URL takes the birthday.api.url
     * system property when it is set.
     */
    init {
        BASE_URL = System.getProperty("birthday.api.url", "https://birthday-api.app.example/v1/")
        BASE_SHARE_URL = "https://m.app.example/app/xs-share.html?id="
        BASE_SHORT_URL = "https://test-m.app.example/beibei/"
    }


    fun shareURL(): String {
        return BASE_SHORT_URL + "beibei/download.html"
    }

    fun getShareUrl(bookId: String): String {
        return "$BASE_SHARE_URL$bookId"
    }


    /**
     * BASE_URL is read only on first access, so later changes to it are ignored; Retrofit rejects
     * a base URL that lacks a trailing slash.
     */
    private val mRetrofit: Retrofit by lazy {
        Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(mClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
    }

    /**
     * There is no converter factory, so these services can only declare types Retrofit handles
     * itself, such as ResponseBody.
     */
    private val mDownLoadRetrofit: Retrofit by lazy {
        Retrofit
                .Builder()
                .baseUrl(BASE_ALIBABA_URL)
                .client(mClient)
                .build()
    }

    private val mDownLoadImageRetrofit: Retrofit by lazy {
        Retrofit
                .Builder()
                .baseUrl(BASE_ALIBABA_IMAGE_URL)
                .client(mClient)
                .build()
    }

    internal val mClient: OkHttpClient by lazy {
        OkHttpClient
                .Builder()
                .readTimeout(READ_OUT_TIME, TimeUnit.MILLISECONDS)
                .writeTimeout(WRITE_OUT_TIME, TimeUnit.MILLISECONDS)
                .connectTimeout(CONNECT_OUT_TIME, TimeUnit.MILLISECONDS)
                .addInterceptor(mLogInterceptor)
                .addInterceptor(mParameterInterceptor)
                .build()
    }


    internal val mLogInterceptor: HttpLoggingInterceptor by lazy {
        val mInterceptor = HttpLoggingInterceptor()
        mInterceptor.level = HttpLoggingInterceptor.Level.BODY
        mInterceptor
    }

    internal val mParameterInterceptor: Interceptor by lazy {
        Interceptor { chain ->
            val request = chain.request()
            // The head JSON is rebuilt for each request, so every call carries current values;
            // header() replaces any existing value of the same name.
            val mapRequestHead:JSONObject = BuildJsonObjectUtil.getRequestHeadJson()
            val builder = request.newBuilder()

            val requestJson = mapRequestHead.toJSONString()
            val newRequest =
                builder.header("Common-Data-Encrypt", requestJson)
                    .build()
            chain.proceed(newRequest)
        }
    }

    fun <T> createApi(service: Class<T>): T {
        return mRetrofit.create(service)
    }

    fun <T> createDownLoadApi(service: Class<T>): T {
        return mDownLoadRetrofit.create(service)
    }

    fun <T> createDownLoadImageApi(service: Class<T>): T {
        return mDownLoadImageRetrofit.create(service)
    }
}
