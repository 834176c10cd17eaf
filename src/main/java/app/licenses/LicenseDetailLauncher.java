/*
 * Opens the detail screen for a tapped library. It takes the library's first license and builds a
 * string from its URL and then its content, each followed by two <br> breaks. It then starts
 * LicensesDetailActivity with that string in the "license_details" extra. The receiver inherited
 * from FunctionReferenceImpl must be the LicensesActivity, which starts the screen and sets the
 * slide transition. If there is no license, or both URL and content are null or blank, nothing is
 * launched and Unit is still returned.
 */
package app.licenses;

import android.app.Activity;
import android.content.Intent;

import kotlin.collections.CollectionsKt;

import com.ixtebex.licenses.LicensesActivity;
import com.ixtebex.licenses.LicensesDetailActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import com.mikepenz.aboutlibraries.entity.Library;
import com.mikepenz.aboutlibraries.entity.License;

import kotlin.Unit;

import kotlin.text.StringsKt;

public final class LicenseDetailLauncher extends FunctionReferenceImpl implements Function1 {
    public LicenseDetailLauncher(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        Library lib = (Library) obj;
        lib.getClass();
        // The receiver is cast to LicensesActivity, so building this launcher with any other
        // receiver fails here with a ClassCastException.
        Activity activity = (LicensesActivity) this.receiver;
        int stateFlags = LicensesActivity.NO_FLAGS;
        activity.getClass();
        LicenseLoader.INSTANCE.getClass();
        License license = (License) CollectionsKt.firstOrNull(lib.getLicenses());
        String details = null;
        if (license != null) {
            String content = license.getLicenseContent();
            String url = license.getUrl();
            StringBuilder builder = new StringBuilder();
            if (url != null && !StringsKt.isBlank(url)) {
                builder.append(url);
                builder.append("<br><br>");
            }
            if (content != null && !StringsKt.isBlank(content)) {
                builder.append(content);
                builder.append("<br><br>");
            }
            String html = builder.toString();
            // Example: URL "u" with blank content gives "u<br><br>". If both are blank the builder
            // stays empty, details remains null and no screen opens.
            if (html.length() != 0) {
                details = html;
            }
        }
        if (details != null) {
            Intent intent = new Intent(activity, LicensesDetailActivity.class);
            intent.putExtra("license_details", details);
            activity.startActivity(intent);
            // The transition is set right after startActivity, so it applies to that launch: the
            // new screen slides in from the right and the list slides out to the left.
            activity.overridePendingTransition(com.ixtebex.R.anim.settings_slide_in_right, com.ixtebex.R.anim.settings_slide_out_left);
            activity.overridePendingTransition(com.ixtebex.R.anim.settings_slide_in_right, com.ixtebex.R.anim.settings_slide_out_left);
        }
        return Unit.INSTANCE;
    }
}
