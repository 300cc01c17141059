/*
 * Configures an automatic birthday greeting SMS for the entry passed in through the intent: the
 * user edits the recipient's phone, form of address and signature, and sees a preview of the
 * finished message. The entry's extraJson is the shared state. The text watchers and the bus
 * observer write into it, setTvBlessText rebuilds blessStr from it, and addAlias renders the
 * preview by putting the current form of address in front. A greeting picked in BlessMessageDialog
 * comes back on the "blessMessageData" bus channel, and the contact picker fills the phone field
 * through onActivityResult. Tapping the menu text posts extraJson on "setBlessMessage" and
 * finishes; when the switch is on, it validates the fields first.
 */
package cn.i5.bb.birthday.ui.create

import android.Manifest
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseActivity
import cn.i5.bb.birthday.constant.AppManager
import cn.i5.bb.birthday.constant.UserInfo
import cn.i5.bb.birthday.databinding.ActivityDeliveryBlessingBinding
import cn.i5.bb.birthday.ui.create.bean.BirthdayJiNianRiRequestBean
import cn.i5.bb.birthday.ui.create.bean.BlessText
import cn.i5.bb.birthday.ui.create.bean.EventRemindRequest
import cn.i5.bb.birthday.ui.create.view.BlessMessageDialog
import cn.i5.bb.birthday.utils.AppUtils
import cn.i5.bb.birthday.utils.ClickUtils
import cn.i5.bb.birthday.utils.DateUtil
import cn.i5.bb.birthday.utils.PermissionsUtils
import cn.i5.bb.birthday.utils.StringUtils
import cn.i5.bb.birthday.utils.toastOnUi
import cn.i5.bb.birthday.utils.visible
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlin.LazyThreadSafetyMode
import splitties.init.appCtx

class ToBlessingsTextActivity : BaseActivity<ActivityDeliveryBlessingBinding>() {

    /**
     * Entry being edited, read from the "birthdayInfo" extra. Its extraJson holds every setting
     * this screen saves or previews.
     */
    private var bean: BirthdayJiNianRiRequestBean? = null
    private var rightTextView: TextView? = null
    private var userInfo: UserInfo? = null
    override val binding: ActivityDeliveryBlessingBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityDeliveryBlessingBinding.inflate(layoutInflater)
    }
    /**
     * Greeting plus signature suffix, without the form of address. addAlias adds that at render
     * time, so alias edits don't need to rebuild this string.
     */
    private var blessStr = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        setTitle("自动发祝福短信")
        fitStatusBar()

        // The caller must supply this extra, because the cast is to a non-null type.
        bean = intent.getSerializableExtra("birthdayInfo") as BirthdayJiNianRiRequestBean

        userInfo = UserInfo.getInstance()
        // The logged-in nickname only pre-fills the signature field. The stored signature set
        // further down replaces it when one exists.
        if (userInfo?.isLogin == true) {
            binding.etMyAlias.setText(userInfo?.userInfo?.forceNickName ?: "")
        }

        // Only the hour and minute of this timestamp are shown, in the reminder text below.
        val time = DateUtil.string3Millis(bean?.beginTime, "yyyy-MM-dd HH:mm:ss")

        binding.tvSendBless.paint.isFakeBoldText = true

        rightTextView = findViewById<TextView>(R.id.tv_menu)
        rightTextView?.setTextColor(appCtx.getColor(R.color.color_808080))
        rightTextView?.visible()
        rightTextView?.setOnClickListener {
            if (binding.sbBless.isChecked) {
                // The fields are copied into extraJson before validation, so a rejected attempt
                // still leaves the edited values in the bean.
                bean?.extraJson?.phone = binding.etOnePhone.text.toString()
                bean?.extraJson?.appellation = binding.etOneAlias.text.toString()
                bean?.extraJson?.signature = binding.etMyAlias.text.toString()
                bean?.extraJson?.isOpen = binding.sbBless.isChecked
                if (StringUtils.isEmpty(bean?.extraJson?.phone)) {
                    toastOnUi("寿星手机号不能为空")
                    return@setOnClickListener
                } else if (bean?.extraJson?.phone!!.length < 11) {
                    toastOnUi("手机号码无效")
                    return@setOnClickListener
                } else if (StringUtils.isEmpty(bean?.extraJson?.appellation)) {
                    toastOnUi("寿星称呼不能为空")
                    return@setOnClickListener
                } else if (StringUtils.isEmpty(bean?.extraJson?.signature)) {
                    toastOnUi("署名不能为空")
                    return@setOnClickListener
                }

                LiveEventBus.get<EventRemindRequest.ExtraJson?>("setBlessMessage").post(bean?.extraJson)
                finish()
            } else {
                // With the switch off, nothing is copied or validated. Only isOpen is cleared, and
                // the existing extraJson is posted unchanged.
                bean?.extraJson?.isOpen = false
                LiveEventBus.get<EventRemindRequest.ExtraJson>("setBlessMessage").post(bean?.extraJson!!)
                finish()
            }
        }

        // With the "H:mm" pattern, a beginTime ending in 08:30:00 is shown as "8:30", with no
        // leading zero on the hour.
        binding.tvRemindTime.text =
            "祝福短信将于寿星生日当天${DateUtil.timeStampToString(time, "H:mm")}，生日贝贝免费替您发出。"
        // The switch starts from toBless and defaults to off. The details block is shown only
        // while the switch is on, and the listener below keeps that in sync.
        binding.sbBless.isChecked = bean?.toBless ?: false
        binding.llContent.visibility =
            if (binding.sbBless.isChecked) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.sbBless.setOnCheckedChangeListener { _, b ->
            AppUtils.vibrate()
            binding.llContent.visibility = if (b) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // The dialog gets the current extraJson under "message". Its result comes back through
        // observeLiveBus, not through a return value.
        ClickUtils.setClickItem(binding.llSmsBoard) {
            val fragment =
                BlessMessageDialog()
            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialogTheme)
            val bundle = Bundle()
            bundle.putSerializable("message", bean?.extraJson)
            fragment.arguments = bundle
            fragment.show((this).supportFragmentManager, BlessMessageDialog::class.simpleName)
        }

        binding.etOnePhone.setText(bean?.extraJson?.phone ?: "")
        binding.etOneAlias.setText(bean?.extraJson?.appellation ?: "")
        // A stored signature wins. If it is null, the field keeps whatever it already holds,
        // either the nickname or empty.
        binding.etMyAlias.setText(bean?.extraJson?.signature ?: binding.etMyAlias.text.toString())
        // Builds the initial preview from the stored values before any watcher fires.
        setTvBlessText(
            bean?.extraJson?.blessText ?: "",
            bean?.extraJson?.appellation ?: "",
            bean?.extraJson?.signature ?: ""
        )

        // 输入框改变
        binding.etOneAlias.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Alias edits only re-render the preview. The appellation reaches extraJson only
                // when the menu text is tapped.
                addAlias()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        // 署名改变
        binding.etMyAlias.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The signature is written into extraJson right away so that blessStr, which
                // embeds it, can be rebuilt with the new value.
                bean?.extraJson?.signature = s.toString()

                setTvBlessText(
                    bean?.extraJson?.blessText ?: "",
                    bean?.extraJson?.appellation ?: "",
                    bean?.extraJson?.signature ?: ""
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.tvContact.setOnClickListener {
            // 第一步是让用户打开手机通讯录

            // 检查是否有权限
            PermissionsUtils.getInstance().checkPermissions(
                AppManager.getAppManager().currentActivity,
                arrayOf(Manifest.permission.READ_CONTACTS),
                object : PermissionsUtils.IPermissionsResult {
                    override fun forbidPermissions() {
                        toastOnUi("forbidPermissions")
                    }

                    override fun passPermissions() {
                        // Opens the system contact picker with request code 0.
                        val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                        startActivityForResult(intent, 0)
                    }
                })
        }
    }

    // 读取联系人已经返回的数据
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any successful result is treated as a contact pick, because requestCode is not checked.
        // A cancelled pick leaves the phone field unchanged.
        if (resultCode == RESULT_OK) {
            /* 取得联系人ID号 */
            val contactData = data?.data
            // The first query turns the picked contact URI into its _ID. The phone numbers live in
            // a separate table.
            val cursor = contentResolver.query(contactData!!, null, null, null, null)
            cursor!!.moveToFirst()

            val contactIdIndex = cursor.getColumnIndex(ContactsContract.Contacts._ID)
            val contactId = cursor.getString(contactIdIndex)
            cursor.close()
            /* 通过ID号到Data表中查询该联系人对应的号码 */
            var phones: Cursor? = contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                ContactsContract.Data.CONTACT_ID + " = " + contactId, null, null
            )
            while (phones != null && phones.moveToNext()) {
                val strPhoneNumber =
                    phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                val strPhoneName =
                    phones.getString(phones.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                // Each row overwrites the field, so a contact with several numbers ends up showing
                // the last one returned.
                binding.etOnePhone.setText(StringUtils.trimTelNum(strPhoneNumber))

            }
            phones!!.close()
        }
    }

    override fun observeLiveBus() {
        super.observeLiveBus()
        // 祝福语
        LiveEventBus.get("blessMessageData", BlessText::class.java)
            .observe(this, Observer {
                val blessText = it.blessText
                val leftPosition = it.leftPosition
                val rightPosition = it.rightPosition

                // The signature is refreshed from its field before the chosen greeting is applied,
                // so the preview shows the current signature.
                bean?.extraJson?.signature = binding.etMyAlias.text.toString()
                // The chained setters store the greeting and its left and right positions. Their
                // result supplies the values used for the preview below.
                val extraJson = bean?.extraJson?.setBlessText(blessText)?.setLeftPosition(leftPosition)
                    ?.setRightPosition(rightPosition)

                setTvBlessText(
                    extraJson?.blessText ?: "",
                    extraJson?.appellation ?: "",
                    extraJson?.signature ?: ""
                )

            })
    }

    /**
     * For example, greeting "Happy birthday" and signature "Li" give "Happy birthday  —— Li". An
     * empty signature gives "Happy birthday" followed by two spaces. The appellation argument is
     * not used in the string.
     */
    private fun setTvBlessText(blessText: String, appellation: String, signature: String) {
        blessStr = "$blessText  ${if (signature.isNotEmpty()) "—— $signature" else ""}"
        addAlias()
    }

    /**
     * Reads the alias straight from its field rather than from extraJson. For example, alias "Mom"
     * gives "Mom，" followed by blessStr, joined with a full-width comma, and an empty alias shows
     * blessStr alone.
     */
    private fun addAlias() {
        binding.tvMessageBoard.text =
            if (binding.etOneAlias.text.toString().isEmpty()) {
                "$blessStr"
            } else {
                "${binding.etOneAlias.text}，$blessStr"
            }
    }
}
