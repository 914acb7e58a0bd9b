/*
 * A stateless helper reached through getInstance. migrate handles the DAO classes one after
 * another in the order given. For each one it reads the table name and column list from a greenDAO
 * DaoConfig, asks tableExists whether an old table is there, and reads the old column names with
 * columnsOf. It then calls the DAO's static dropTable and createTable through invokeStatic.
 */
package com.yg.sql.upload;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the rows of the given DAOs' tables across a schema upgrade: each table is copied to a
 * temporary table, dropped and created in its new form (the DAO's dropTable/createTable), and the
 * columns both forms share are copied back. Columns new in the schema get their defaults.
 */
public class MigrationHelper {

    private static final MigrationHelper INSTANCE = new MigrationHelper();

    public static MigrationHelper getInstance() {
        return INSTANCE;
    }

    @SafeVarargs
    public final void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String table = config.tablename;
            String tempTable = table + "_TEMP";
            // With no old table there are no rows to keep, so a table that is new in this schema
            // is only created.
            boolean hadTable = tableExists(db, table);
            if (hadTable) {
                // A leftover table with the temp name is dropped first, because CREATE TABLE AS
                // fails on a name that is already taken.
                db.execSQL("DROP TABLE IF EXISTS \"" + tempTable + "\"");
                db.execSQL("CREATE TABLE \"" + tempTable + "\" AS SELECT * FROM \"" + table + "\"");
            }
            // In greenDAO these flags mean ifExists for dropTable and ifNotExists for createTable.
            // The drop tolerates a missing table, and the create runs plainly because the table
            // was just dropped.
            invokeStatic(daoClass, "dropTable", db, true);
            invokeStatic(daoClass, "createTable", db, false);
            if (hadTable) {
                // Only columns found in both the old copy and the new DaoConfig are copied. For
                // example, old (A, B, C) and new (A, C, D) copy A and C, and D takes its default.
                // B is lost with the temp table.
                List<String> shared = new ArrayList<>(columnsOf(db, tempTable));
                shared.retainAll(Arrays.asList(config.allColumns));
                // When no column is shared, no rows are copied and the new table stays empty.
                if (!shared.isEmpty()) {
                    String columns = "\"" + String.join("\",\"", shared) + "\"";
                    db.execSQL("INSERT INTO \"" + table + "\" (" + columns + ") SELECT " + columns
                            + " FROM \"" + tempTable + "\"");
                }
                db.execSQL("DROP TABLE \"" + tempTable + "\"");
            }
        }
    }

    private static boolean tableExists(Database db, String table) {
        try (Cursor cursor = db.rawQuery(
                "SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table})) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    private static List<String> columnsOf(Database db, String table) {
        List<String> columns = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(nameIndex));
            }
        }
        return columns;
    }

    private static void invokeStatic(Class<?> daoClass, String name, Database db, boolean flag) {
        try {
            // A missing static method, or one with other parameter types, surfaces as an
            // IllegalStateException naming the DAO and the method. That ends the migration at that
            // DAO.
            daoClass.getMethod(name, Database.class, boolean.class).invoke(null, db, flag);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(daoClass.getSimpleName() + "." + name, e);
        }
    }
}
