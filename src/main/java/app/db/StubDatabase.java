/*
 * Implements SupportSQLiteOpenHelper and RoomOpenHelper through the default constructor.
 * getOpenHelper returns null, while close, getDatabaseName, getWritableDatabase and
 * setWriteAheadLoggingEnabled each execute throw null, raising a NullPointerException. close here
 * is not synchronized.
 */
package app.db;

import room.RoomOpenHelper;
import sqlitedb.SupportSQLiteDatabase;
import sqlitedb.SupportSQLiteOpenHelper;

public final class StubDatabase implements SupportSQLiteOpenHelper, RoomOpenHelper {
    @Override // room.RoomOpenHelper
    public final SupportSQLiteOpenHelper getOpenHelper() {
        return null;
    }

    @Override // sqlitedb.SupportSQLiteOpenHelper
    public final void close() {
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
