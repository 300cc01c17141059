/*
 * Shows a fortune-telling result that arrives as a JSON string in the "data" intent extra. Gson
 * parses it into a FortunTellResulBean, the first answer fills the header views, and each later
 * answer is inflated as its own row and appended to llContent in list order.
 */
package cn.i5.bb.birthday.ui.fortune

import android.os.Bundle
import android.view.View
import android.widget.TextView
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseActivity
import cn.i5.bb.birthday.databinding.ActivityFortuneTellingDetailBinding
import cn.i5.bb.birthday.ui.main.found.bean.FortunTellResulBean
import cn.i5.bb.birthday.utils.StringUtils
import com.google.gson.Gson

class FortuneTellingDetailActivity : BaseActivity<ActivityFortuneTellingDetailBinding>() {


    override val binding: ActivityFortuneTellingDetailBinding by lazy {
        ActivityFortuneTellingDetailBinding.inflate(
            layoutInflater
        )
    }



    override fun onActivityCreated(savedInstanceState: Bundle?) {

        fitStatusBar()
        setTitle("测算结果")

        val data = intent.getStringExtra("data")

        // If the extra is missing or empty, the screen keeps only its title and nothing is parsed.
        if (StringUtils.isEmpty(data)) return

        var fortunTellResulBean = Gson().fromJson(data,FortunTellResulBean::class.java)

        // takeIf turns an empty answers list into null, so the header and rows stay blank without
        // indexing an empty list.
        fortunTellResulBean.answers.takeIf { it.isNotEmpty() }?.let {

            val item = it[0]

            binding.tvItemTitle.text = item.name

            binding.tvItemContent.text = item.text

            // the first answer fills the header, the rest get their own rows
            it.forEachIndexed { indexs, item ->

                if(indexs > 0){
                    // A fresh row view is inflated for every answer after the first, so index 0
                    // never appears twice.
                    val view = View.inflate(this,R.layout.item_fortune_telling_result,null)
                    val tvTitle = view.findViewById<TextView>(R.id.tv_title)
                    val tvContent = view.findViewById<TextView>(R.id.tv_content)
                    tvTitle.text  = item.name
                    tvContent.text = item.text
                    binding.llContent.addView(view)
                }


            }


        }

    }
}
