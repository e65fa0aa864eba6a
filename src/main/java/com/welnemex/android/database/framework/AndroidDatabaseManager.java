package com.welnemex.android.database.framework;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.welnemex.android.database.framework.table.DatabaseTable;
import java.util.List;

/**
 * Opens the app's database and hands out its {@link AndroidDatabase}. A new database gets every
 * table from its columns; an older one is brought up one schema version at a time through each
 * table's upgradeDatabase.
 */
public class AndroidDatabaseManager extends SQLiteOpenHelper {

    private final List<DatabaseTable> tables;
    private AndroidDatabase database;

    public AndroidDatabaseManager(Context context, String name, int version, List<DatabaseTable> tables) {
        super(context, name, null, version);
        this.tables = tables;
    }

    public synchronized AndroidDatabase getDatabase() {
        if (database == null) {
            database = wrap(getWritableDatabase());
        }
        return database;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (DatabaseTable table : tables) {
            db.execSQL(table.createStatement());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        AndroidDatabase upgrading = wrap(db);
        for (int version = oldVersion + 1; version <= newVersion; version++) {
            for (DatabaseTable table : tables) {
                table.upgradeDatabase(upgrading, version);
            }
        }
    }

    private AndroidDatabase wrap(SQLiteDatabase db) {
        return new AndroidDatabase(db, tableName -> {
            for (DatabaseTable table : tables) {
                if (table.getName().equals(tableName)) {
                    table.notifyChanged();
                }
            }
            return kotlin.Unit.INSTANCE;
        });
    }
}
