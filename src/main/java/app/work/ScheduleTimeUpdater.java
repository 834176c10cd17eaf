/*
 * Sets schedule_requested_at on the workspec row with the given id, using the SQLiteConnection
 * passed to transform. It returns the SqlUtils.getTotalChanges count for that connection as an
 * Integer.
 */
package app.work;

import functions.Transformer;
import sqlite.SQLiteConnection;
import sqlite.SupportSQLiteStatement;

public final class ScheduleTimeUpdater implements Transformer {
    public final long scheduleRequestedAt;
    public final String workSpecId;

    public ScheduleTimeUpdater(long scheduleRequestedAt, String workSpecId) {
        this.scheduleRequestedAt = scheduleRequestedAt;
        this.workSpecId = workSpecId;
    }

    @Override // functions.Transformer
    public final Object transform(Object dbObject) {
        long j10 = this.scheduleRequestedAt;
        String str = this.workSpecId;
        SQLiteConnection db2 = (SQLiteConnection) dbObject;
        // Throws on a null connection before any statement is compiled.
        db2.getClass();
        SupportSQLiteStatement acquire = db2.compileStatement("UPDATE workspec SET schedule_requested_at=? WHERE id=?");
        try {
            // Parameters are 1-based: 1 is the timestamp and 2 is the id.
            acquire.bindLong(1, j10);
            acquire.bindString(2, str);
            acquire.step();
            return Integer.valueOf(sqlutil.SqlUtils.getTotalChanges(db2));
        } finally {
            acquire.close();
        }
    }
}
