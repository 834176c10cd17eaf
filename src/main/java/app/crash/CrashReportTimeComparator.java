/*
 * Orders CrashReport objects by timestamp in reverse natural order: if a's timestamp compares
 * below b's, the result is positive and b sorts first, while reports with a null timestamp sort
 * before all others.
 */
package app.crash;

import java.util.Comparator;

import crashreport.CrashReport;

public final class CrashReportTimeComparator implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        CrashReport crashReport = (CrashReport) o;
        CrashReport crashReport2 = (CrashReport) o1;
        crashReport2.getClass();
        crashReport.getClass();
        return crashReport.timestamp != null ? crashReport2.timestamp != null ? crashReport2.timestamp.compareTo(crashReport.timestamp) : 1 : crashReport2.timestamp != null ? -1 : 0;
    }
}
