/*
 * Shows a preview grid of eight card templates for one birthday or anniversary and opens a share
 * screen for the template the user taps. It reads the name, type, lunar flag, description, date
 * text and detail object from the launching intent. From these it derives a short date label and a
 * description line, and passes both to BirthdayAndAnniversaryAdapter. A type of 1 selects the
 * birthday templates and the birthday share screen, and any other value selects the anniversary
 * ones. The tapped position is forwarded as "index" together with the original extras.
 */
package cn.i5.bb.birthday.ui.main.home.detail

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseActivity
import cn.i5.bb.birthday.databinding.ActivityPreviewBirthdayAnniversaryBinding
import cn.i5.bb.birthday.ui.main.home.bean.BirthdayAniveryDetailResult
import cn.i5.bb.birthday.ui.main.home.detail.adapter.BirthdayAndAnniversaryAdapter
import cn.i5.bb.birthday.utils.LogUtils
import cn.i5.bb.birthday.utils.StringUtils

class PreviewBirthdayAndAnniversaryActivity : BaseActivity<ActivityPreviewBirthdayAnniversaryBinding>() {
    override val binding: ActivityPreviewBirthdayAnniversaryBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityPreviewBirthdayAnniversaryBinding.inflate(layoutInflater)
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        fitStatusBar()
        var name = intent.getStringExtra("name") ?: ""
        val type = intent.getIntExtra("type", 0)
        val isLunar = intent.getIntExtra("isLunar", 0)
        var describe = intent.getStringExtra("describe") ?: ""
        val dateText = intent.getStringExtra("dateText") ?: ""
        // The cast to a non-null type means the caller must always put a
        // BirthdayAniveryDetailResult under "data", or the screen fails here.
        val data = intent.getSerializableExtra("data") as BirthdayAniveryDetailResult
        if (type == 1) {
            setTitle("生日贺卡")
        } else {
            setTitle("纪念日贺卡")
        }
        LogUtils.e("PreviewBirthdayAndAnniversaryActivity-title", describe)
        LogUtils.e("PreviewBirthdayAndAnniversaryActivity-text", dateText)
        // For solar dates the first space-separated token loses its first five characters, so a
        // token of 2024-05-20 becomes 05-20. For lunar dates the second token is used, so dateText
        // must contain a space.
        val text = if (isLunar == 0) {
            val arr = dateText.split(" ")
            arr[0].substring(5)
        } else {
            dateText.split(" ")[1]
        }
        // Spaces are stripped once here, so both the adapter text and the share extras get the
        // compact description.
        describe = describe.replace(" ", "")
        binding.rvPreview.apply {
            layoutManager = GridLayoutManager(this@PreviewBirthdayAndAnniversaryActivity, 2)
        }
        // When levelOfMarriage is non-empty it is appended in parentheses for display only:
        // describe "A" with level "B" shows "A(B)". The share intents below still receive the
        // plain describe.
        val adapter = BirthdayAndAnniversaryAdapter(this, name, type, if (StringUtils.isEmpty(data.levelOfMarriage)) describe else "${describe}(${data.levelOfMarriage})", text)
        binding.rvPreview.adapter = adapter
        // The card's layoutPosition is sent as "index", so the share screen can match it to the
        // same template order set below.
        adapter.setOnItemClickListener { holder, _ ->
            if (type == 1) {
                val intent = Intent(this@PreviewBirthdayAndAnniversaryActivity, BirthdayShareActivity::class.java).apply {
                    // The flag is added to both share intents.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("name", name)
                    putExtra("type", type)
                    putExtra("describe", describe.replace(" ", ""))
                    putExtra("dateText", dateText)
                    putExtra("data", data)
                    putExtra("index", holder.layoutPosition)
                }
                startActivity(intent)
            } else {
                val intent = Intent(this@PreviewBirthdayAndAnniversaryActivity, AnniversaryShareActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("name", name)
                    putExtra("type", type)
                    putExtra("describe", describe.replace(" ", ""))
                    putExtra("dateText", dateText)
                    putExtra("data", data)
                    putExtra("index", holder.layoutPosition)
                }
                startActivity(intent)
            }
        }
        if (type == 1) {
            // Each entry packs a background and a foreground mipmap id into one "bg,front" string,
            // which the adapter's convert splits on the comma. The adapter styles by position 0–7,
            // so this order has to stay aligned with its when branches.
            adapter.setItems(arrayListOf("${R.mipmap.card_birthday_bg_0},${R.mipmap.card_birthday_front_0}", "${R.mipmap.card_birthday_bg_1},${R.mipmap.card_birthday_front_1}", "${R.mipmap.card_birthday_bg_2},${R.mipmap.card_birthday_front_2}", "${R.mipmap.card_birthday_bg_3},${R.mipmap.card_birthday_front_3}", "${R.mipmap.card_birthday_bg_4},${R.mipmap.card_birthday_front_4}", "${R.mipmap.card_birthday_bg_5},${R.mipmap.card_birthday_front_5}", "${R.mipmap.card_birthday_bg_6},${R.mipmap.card_birthday_front_6}", "${R.mipmap.card_birthday_bg_7},${R.mipmap.card_birthday_front_7}"))
        } else {
            adapter.setItems(arrayListOf("${R.mipmap.card_anniversary_bg_0},${R.mipmap.card_anniversary_front_0}", "${R.mipmap.card_anniversary_bg_1},${R.mipmap.card_anniversary_front_1}", "${R.mipmap.card_anniversary_bg_2},${R.mipmap.card_anniversary_front_2}", "${R.mipmap.card_anniversary_bg_3},${R.mipmap.card_anniversary_front_3}", "${R.mipmap.card_anniversary_bg_4},${R.mipmap.card_anniversary_front_4}", "${R.mipmap.card_anniversary_bg_5},${R.mipmap.card_anniversary_front_5}", "${R.mipmap.card_anniversary_bg_6},${R.mipmap.card_anniversary_front_6}", "${R.mipmap.card_anniversary_bg_7},${R.mipmap.card_anniversary_front_7}"))
        }
    }
}
