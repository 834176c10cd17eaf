/*
 * Implements SupportSQLiteOpenHelper and RoomOpenHelper in one class. getOpenHelper returns null,
 * and every other member executes throw null, which raises a NullPointerException. close is
 * synchronized on the instance.
 */
package app.db;

import room.RoomOpenHelper;
import sqlitedb.SupportSQLiteDatabase;
import sqlitedb.SupportSQLiteOpenHelper;

public final class LockedDatabase implements SupportSQLiteOpenHelper, RoomOpenHelper {
    /**
     * Constructing one always throws, so this constructor never yields an instance.
     */
    public LockedDatabase() {
        throw null;
    }

    @Override // room.RoomOpenHelper
    public final SupportSQLiteOpenHelper getOpenHelper() {
        return null;
    }

    @Override // sqlitedb.SupportSQLiteOpenHelper
    public final synchronized void close() {
        throw null;
    }

    @Override // sqlitedb.SupportSQLiteOpenHelper
    public final String getDatabaseName() {
        throw null;
    }

    @Override // sqlitedb.SupportSQLiteOpenHelper
    public final SupportSQLiteDatabase getWritableDatabase() {
        throw null;
    }

    @Override // sqlitedb.SupportSQLiteOpenHelper
    public final void setWriteAheadLoggingEnabled(boolean z) {
        throw null;
    }
}
