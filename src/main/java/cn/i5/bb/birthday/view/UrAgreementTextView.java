/*
 * showAgreement rebuilds the whole spanned text from the checked flag each time: an image span for
 * the mark, one clickable span over the mark and hint, and one for each link. LinkMovementMethod
 * routes taps on the text to those spans. AgreementSpan.onClick flips the flag and rebuilds the
 * text only for the hint span, then reports to the listener.
 */
package cn.i5.bb.birthday.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The agreement line under a login form: a round check mark with "我已阅读并同意", then the two
 * links 《用户协议》 and 《隐私政策》. Tapping the check mark or its words turns agreement on or off
 * and reports tag {@link #TAG_HINT}; tapping a link reports tag {@link #TAG_LINK} with the link's
 * words as content. Agreement starts off.
 */
public class UrAgreementTextView extends AppCompatTextView {

    public static final String TAG_HINT = "AgreementHintTag";
    public static final String TAG_LINK = "AgreementLinkTag";

    private static final String HINT = "我已阅读并同意";
    private static final String USER_AGREEMENT = "《用户协议》";
    private static final String PRIVACY_POLICY = "《隐私政策》";
    private static final int LINK_COLOR = Color.parseColor("#FF7000");

    public interface OnAgreementClickListener {
        void onClick(String tag, String content, boolean checked);
    }

    private OnAgreementClickListener listener;
    /**
     * Read by showAgreement to pick the mark's look, and passed to the listener on every click.
     */
    private boolean checked = false;

    public UrAgreementTextView(Context context) {
        this(context, null);
    }

    public UrAgreementTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
        // Stops LinkMovementMethod from painting a highlight behind the tapped span.
        setHighlightColor(Color.TRANSPARENT);
        showAgreement();
    }

    public void setAgreementClickListener(OnAgreementClickListener listener) {
        this.listener = listener;
    }

    private void showAgreement() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // This space is the character that the image span below draws as the mark.
        builder.append(" ");
        // The mark is a circle as large as the text size in pixels; the unchecked ring's stroke is
        // a twelfth of that, at least 1 pixel, so 36-pixel text gives a 3-pixel ring.
        int size = (int) getTextSize();
        GradientDrawable mark = new GradientDrawable();
        mark.setShape(GradientDrawable.OVAL);
        if (checked) {
            mark.setColor(LINK_COLOR);
        } else {
            mark.setColor(Color.TRANSPARENT);
            mark.setStroke(Math.max(1, size / 12), Color.GRAY);
        }
        mark.setBounds(0, 0, size, size);
        builder.setSpan(new ImageSpan(mark, DynamicDrawableSpan.ALIGN_BOTTOM), 0, 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(" ").append(HINT);
        // The hint span starts at 0, so it covers the mark as well as the words, and a tap on
        // either one toggles.
        builder.setSpan(new AgreementSpan(TAG_HINT, HINT, false), 0, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        appendLink(builder, USER_AGREEMENT);
        builder.append("和");
        appendLink(builder, PRIVACY_POLICY);
        setText(builder);
    }

    private void appendLink(SpannableStringBuilder builder, String words) {
        int start = builder.length();
        builder.append(words);
        builder.setSpan(new AgreementSpan(TAG_LINK, words, true), start, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private class AgreementSpan extends ClickableSpan {
        private final String tag;
        private final String content;
        private final boolean link;

        AgreementSpan(String tag, String content, boolean link) {
            this.tag = tag;
            this.content = content;
            this.link = link;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // Only the hint span toggles. Because the flag flips before the listener is called,
            // the listener receives the new value.
            if (!link) {
                checked = !checked;
                showAgreement();
            }
            if (listener != null) {
                listener.onClick(tag, content, checked);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // The hint keeps the view's current text colour, so only the links take the link
            // colour, and no span is underlined.
            ds.setColor(link ? LINK_COLOR : getCurrentTextColor());
            ds.setUnderlineText(false);
        }
    }
}
