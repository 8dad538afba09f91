package com.mg.pptzj.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mg.app.Host;
import com.mg.pptzj.network.bean.WorksFileBean;
import com.mg.pptzj.utils.FileUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The works-file store as FormatConversionActivity uses it: an imported file is stored, found by
 * its file id to record the upload, then found by name and renamed to the result in its own row.
 */
@RunWith(RobolectricTestRunner.class)
public class WorksFileStoreTest {

    @Before
    public void start() {
        Host.prepare();
    }

    @Test
    public void importedFileIsUpdatedThenRenamedInPlace() {
        WorksFileBeanDao dao = DatabaseHelper.getDaoSession().getWorksFileBeanDao();
        String name = "report" + System.nanoTime() + ".pdf";
        WorksFileBean imported = FileUtil.saveImportFile("/sdcard/Download/" + name, name);
        imported.setFileSize(1234L);
        dao.insertOrReplace(imported);

        WorksFileBean byId = dao.queryBuilder().where(WorksFileBeanDao.Properties.FileId.eq(imported.getFileId())).unique();
        assertEquals(name, byId.getFileTitle());
        assertEquals(1234L, byId.getFileSize());
        byId.setOssUrl("https://oss.example/" + name);
        byId.setFileSwitchResult(2);
        dao.update(byId);

        WorksFileBean byName = dao.queryBuilder().where(WorksFileBeanDao.Properties.FileName.eq(name)).unique();
        assertEquals(byId.getId(), byName.getId());
        assertEquals("https://oss.example/" + name, byName.getOssUrl());
        assertEquals(2, byName.getFileSwitchResult());

        String result = name.replace(".pdf", ".docx");
        byName.setFileName(result);
        byName.setFileTitle(result);
        dao.insertOrReplace(byName);
        assertNull(dao.queryBuilder().where(WorksFileBeanDao.Properties.FileName.eq(name)).unique());
        WorksFileBean renamed = dao.queryBuilder().where(WorksFileBeanDao.Properties.FileId.eq(imported.getFileId())).unique();
        assertEquals(byId.getId(), renamed.getId());
        assertEquals(result, renamed.getFileTitle());
    }
}
