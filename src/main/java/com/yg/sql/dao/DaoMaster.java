/*
 * The greenDAO schema entry point for one table: it registers UpLoadImageDao's configuration,
 * creates or drops that table, and hands out DaoSessions that share its configuration map.
 * OpenHelper creates the table on a new database at schema version 20210924, and DevOpenHelper
 * adds nothing to it.
 */
package com.yg.sql.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Must match the version passed in OpenHelper. Raising both sends existing databases to
        // UpLoadImageOpenHelper.onUpgrade, which migrates when the old version is lower.
        super(db, 20210924);
        // Builds the configuration DaoSession clones; without it that lookup returns null and
        // every new session fails.
        registerDaoClass(UpLoadImageDao.class);
    }

    public static void createAllTables(Database db, boolean ifNotExists) {
        UpLoadImageDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        UpLoadImageDao.dropTable(db, ifExists);
    }

    public DaoSession newSession() {
        // Session scope makes repeated loads of the same entity within one session return the same
        // object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Must equal the version in DaoMaster's constructor.
            super(context, name, factory, 20210924);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 20210924");
            // false gives a plain CREATE, which fails on an existing table; onCreate runs only for
            // a new database.
            DaoMaster.createAllTables(db, false);
        }
    }

    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }
    }
}
