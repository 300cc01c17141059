package cn.i5.bb.birthday.calendar;

import android.content.Context;
import android.util.AttributeSet;

/** The switch of the settings rows and date dialogs: com.kyleduo.switchbutton's. */
public class SwitchButton extends com.kyleduo.switchbutton.SwitchButton {

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
