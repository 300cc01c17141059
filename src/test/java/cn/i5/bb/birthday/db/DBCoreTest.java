/*
 * Checks DBCore's message store against the server that AppHost seeds. Two messages are seeded and
 * a sync downloads them; the test waits on conditions because the download runs off the test
 * thread. It then checks the stored max id, and that a second sync adds nothing. Finally it checks
 * that marking one message read lowers the unread count and lists the unread one first, and that
 * deleting the other leaves a single row.
 */
package cn.i5.bb.birthday.db;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.LocalDate;
import java.util.List;

import cn.i5.bb.birthday.AppHost;
import cn.i5.bb.birthday.ui.message.bean.RemindNews;
import cn.i5.bb.birthday.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Rules of the message store: sync after the stored max id, unread count, unread first, soft delete. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DBCoreTest {
    @Test
    public void syncCountsUnreadListsThemFirstAndDeletesSoftly() throws Exception {
        AppHost.agreed(0);
        // A date twenty years back at a fixed time, formatted as yyyy-MM-dd HH:mm:ss, is used as
        // each seeded message's time.
        String today = LocalDate.now().minusYears(20) + " 08:00:00";
        AppHost.seed(1, "甲", today);
        AppHost.seed(2, "乙", today);
        DBCore db = DBCore.Companion.getInstance();
        db.startDownloadNewsList();
        // The count is polled with a 5000 ms limit, since the sync finishes asynchronously.
        assertTrue(AppHost.until(() -> db.queryAllUnReadCount() == 2, 5000));
        List<RemindNews> rows = db.queryNewListByType(RemindNews.class, 0, 0);
        // The later-seeded message 乙 is expected first.
        assertEquals("乙", rows.get(0).title);
        // the max id is stored once the page is saved
        String maxId = String.valueOf(rows.get(0).detailId);
        // The max id reaches preferences asynchronously, so it is polled as well.
        assertTrue(AppHost.until(() -> maxId.equals(SPUtils.getInstance().getString("news_max_id0")), 5000));

        // a second sync starts after the stored max id: nothing comes twice
        birthdayserver.BirthdayServer server = AppHost.server();
        int calls = server.calls("message/get");
        db.startDownloadNewsList();
        assertTrue(AppHost.until(() -> server.calls("message/get") > calls, 5000));
        // The call being made does not mean its response is stored, so a short idle lets any save
        // finish before counting.
        AppHost.idle(200);
        assertEquals(2, db.queryNewListByType(RemindNews.class, 0, 0).size());

        // Status 1 marks 乙 read; afterwards one message stays unread and the unread 甲 is listed
        // first.
        db.updateMessageStatusById(rows.get(0).detailId, 1);
        assertEquals(1, db.queryAllUnReadCount());
        rows = db.queryNewListByType(RemindNews.class, 0, 0);
        assertEquals("甲", rows.get(0).title);
        assertEquals(0, rows.get(0).readStatus);

        // Deleting 甲 takes it out of both the list and the unread count, leaving the read 乙.
        db.deleteNewsById(String.valueOf(rows.get(0).detailId), 1);
        assertEquals(0, db.queryAllUnReadCount());
        rows = db.queryNewListByType(RemindNews.class, 0, 0);
        assertEquals(1, rows.size());
        assertEquals("乙", rows.get(0).title);
    }
}
