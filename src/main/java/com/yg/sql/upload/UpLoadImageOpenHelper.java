/*
 * Opens the database through DevOpenHelper with the default cursor factory and, when the stored
 * schema version is below the current one, migrates the UpLoadImage table with MigrationHelper
 * instead of recreating it.
 */
package com.yg.sql.upload;

import android.content.Context;

import com.yg.sql.dao.DaoMaster;
import com.yg.sql.dao.UpLoadImageDao;

import org.greenrobot.greendao.database.Database;

public class UpLoadImageOpenHelper extends DaoMaster.DevOpenHelper {


    public UpLoadImageOpenHelper(Context context, String dbName) {
        super(context, dbName, null);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        long t1 = System.currentTimeMillis();
        // Only an increase migrates; an equal or lower old version leaves the table as it is.
        if (oldVersion < newVersion) {
            // schema version changed: migrate the UpLoadImage table
            MigrationHelper.getInstance().migrate(db, UpLoadImageDao.class);
        }
    }
}
