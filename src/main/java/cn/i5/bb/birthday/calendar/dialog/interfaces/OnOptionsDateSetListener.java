/*
 * Callback receiving the selected date as a list of integers.
 */
package cn.i5.bb.birthday.calendar.dialog.interfaces;

import java.util.List;

public interface OnOptionsDateSetListener {
    void onDateSet(List<Integer> selectedDateInfo);
}
