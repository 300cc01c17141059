/*
 * Counts down on a TextView. Each tick makes it unclickable and grey and shows the remaining whole
 * seconds; when the count ends it is re-enabled with reset text and a darker colour. setView must
 * be called before start, because both callbacks use the view and the format string it loads.
 */
package cn.i5.bb.birthday.view;

import android.os.CountDownTimer;
import android.widget.TextView;

import cn.i5.bb.birthday.R;

public class SendCodeTimer extends CountDownTimer {

    private TextView sendCodeBtn;
    private String mWaitingChar;

    public SendCodeTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setView(TextView sendCodeBtn) {
        this.sendCodeBtn = sendCodeBtn;
        this.mWaitingChar = sendCodeBtn.getContext().getString(R.string.send_code_again);
    }

    /**
     * Stops the countdown without finishing it: the button keeps its last text.
     */
    public void stop() {
        cancel();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        sendCodeBtn.setClickable(false);
        // Seconds are truncated, so 59,800 ms left shows 59. The string resource must take one
        // integer argument.
        int time = (int) (millisUntilFinished / 1000);
        sendCodeBtn.setText(String.format(mWaitingChar, time));
        sendCodeBtn.setTextColor(sendCodeBtn.getContext().getResources().getColor(R.color.color_A0A0A0));
    }

    @Override
    public void onFinish() {
        sendCodeBtn.setClickable(true);
        sendCodeBtn.setEnabled(true);
        sendCodeBtn.setText(R.string.send_code_reset);
        sendCodeBtn.setTextColor(sendCodeBtn.getContext().getResources().getColor(R.color.color_666666));
    }
}
