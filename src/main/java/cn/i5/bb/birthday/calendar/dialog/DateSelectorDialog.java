/*
 * Adds nothing of its own: it passes the context, config and listener straight through to
 * SelectedAnniversaryDateSelectorDialog and inherits its behaviour unchanged.
 */
package cn.i5.bb.birthday.calendar.dialog;

import android.content.Context;

import cn.i5.bb.birthday.calendar.dialog.config.LunnarSolarConfig;
import cn.i5.bb.birthday.calendar.dialog.interfaces.OnLunarDateSetListener;

public class DateSelectorDialog extends SelectedAnniversaryDateSelectorDialog {
    public DateSelectorDialog(Context context, LunnarSolarConfig config, OnLunarDateSetListener listener) {
        super(context, config, listener);
    }
}
