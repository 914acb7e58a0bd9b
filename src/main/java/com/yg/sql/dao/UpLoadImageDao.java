/*
 * Maps UpLoadImage entities to the ten-column UP_LOAD_IMAGE table, which has no primary key.
 * Writing binds fields by fixed position and reading builds or refills an entity from fixed cursor
 * offsets, so table layout, Properties ordinals, both bindValues forms and both readEntity forms
 * share one column order. The only uniqueness is the index on CONTENT; the key methods all report
 * no key.
 */
package com.yg.sql.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yg.sql.db.UpLoadImage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class UpLoadImageDao extends AbstractDao<UpLoadImage, Void> {

    public static final String TABLENAME = "UP_LOAD_IMAGE";

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an SQL error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UP_LOAD_IMAGE\"");
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is used for both the table and the index, so ifNotExists applies to both
        // statements.
        String str = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order fixes bind indices 1 to 10 and cursor offsets 0 to 9. It must stay aligned
        // with Properties ordinals and with both bindValues and readEntity.
        db.execSQL("CREATE TABLE " + str + "\"UP_LOAD_IMAGE\" (\"CONTENT\" TEXT,\"UPLOAD\" INTEGER NOT NULL ,\"UUID\" TEXT,\"LAT\" TEXT,\"LON\" TEXT,\"TIME\" INTEGER NOT NULL ,\"EX1\" TEXT,\"EX2\" TEXT,\"EX3\" TEXT,\"EX4\" TEXT);");
        // With this index, insertOrReplace on a row whose CONTENT already exists replaces that
        // row. SQLite treats NULLs as distinct here, so several rows with NULL CONTENT can
        // coexist.
        db.execSQL("CREATE UNIQUE INDEX " + str + "IDX_UP_LOAD_IMAGE_CONTENT ON \"UP_LOAD_IMAGE\" (\"CONTENT\" ASC);");
    }

    /**
     * Binds the same values in the same order as the SQLiteStatement form. The two must change together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UpLoadImage entity) {
        // Clears the previous entity's values from a reused statement, so a null field left
        // unbound is written as NULL.
        stmt.clearBindings();
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(1, content);
        }
        // Stored as 1 or 0; readEntity turns any nonzero value back into true.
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
        // Always bound, as the column is NOT NULL; the entity's long value is written even when it
        // is zero.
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
    protected final void bindValues(SQLiteStatement stmt, UpLoadImage entity) {
        // Same clearing and positional binding as the DatabaseStatement form above.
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
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so there is never a key to read.
        return null;
    }

    @Override
    public UpLoadImage readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; position n is column n of
        // the table layout, e.g. offset 0 reads CONTENT from column 0 and TIME from column 5.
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
    public void readEntity(Cursor cursor, UpLoadImage entity, int offset) {
        // Refills an existing entity in place with the same offsets as the constructor form,
        // overwriting every field including ones that were set.
        entity.setContent(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUpload(cursor.getShort(offset + 1) != 0);
        entity.setUuid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLat(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.getLong(offset + 5));
        entity.setEx1(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEx2(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEx3(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEx4(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Void updateKeyAfterInsert(UpLoadImage entity, long rowId) {
        // The SQLite row id is ignored because the entity has no field to receive it.
        return null;
    }

    @Override
    public Void getKey(UpLoadImage entity) {
        return null;
    }

    @Override
    public boolean hasKey(UpLoadImage entity) {
        // Entities are keyless, so none is ever reported as having a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    public UpLoadImageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Each ordinal equals the column's position in the table and in the cursor offsets; query
     * conditions like Upload.eq(TRUE) are built from these.
     */
    public static class Properties {
        public static final Property Content = new Property(0, String.class, "content", false, "CONTENT");
        /**
         * greenDAO turns a Boolean compared against a boolean property into 1 or 0, matching what
         * bindValues stores.
         */
        public static final Property Upload = new Property(1, boolean.class, "upload", false, "UPLOAD");
        public static final Property Uuid = new Property(2, String.class, "uuid", false, "UUID");
        public static final Property Lat = new Property(3, String.class, "lat", false, "LAT");
        public static final Property Lon = new Property(4, String.class, "lon", false, "LON");
        public static final Property Time = new Property(5, long.class, "time", false, "TIME");
        public static final Property Ex1 = new Property(6, String.class, "ex1", false, "EX1");
        public static final Property Ex2 = new Property(7, String.class, "ex2", false, "EX2");
        public static final Property Ex3 = new Property(8, String.class, "ex3", false, "EX3");
        public static final Property Ex4 = new Property(9, String.class, "ex4", false, "EX4");
    }
}
