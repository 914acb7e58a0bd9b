/*
 * A process-wide singleton that opens UpLoadImage.db once, keeps a single DaoSession and records
 * pictures by their CONTENT value with an uploaded flag. Writes are queued on a single-thread
 * executor, so they run one at a time in the order submitted and off the caller's thread. Reads
 * run immediately on the caller's thread, so a read right after addImage or addUploaded may not
 * yet see the queued row.
 */
package com.yg.sql.upload;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.yg.sql.dao.DaoMaster;
import com.yg.sql.dao.DaoSession;
import com.yg.sql.dao.UpLoadImageDao;
import com.yg.sql.db.UpLoadImage;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UpLoadImageManager {

    /**
     * volatile lets the unsynchronized first check in getInstance see a fully built instance.
     */
    private static volatile UpLoadImageManager instance = null;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private SQLiteDatabase database;
    private UpLoadImageOpenHelper helper;
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    private UpLoadImageManager(Application context) {
        // Opening here runs onCreate or onUpgrade before any session is handed out.
        helper = new UpLoadImageOpenHelper(context, "UpLoadImage.db");
        // A database that cannot be opened fails here, in getInstance, instead of in every later call.
        if (database == null || !database.isOpen()) {
            database = helper.getWritableDatabase();
        }
        daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();
    }

    /**
     * The context is used only by the call that creates the instance; later calls ignore it.
     */
    public static UpLoadImageManager getInstance(Application context) {
        if (instance == null) {
            synchronized (UpLoadImageManager.class) {
                if (instance == null) {
                    instance = new UpLoadImageManager(context);
                }
            }
        }
        return instance;
    }

    private void insertUploaded(String content) {
        try {
            // The replacing row holds only content and the flag, so uuid, lat, lon and the ex
            // columns of an earlier row for this content become NULL.
            UpLoadImage update = new UpLoadImage();
            update.setContent(content);
            update.setUpload(true);
            // CONTENT is uniquely indexed: the picture's row is replaced. Any exception here is only
            // printed, so the caller never learns of a failed write.
            daoSession.getUpLoadImageDao().insertOrReplace(update);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty or null lat and lon are left unset and stored as NULL. A row already present for this
     * content is replaced whole, so its uploaded flag is taken from the new entity rather than
     * kept.
     */
    private void insertImage(String content, String uuid, String lat, String lon, long time) {
        try {
            UpLoadImage update = new UpLoadImage();
            update.setContent(content);
            update.setUuid(uuid);
            if (!TextUtils.isEmpty(lat)) {
                update.setLat(lat);
            }
            if (!TextUtils.isEmpty(lon)) {
                update.setLon(lon);
            }
            update.setTime(time);
            daoSession.getUpLoadImageDao().insertOrReplace(update);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<UpLoadImage> getUploadedImages() {
        // Runs synchronously on the caller's thread, not through the executor.
        List<UpLoadImage> list = daoSession.getUpLoadImageDao()
                .queryBuilder().where(UpLoadImageDao.Properties.Upload.eq(Boolean.TRUE)).list();
        return list;
    }

    public List<UpLoadImage> getPendingImages() {
        // Rows with UPLOAD 0, i.e. those written by addImage and not yet replaced by addUploaded.
        List<UpLoadImage> list = daoSession.getUpLoadImageDao()
                .queryBuilder().where(UpLoadImageDao.Properties.Upload.eq(Boolean.FALSE)).list();
        return list;
    }

    /**
     * synchronized guards only the submission; the write itself runs later on the executor thread.
     */
    public synchronized void addUploaded(String content) {
        executor.execute(() -> {
            insertUploaded(content);
        });
    }

    public synchronized void addImage(String content, String uuid, String lat, String lon, long time) {
        executor.execute(() -> {
            insertImage(content, uuid, lat, lon, time);
        });
    }

    public boolean isUploaded(String content) {
        UpLoadImage upLoadImage;
        upLoadImage = (UpLoadImage) daoSession.queryBuilder(UpLoadImage.class)
                .where(UpLoadImageDao.Properties.Content.eq(content)).build().unique();
        if (upLoadImage != null) {
            return upLoadImage.getUpload();
        } else {
            return false;
        }

    }
}
