package com.yg.sql.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import g.b.a.h.d_2;

import org.greenrobot.greendao.database.a;
import org.greenrobot.greendao.database.f_2;

public class DaoMaster extends g.b.a.b_2 {
    public DaoMaster(SQLiteDatabase db) {
        this(new f_2(db));
    }

    public DaoMaster(a db) {
        // Must match the version passed in OpenHelper. Raising both sends existing databases to
        // UpLoadImageOpenHelper.p, which migrates when the old version is lower.
        super(db, 20210924);
        // UpLoadImageDao is the only DAO registered, so it is the only config newSession passes
        // on.
        a(UpLoadImageDao.class);
    }

    public static void createAllTables(a db, boolean ifNotExists) {
        UpLoadImageDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(a db, boolean ifExists) {
        UpLoadImageDao.dropTable(db, ifExists);
    }

    public DaoSession newSession() {
        return new DaoSession(a_4, d_2.Session, c);
    }

    public static abstract class OpenHelper extends org.greenrobot.greendao.database.b_2 {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, 20210924);
        }

        @Override
        public void a(a db) {
            Log.i("greenDAO", "Creating tables for schema version 20210924");
            // false gives a plain CREATE, which fails if the table already exists.
            DaoMaster.createAllTables(db, false);
        }
    }

    /**
     * Adds nothing to OpenHelper. UpLoadImageOpenHelper supplies the upgrade step.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }
    }
}
