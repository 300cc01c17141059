/*
 * Checks two conversions in the create-form data layer through plain calls with no screens. One
 * turns a pre-remind string into display text; the other turns an edited event's stored request
 * back into a form bean.
 */
package cn.i5.bb.birthday.ui.create.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataParseTest {
    @Test
    public void preRemindTextSortsOffsetsAndAddsTheEveningBefore() {
        // The expected text lists the entries in a different order from the input, with the x`
        // entry last as the evening-before time.
        assertEquals("前2天，1天，30分钟，生日前一天晚上20:00",
                DataParse.getPreRemindText("1.30,3.2,3.1,x`20.00", 1));
        assertEquals("纪念日前一天晚上9:00", DataParse.getPreRemindText("x`9.00", 2));
        assertEquals("无", DataParse.getPreRemindText("", 1));
    }

    @Test
    public void anEditedEventKeepsItsSuperBell() {
        cn.i5.bb.birthday.ui.create.bean.BirthdayJiNianRiRequestBean stored = new cn.i5.bb.birthday.ui.create.bean.BirthdayJiNianRiRequestBean();
        stored.beginTime = "1700000000000";
        stored.extraJson = new cn.i5.bb.birthday.ui.create.bean.EventRemindRequest.ExtraJson();
        stored.superBell = 1;
        assertEquals(1, DataParseKotlin.Companion.createBirthdayBean(stored).superBell);
    }
}
