/*
 * Wraps SQLiteOpenHelper so that subclasses supply the database name, version and schema steps
 * through abstract methods. The inner OpenHelper forwards the create and upgrade callbacks to
 * those methods. The constructor builds OpenHelper at once, so getDbName and getDbVersion run
 * before the subclass's own field initialisers and must not depend on them. getWritableDb turns
 * open failures into null, while getReadableDb lets them propagate.
 */
package app.ads;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class DatabaseHelper {

    public OpenHelper openHelper;

    public DatabaseHelper(Context context) {
        openHelper = new OpenHelper(context, this.getDbName());
    }

    public abstract String getDbName();

    public abstract int getDbVersion();

    public abstract void onCreateDb(SQLiteDatabase db);

    public abstract void onUpgradeDb(SQLiteDatabase db);

    public abstract void seedDb();

    public final synchronized SQLiteDatabase getWritableDb() {
        SQLiteDatabase db = null;
        try {
            // The file is created or upgraded on this open, which is when onCreateDb or
            // onUpgradeDb runs.
            db = this.openHelper.getWritableDatabase();
        } catch (Exception e) {
            // returns null when the database cannot be opened
        }
        return db;
    }

    public final SQLiteDatabase getReadableDb() {
        return this.openHelper.getReadableDatabase();
    }

    public final class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String dbName) {
            // The version is taken from getDbVersion.
            super(context, dbName, null, DatabaseHelper.this.getDbVersion());
        }

        @Override
        public final void onCreate(SQLiteDatabase db) {
            onCreateDb(db);
        }

        @Override
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // onUpgradeDb receives only the database, not the old and new version numbers.
            onUpgradeDb(db);
        }

        @Override
        public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // The empty override replaces SQLiteOpenHelper's default, which throws on a version
            // decrease. A lower getDbVersion therefore opens the existing schema unchanged.
            return;
        }

    }
}
