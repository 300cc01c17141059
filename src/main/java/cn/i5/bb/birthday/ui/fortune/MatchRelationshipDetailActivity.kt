/*
 * Shows the result of a compatibility match between two users, looked up by an integer id taken
 * from the launching intent. On creation it observes what FoundViewModel.getMatchDetail returns
 * for that id and acts only on an ApiResult.Success. On success it shows the match percentage as
 * text and on a progress bar. It then uses Gson to decode two JSON-string fields into the pair of
 * users and a list of result sections. Each section is inflated as a row into a container.
 */
package cn.i5.bb.birthday.ui.fortune

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseActivity
import cn.i5.bb.birthday.databinding.ActivityMatchRelationshipDetailBinding
import cn.i5.bb.birthday.ui.fortune.bean.MatchDetailBean
import cn.i5.bb.birthday.ui.fortune.bean.MatchDetailResult
import cn.i5.bb.birthday.ui.fortune.bean.User
import cn.i5.bb.birthday.ui.main.found.FoundViewModel
import cn.i5.bb.birthday.utils.ParseUtil
import cn.i5.bb.birthday.utils.gone
import cn.i5.bb.birthday.utils.visible
import cn.i5.bb.birthday.utils.glide.ImageGlideUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import cn.i5.bb.birthday.http.ApiResult
import kotlin.LazyThreadSafetyMode

class MatchRelationshipDetailActivity : BaseActivity<ActivityMatchRelationshipDetailBinding>() {

    override val binding: ActivityMatchRelationshipDetailBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityMatchRelationshipDetailBinding.inflate(layoutInflater)
    }
    private val mViewModel: FoundViewModel by viewModels()


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        fitStatusBar()
        // If the extra is absent the id is 0, and that 0 is passed on unchanged.
        val id = intent.getIntExtra("id", 0)
        setTitle("合盘结果")
        mViewModel.getMatchDetail(id).observe(this) { result ->
            if (result is ApiResult.Success) {
                //匹配指数
                binding.tvMatchRate.text = result.data.qhd
                // The percent sign is removed before parsing, so "85%" becomes "85" and then 85f.
                binding.progress.setProgress(
                    ParseUtil.parseFloat(result.data.qhd.replace("%", "")), true
                )
                //两个头像
                val type = object : TypeToken<List<User>>() {}.type
                // The users field is a JSON array string; the two lookups below read indexes 0 and
                // 1, so it must hold at least two entries.
                val newList: List<User> = Gson().fromJson(result.data.users, type)

                ImageGlideUtils.showRoundImage(
                    this,
                    newList[0].icon,
                    binding.ivOneUser,
                    R.drawable.icon_avator_color
                )
                binding.tvOneName.text = newList[0].name

                ImageGlideUtils.showRoundImage(
                    this,
                    newList[1].icon,
                    binding.ivTwoUser,
                    R.drawable.icon_avator_color
                )
                binding.tvTwoName.text = newList[1].name

                Log.d("newList", newList.toString())

                //匹配结果
                val typeResult = object : TypeToken<List<MatchDetailResult>>() {}.type
                val resultList: List<MatchDetailResult> =
                    Gson().fromJson(result.data.result, typeResult)
                for (resultBean in resultList!!) {
                    // Each result entry gets a fresh row, inflated with a null parent and attached
                    // only by addView below.
                    val root =
                        View.inflate(this, R.layout.item_match_result, null)
                    val tvTitle = root.findViewById<TextView>(R.id.tv_title)
                    val tvContent = root.findViewById<TextView>(R.id.tv_content)
                    val ivPoint = root.findViewById<ImageView>(R.id.iv_point)

                    tvTitle.text = resultBean.name
                    // Line breaks in the text are deleted, not replaced with spaces.
                    tvContent.text = resultBean.text.replace("\n", "")
                    // Only these three names add a row; any other name is inflated but never
                    // attached. The first two show the point icon, while "相处技巧" hides it and uses
                    // a 16sp title in color_ff00A1FF.
                    when (resultBean.name) {
                        "契合点" -> {
                            ivPoint.visible()
                            binding.llMatchResult.addView(root)
                        }
                        "矛盾点" -> {
                            ivPoint.visible()
                            binding.llMatchResult.addView(root)
                        }
                        "相处技巧" -> {
                            ivPoint.gone()
                            tvTitle.setTextColor(getColor(R.color.color_ff00A1FF))
                            tvTitle.textSize = 16f
                            binding.llMatchResult.addView(root)
                        }
                    }
                }
            }
        }
    }


}
