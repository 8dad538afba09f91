package com.mg.pptzj.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.mg.app.Host;
import com.mg.history.db.dao.FavoriteRecordsDao;
import com.mg.history.db.dao.HistoryRecordsDao;
import com.mg.history.db.dao.RecordEntities.FavoriteRecordsEntity;
import com.mg.pptzj.network.bean.FavoriteRecords;
import com.mg.pptzj.network.bean.HistoryRecords;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** The history and favourites DAOs that AppDatabase hands out store records and read them back. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    @Before
    public void start() {
        Host.prepare();
    }

    /** ResultShowActivity saves a text only while countByRecord finds none like it. */
    @Test
    public void historyRecordIsCountedReadAndDeleted() throws Exception {
        HistoryRecordsDao dao = AppDatabase.getInstance().historyRecordsDao();
        HistoryRecords record = new HistoryRecords();
        record.record = "history " + System.nanoTime();
        assertEquals(0, (int) dao.countByRecord(record.record).get(5, TimeUnit.SECONDS));

        long id = dao.insert(record).get(5, TimeUnit.SECONDS);
        assertTrue(id > 0);
        assertEquals(1, (int) dao.countByRecord(record.record).get(5, TimeUnit.SECONDS));
        FavoriteRecordsEntity stored = read(dao.getById(id));
        assertEquals(record.record, stored.record);
        assertEquals(record.timeStamp, stored.timeStamp);

        assertEquals(1, (int) dao.deleteById(id).get(5, TimeUnit.SECONDS));
        assertEquals(0, (int) dao.countByRecord(record.record).get(5, TimeUnit.SECONDS));
    }

    @Test
    public void favouritesPageNewestFirstAndClear() throws Exception {
        FavoriteRecordsDao dao = AppDatabase.getInstance().favoriteRecordsDao();
        dao.deleteAll().get(5, TimeUnit.SECONDS);
        FavoriteRecords older = new FavoriteRecords();
        older.record = "older";
        older.timeStamp = 1000L;
        FavoriteRecords newer = new FavoriteRecords();
        newer.record = "newer";
        newer.timeStamp = 2000L;
        dao.insert(older).get(5, TimeUnit.SECONDS);
        dao.insert(newer).get(5, TimeUnit.SECONDS);

        assertEquals("newer", read(dao.getLatest(1)).get(0).record);
        // "limit ?, ?" takes the offset first: from the second newest row on.
        List<FavoriteRecordsEntity> secondPage = read(dao.getRecordsPage(1, 5));
        assertEquals(1, secondPage.size());
        assertEquals("older", secondPage.get(0).record);

        assertEquals(2, (int) dao.deleteAll().get(5, TimeUnit.SECONDS));
        assertTrue(read(dao.getAll()).isEmpty());
    }

    /** The first value the LiveData delivers on the main thread. */
    private static <T> T read(LiveData<T> data) throws InterruptedException {
        Object[] holder = {null};
        boolean[] delivered = {false};
        Observer<T> observer = value -> {
            holder[0] = value;
            delivered[0] = true;
        };
        data.observeForever(observer);
        for (int i = 0; i < 100 && !delivered[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!delivered[0]) {
                Thread.sleep(50);
            }
        }
        data.removeObserver(observer);
        assertTrue("no value delivered", delivered[0]);
        @SuppressWarnings("unchecked")
        T value = (T) holder[0];
        return value;
    }
}
