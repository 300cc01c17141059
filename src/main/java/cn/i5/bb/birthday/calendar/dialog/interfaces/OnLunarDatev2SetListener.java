/*
 * Single-method callback passing the picked date with lunar and year flags.
 */
package cn.i5.bb.birthday.calendar.dialog.interfaces;

import java.util.Date;

public interface OnLunarDatev2SetListener {

    void onDateSet(Date date, boolean selectedlunnar, boolean selectedYear);

}
