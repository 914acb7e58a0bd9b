package com.yg.sql.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yg.sql.db.UpLoadImage;

import g.b.a.g_2;

import org.greenrobot.greendao.database.c_2;

/**
 * The key type is Void because the table has no primary key column. Rows cannot be loaded by key,
 * and the key methods return null.
 */
public class UpLoadImageDao extends g.b.a.a<UpLoadImage, Void> {

    public static final String TABLENAME = "UP_LOAD_IMAGE";

    public static void dropTable(org.greenrobot.greendao.database.a db, boolean ifExists) {
        db.b("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UP_LOAD_IMAGE\"");
    }

    public static void createTable(org.greenrobot.greendao.database.a db, boolean ifNotExists) {
        String str = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order fixes bind indices 1 to 10 and cursor offsets 0 to 9. It must stay aligned
        // with Properties ordinals and with d, c and t.
        db.b("CREATE TABLE " + str + "\"UP_LOAD_IMAGE\" (\"CONTENT\" TEXT,\"UPLOAD\" INTEGER NOT NULL ,\"UUID\" TEXT,\"LAT\" TEXT,\"LON\" TEXT,\"TIME\" INTEGER NOT NULL ,\"EX1\" TEXT,\"EX2\" TEXT,\"EX3\" TEXT,\"EX4\" TEXT);");
        // SQLite lets several rows with NULL CONTENT pass this unique index.
        db.b("CREATE UNIQUE INDEX " + str + "IDX_UP_LOAD_IMAGE_CONTENT ON \"UP_LOAD_IMAGE\" (\"CONTENT\" ASC);");
    }

    /**
     * Binds the same values in the same order as c. The two must change together.
     */
    @Override
    protected final void d(c_2 stmt, UpLoadImage entity) {
        stmt.c();
        String content = entity.getContent();
        if (content != null) {
            stmt.a(1, content);
        }
        // The boolean is stored as 1 or 0 and read back as true for any non-zero value.
        stmt.b(2, entity.getUpload() ? 1L : 0L);
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.a(3, uuid);
        }
        String lat = entity.getLat();
        if (lat != null) {
            stmt.a(4, lat);
        }
        String lon = entity.getLon();
        if (lon != null) {
            stmt.a(5, lon);
        }
        // TIME is NOT NULL, so it is always bound, even when zero.
        stmt.b(6, entity.getTime());
        String ex1 = entity.getEx1();
        if (ex1 != null) {
            stmt.a(7, ex1);
        }
        String ex2 = entity.getEx2();
        if (ex2 != null) {
            stmt.a(8, ex2);
        }
        String ex3 = entity.getEx3();
        if (ex3 != null) {
            stmt.a(9, ex3);
        }
        String ex4 = entity.getEx4();
        if (ex4 != null) {
            stmt.a(10, ex4);
        }
    }

    @Override
    protected final void c(SQLiteStatement stmt, UpLoadImage entity) {
        // Clearing first makes every null field it skips bind as NULL instead of keeping the
        // previous row's value.
        stmt.clearBindings();
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(1, content);
        }
        stmt.bindLong(2, entity.getUpload() ? 1L : 0L);
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(3, uuid);
        }
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(4, lat);
        }
        String lon = entity.getLon();
        if (lon != null) {
            stmt.bindString(5, lon);
        }
        stmt.bindLong(6, entity.getTime());
        String ex1 = entity.getEx1();
        if (ex1 != null) {
            stmt.bindString(7, ex1);
        }
        String ex2 = entity.getEx2();
        if (ex2 != null) {
            stmt.bindString(8, ex2);
        }
        String ex3 = entity.getEx3();
        if (ex3 != null) {
            stmt.bindString(9, ex3);
        }
        String ex4 = entity.getEx4();
        if (ex4 != null) {
            stmt.bindString(10, ex4);
        }
    }

    @Override
    public Void u(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public UpLoadImage t(Cursor cursor, int offset) {
        // Each column is read at offset plus its table position. With offset 0, TIME is read at
        // index 5.
        UpLoadImage entity = new UpLoadImage(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.getShort(offset + 1) != 0,
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.getLong(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9)
        );
        return entity;
    }

    @Override
    protected final Void v(UpLoadImage entity, long rowId) {
        return null;
    }

    public UpLoadImageDao(g.b.a.i.a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Each ordinal must equal the column's position in CREATE TABLE.
     */
    public static class Properties {
        public static final g_2 Content = new g_2(0, String.class, "content", false, "CONTENT");
        public static final g_2 Upload = new g_2(1, boolean.class, "upload", false, "UPLOAD");
        public static final g_2 Uuid = new g_2(2, String.class, "uuid", false, "UUID");
        public static final g_2 Lat = new g_2(3, String.class, "lat", false, "LAT");
        public static final g_2 Lon = new g_2(4, String.class, "lon", false, "LON");
        public static final g_2 Time = new g_2(5, long.class, "time", false, "TIME");
        public static final g_2 Ex1 = new g_2(6, String.class, "ex1", false, "EX1");
        public static final g_2 Ex2 = new g_2(7, String.class, "ex2", false, "EX2");
        public static final g_2 Ex3 = new g_2(8, String.class, "ex3", false, "EX3");
        public static final g_2 Ex4 = new g_2(9, String.class, "ex4", false, "EX4");
    }
}
