/*
 * Completion callback for the crash report upload. When the response carries no error and its JSON
 * body has "success" set to true, it deletes the file of every report in the list it was built
 * with. An error response, a missing body, a false flag or a JSONException, such as one raised by
 * an absent "success" key, leaves all files in place.
 */
package app.crash;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.Iterator;
import java.util.List;

import crashreport.CrashReport;
import crashreport.CrashReportApi;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashReportUploadCallback implements GraphRequest.Callback {
    public final List reports;

    public CrashReportUploadCallback(List list) {
        this.reports = list;
    }

    @Override
    public final void onCompleted(GraphResponse response) {
        Iterable iterable = this.reports;
        try {
            if (response.error != null) {
                return;
            }
            JSONObject jSONObject = response.jsonObject;
            // Reports accepted by the server are deleted
            if (jSONObject != null && jSONObject.getBoolean("success")) {
                Iterator the_iterator = iterable.iterator();
                while (the_iterator.hasNext()) { CrashReport crashReport = (CrashReport) the_iterator.next(); CrashReportApi.deleteReport(crashReport.fileName); }
            }
        } catch (JSONException unused) {
        }
    }
}
