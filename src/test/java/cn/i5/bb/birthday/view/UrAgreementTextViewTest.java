/*
 * Robolectric test that taps the clickable spans in UrAgreementTextView's text and records what
 * its agreement listener receives. tap finds the first place the words occur and acts on the span
 * over its first character. Tapping the hint twice flips checked to true, then false. The two
 * links tapped in between pass their own words as content and leave checked alone.
 */
package cn.i5.bb.birthday.view;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ClickableSpan;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UrAgreementTextViewTest {

    /** Taps the span that covers the first occurrence of words. */
    private static void tap(UrAgreementTextView view, String words) {
        Spanned text = (Spanned) view.getText();
        int at = text.toString().indexOf(words);
        ClickableSpan[] spans = text.getSpans(at, at + 1, ClickableSpan.class);
        // More than one span over that character fails the test, so the hint and links must not
        // overlap.
        assertEquals(1, spans.length);
        spans[0].onClick(view);
    }

    @Test
    public void theCheckMarkTogglesAgreementAndTheLinksLeaveItAlone() {
        UrAgreementTextView view = new UrAgreementTextView(RuntimeEnvironment.getApplication());
        List<String> calls = new ArrayList<>();
        // LoginActivity's listener: the hint tag sets isAgreePrivacy, other tags open a page.
        view.setAgreementClickListener((tag, content, checked) ->
                calls.add((tag.contains("AgreementHintTag") ? "agree=" + checked : "open " + content)));

        tap(view, "我已阅读并同意");
        tap(view, "《用户协议》");
        tap(view, "《隐私政策》");
        tap(view, "我已阅读并同意");

        assertEquals(List.of("agree=true", "open 《用户协议》", "open 《隐私政策》", "agree=false"), calls);
    }
}
