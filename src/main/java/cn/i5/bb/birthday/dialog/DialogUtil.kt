/*
 * Builds and shows app dialogs with plain Android Dialog objects: a centered privacy-consent
 * prompt with two tappable links, bottom-anchored confirm/cancel prompts, an account
 * deregistration prompt and a single-line edit prompt. Each method inflates a layout, fills its
 * views, wires the buttons to dismiss the dialog and then call the caller's listener, and calls
 * show(). Only after show() does it adjust the dialog window's gravity, padding, width and margin.
 * The privacy dialog places its links at character ranges derived from the shared mutable offset
 * field, so changing offset shifts both links at once.
 */
package cn.i5.bb.birthday.dialog

import android.app.Dialog
import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseWebActivity
import cn.i5.bb.birthday.http.RetrofitManager
import cn.i5.bb.birthday.utils.dpToPx
import splitties.init.appCtx

/**
 * Holds no instance state; all behavior is in the companion object, so callers use
 * DialogUtil.showXxx(...) without creating an instance.
 */
class DialogUtil {

    companion object {

        /**
         * Returns the already-shown dialog. Agreeing or exiting both dismiss it before the
         * matching listener runs, and either listener may be null.
         */
        fun showUserPrivacyTips(context: Context, listenerYes: DialogInterface.OnClickYesListener?, listenerNo: DialogInterface.OnClickNoListener?): Dialog {
            val dialog = Dialog(context, R.style.Dialog_NoTitle_NoAnim)
            // Not cancelable, so the back key cannot close it; together with
            // setCanceledOnTouchOutside(false) below, the dialog closes only through its two
            // buttons.
            dialog.setCancelable(false)
            val contentView = View.inflate(context, R.layout.dialog_user_privacy_tips, null)
            val txtDescription:TextView= contentView.findViewById(R.id.txt_description)
            val txtDescription1:TextView= contentView.findViewById(R.id.txt_description_1)
            val txtDescription2:TextView= contentView.findViewById(R.id.txt_description_2)
            val txtDescription3:TextView= contentView.findViewById(R.id.txt_description_3)
            val txtTitle:TextView= contentView.findViewById(R.id.txt_title)

            txtTitle.text = context.resources.getString(R.string.user_privacy_title_local)
            //本地版本 隐藏相关描述
            txtDescription.visibility=View.GONE
            // Only txtDescription is hidden and txtDescription2/3 are forced visible;
            // txtDescription1 keeps whatever visibility the layout gives it.
            txtDescription2.visibility=View.VISIBLE
            txtDescription3.visibility=View.VISIBLE


            val mSpannableStringBuilder = SpannableStringBuilder(context.resources.getString(R.string.user_privacy_local_2))
            // One ForegroundColorSpan instance is attached twice below. Calling setSpan again with
            // a span object already attached moves it, so this span ends up covering only the
            // second range. The first range gets its color from the ClickableSpan's
            // updateDrawState instead. With offset = 16 the ranges are [38, 44) and [45, 50).
            val clickableMessage1 = ForegroundColorSpan(context.resources.getColor(R.color.color_ff7000))
            //点击可跳转隐私政策和用户协议
            mSpannableStringBuilder.setSpan(clickableMessage1, offset + 22, offset + 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Opens the privacy-policy web page for characters [offset+22, offset+28). The ranges
            // assume the string resource is long enough; setSpan throws IndexOutOfBoundsException
            // if an end index passes the text length.
            mSpannableStringBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    BaseWebActivity.start(context, RetrofitManager.USER_PRIVACY,"隐私政策")
                }

                // Draws the link text in the same color as the foreground span and turns off the
                // default link underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = context.resources.getColor(R.color.color_ff7000)
                    ds.isUnderlineText = false
                }
            }, offset + 22, offset + 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            mSpannableStringBuilder.setSpan(clickableMessage1, offset + 29, offset + 34, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Second link, covering [offset+29, offset+34), which opens the user-agreement page.
            // It starts one character after the first link ends.
            mSpannableStringBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    BaseWebActivity.start(context, RetrofitManager.USER_YHXY,"用户协议")
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = context.resources.getColor(R.color.color_ff7000)
                    ds.isUnderlineText = false
                }
            }, offset + 29, offset + 34, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            //设置超链接可点击
            txtDescription2.movementMethod = LinkMovementMethod.getInstance()
            // LinkMovementMethod is set first; without it the TextView would not route taps to the
            // ClickableSpans and onClick would never fire.
            txtDescription2.setText(mSpannableStringBuilder)
            //去掉高亮
            txtDescription2.setHighlightColor(context.resources.getColor(R.color.transparent))


            // Both buttons dismiss before calling back, so the dialog is already closing even if
            // the listener throws or shows another dialog.
            contentView.findViewById<View>(R.id.btn_sure).setOnClickListener {
                dialog.dismiss()
                listenerYes?.onClickYes()
            }
            contentView.findViewById<View>(R.id.btn_exit).setOnClickListener {
                dialog.dismiss()
                listenerNo?.onClickNo()
            }
            dialog.setContentView(contentView)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
            val win = dialog.window
            // dialog.window is nullable in Kotlin; the !! throws NullPointerException if no window
            // exists. Layout changes are made after show() so they apply to the live window.
            win!!.setGravity(Gravity.CENTER)
            win.decorView.setPadding(0, 0, 0, 0)
            val lp = win.attributes
            // Fixed width of dpToPx(300) pixels, centered; the height follows the content.
            lp.width = dpToPx(300)
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            win.attributes = lp
            return dialog

        }

        /**
         * Shared by every caller. It is read each time showUserPrivacyTips runs, so a new value
         * changes both link ranges on the next call only.
         */
        var offset = 16


        /**
         * 显示选择对话框 => 底部
         */
        fun showYesOrNoDialog(context: Context, content: String, listenerYes: DialogInterface.OnClickYesListener?
                              , rightText: String, leftText: String): Dialog {
            // Bottom-sheet-style confirm dialog in which the caller supplies both button labels;
            // cancel only dismisses and has no callback.
            val dialog = Dialog(context, R.style.Dialog_NoTitle_NoAnim)
            val contentView = View.inflate(context, R.layout.dialog_yes_or_no, null)
            val txtContent = contentView.findViewById<TextView>(R.id.tv_content)
            val llSure = contentView.findViewById<LinearLayout>(R.id.ll_sure)
            val llCancel = contentView.findViewById<LinearLayout>(R.id.ll_cancel)
            val tvSure = contentView.findViewById<TextView>(R.id.tv_sure)
            val tvCancel = contentView.findViewById<TextView>(R.id.tv_cancel)
            // rightText labels the confirm button (tv_sure) and leftText the cancel button
            // (tv_cancel), whatever their on-screen order.
            tvSure.text = rightText
            tvCancel.text = leftText
            llSure.setOnClickListener {
                dialog.dismiss()
                listenerYes?.onClickYes()
            }
            llCancel.setOnClickListener {
                dialog.dismiss()
            }
            txtContent.text = content
            dialog.setContentView(contentView)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()

            val win = dialog.window
            win!!.setGravity(Gravity.BOTTOM)
            win.decorView.setPadding(0, 0, 0, 0)
            val lp = win.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            // horizontalMargin is a fraction of screen width, not pixels. For example, if
            // dpToPx(16) gives 48 on a 1080-pixel-wide screen, the margin is 48/1080 ≈ 0.044,
            // which insets the full-width window on both sides.
            lp.horizontalMargin = dpToPx(16).toFloat() / win.context.resources.displayMetrics.widthPixels
            win.attributes = lp
            return dialog
        }

        /**
         * 显示选择对话框 => 底部
         */
        fun showYesOrNoDialog(context: Context, content: String, listenerYes: DialogInterface.OnClickYesListener?): Dialog {
            // Same as the overload above, but it keeps the button labels defined in
            // dialog_yes_or_no.
            val dialog = Dialog(context, R.style.Dialog_NoTitle_NoAnim)
            val contentView = View.inflate(context, R.layout.dialog_yes_or_no, null)
            val txtContent = contentView.findViewById<TextView>(R.id.tv_content)
            val llSure = contentView.findViewById<LinearLayout>(R.id.ll_sure)
            val llCancel = contentView.findViewById<LinearLayout>(R.id.ll_cancel)
            llSure.setOnClickListener {
                dialog.dismiss()
                listenerYes?.onClickYes()
            }
            llCancel.setOnClickListener {
                dialog.dismiss()
            }
            txtContent.text = content
            dialog.setContentView(contentView)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()

            val win = dialog.window
            win!!.setGravity(Gravity.BOTTOM)
            win.decorView.setPadding(0, 0, 0, 0)
            val lp = win.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.horizontalMargin = dpToPx(16).toFloat() / win.context.resources.displayMetrics.widthPixels
            win.attributes = lp
            return dialog
        }

        /**
         * 注销对话框
         */
        fun showUnRegisterDialog(context: Context, listenerYes: DialogInterface.OnClickYesListener?): Dialog {
            // Reuses the yes/no layout and restyles the confirm button. Text and colors come from
            // appCtx rather than the passed context, while inflation uses the passed context.
            val dialog = Dialog(context, R.style.Dialog_NoTitle_NoAnim)
            val contentView = View.inflate(context, R.layout.dialog_yes_or_no, null)
            val txtContent = contentView.findViewById<TextView>(R.id.tv_content)
            val llSure = contentView.findViewById<LinearLayout>(R.id.ll_sure)
            val llCancel = contentView.findViewById<LinearLayout>(R.id.ll_cancel)
            val tvSure = contentView.findViewById<TextView>(R.id.tv_sure)
            val tvCancel = contentView.findViewById<TextView>(R.id.tv_cancel)
            // White text on a red rounded background marks the confirm button as the destructive
            // choice.
            tvSure.setTextColor(appCtx.getColor(R.color.white))
            llSure.setBackgroundResource(R.drawable.shape_round_red)
            //设置注销的提示
            txtContent.text = Html.fromHtml(appCtx.getString(R.string.un_register_text))
            // These labels override the layout's defaults for this dialog only.
            tvSure.text = "注销"
            tvCancel.text = "取消"
            llSure.setOnClickListener {
                dialog.dismiss()
                listenerYes?.onClickYes()
            }
            llCancel.setOnClickListener {
                dialog.dismiss()
            }
            dialog.setContentView(contentView)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()

            val win = dialog.window
            win!!.setGravity(Gravity.BOTTOM)
            win.decorView.setPadding(0, 0, 0, 0)
            val lp = win.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.horizontalMargin = dpToPx(16).toFloat() / win.context.resources.displayMetrics.widthPixels
            win.attributes = lp
            return dialog
        }


        /**
         * 显示修改单行的对话框 => 底部
         */
        fun showChangeSingleLineDialog(context: Context, title: String
                                       , showContent: String, hintContent: String, listenerYes: DialogInterface.OnClickYesContentListener?): Dialog {
            // Edit dialog: the field is pre-filled with showContent, and hintContent shows only
            // when the field is empty.
            val dialog = Dialog(context, R.style.Dialog_NoTitle_NoAnim)
            val contentView = View.inflate(context, R.layout.dialog_change_single_line, null)
            val txtContent = contentView.findViewById<TextView>(R.id.tv_content)
            val etInput = contentView.findViewById<TextView>(R.id.et_input)
            val llSure = contentView.findViewById<LinearLayout>(R.id.ll_sure)
            val llCancel = contentView.findViewById<LinearLayout>(R.id.ll_cancel)
            etInput.hint = hintContent
            // The pre-filled text is set after the hint, so the hint stays hidden until the user
            // clears the field.
            etInput.text = showContent
            txtContent.text = title
            // Unlike the other dialogs, the listener runs before dismiss and receives the field's
            // current text. This may be an empty string, which is passed on unchanged.
            llSure.setOnClickListener {
                listenerYes?.onClickYes(etInput.text.toString())
                dialog.dismiss()
            }
            llCancel.setOnClickListener {
                dialog.dismiss()
            }
            dialog.setContentView(contentView)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()

            val win = dialog.window
            // Uses the same bottom placement, full width and 16 dp side inset as the yes/no
            // dialogs, so these prompts line up with each other.
            win!!.setGravity(Gravity.BOTTOM)
            win.decorView.setPadding(0, 0, 0, 0)
            val lp = win.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.horizontalMargin = dpToPx(16).toFloat() / win.context.resources.displayMetrics.widthPixels
            win.attributes = lp
            return dialog
        }
    }
}
