/*
 * Records uncaught exceptions whose cause chain holds a frame accepted by
 * CrashReportApi.isOwnStackElement, saving them through CrashReportLogger and CrashReportStore,
 * and then passes every exception on to the handler it wraps. The nested Sender does the upload
 * side. It loads stored reports from CrashReportApi's reports directory, keeps the valid ones,
 * sorts them with CrashReportTimeComparator and posts up to five as a JSON array under
 * "crash_reports". It hands the whole sorted list to CrashReportUploadCallback, which deletes
 * report files once the server answers with success.
 */
package app.crash;

import crashreport.CrashReport;
import crashreport.CrashReportApi;
import crashreport.CrashReportFileFilter;
import crashreport.CrashReportLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.RangesKt;

import org.json.JSONArray;

import app.facebook.install.HashUtils;

public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    public static CrashReportHandler instance;
    public static final Sender sender = new Sender();
    /**
     * Handler that was active before this one; it may be null, and then nothing runs after
     * recording.
     */
    public final Thread.UncaughtExceptionHandler previousHandler;

    public static final class Sender {
        public static void sendCrashReports() {
            // Nothing is loaded or sent while HashUtils.isRestricted() returns true.
            if (HashUtils.isRestricted()) {
                return;
            }
            File directory = CrashReportApi.getReportsDirectory();
            File[] files;
            // A missing directory and a failed listing both become an empty array, so the loops
            // below run zero times.
            if (directory == null) {
                files = new File[0];
            } else {
                files = directory.listFiles(new CrashReportFileFilter());
                if (files == null) {
                    files = new File[0];
                }
            }
            ArrayList reports = new ArrayList<>(files.length);
            int length = files.length;
            for (int i = 0; i < length; i++) {
                reports.add(CrashReport.CrashReportStore.load(files[i]));
            }
            ArrayList validReports = new ArrayList<>();
            int size = reports.size();
            int i = 0;
            while (i < size) {
                Object report = reports.get(i);
                i++;
                if (((CrashReport) report).isValid()) {
                    validReports.add(report);
                }
            }
            // Larger timestamps sort first, and reports without a timestamp go ahead of all
            // others.
            List sortedReports = CollectionsKt.sortedWith(validReports, new CrashReportTimeComparator());
            JSONArray array = new JSONArray();
            // At most five reports are sent
            Iterator iterator = RangesKt.until(0, Math.min(sortedReports.size(), 5)).iterator();
            // With eight valid reports the range is 0 until 5, so indices 0 to 4 are put; with
            // three reports it is 0 until 3.
            while (((IntProgressionIterator) iterator).hasNext()) {
                array.put(sortedReports.get(((IntIterator) iterator).nextInt()));
            }
            CrashReportApi.sendReports("crash_reports", array, new CrashReportUploadCallback(sortedReports));
        }
    }

    public CrashReportHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.previousHandler = uncaughtExceptionHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable toThrow) {
        thread.getClass();
        toThrow.getClass();
        Throwable th = null;
        Throwable th2 = toThrow;
        // Only crashes with a frame of our own code in the cause chain are recorded
        while (th2 != null && th2 != th) {
            StackTraceElement[] stackTraceElementArr = th2.getStackTrace();
            stackTraceElementArr.getClass();
            int length = stackTraceElementArr.length;
            boolean z = false;
            int i = 0;
            while (true) {
                if (i < length) {
                    StackTraceElement stackTraceElement = stackTraceElementArr[i];
                    stackTraceElement.getClass();
                    if (CrashReportApi.isOwnStackElement(stackTraceElement)) {
                        z = true;
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
            if (z) {
                // The top-level exception is recorded, not the cause that held the matching frame,
                // and the break stops the walk after the first match.
                CrashReportLogger.record(toThrow);
                CrashReport.CrashReportStore.record(toThrow, CrashReport.CrashReportType.CrashReport).save();
                break;
            } else {
                th = th2;
                th2 = th2.getCause();
            }
        }
        // Runs whether or not anything was recorded, so the earlier handler's behaviour is kept.
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.previousHandler;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, toThrow);
        }
    }
}
