package app.about.listeners;

import android.content.Intent;

import com.ixtebex.about.AboutUs;

import kotlin.jvm.functions.Function1;

/**
 * The About screen's toolbar menu: its item opens the open-source licenses screen
 * (com.ixtebex.licenses.LicensesActivity, started by name as the manifest declares it).
 */
public final class LicensesMenuListener implements Function1 {
    public final AboutUs activity;

    public LicensesMenuListener(AboutUs activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object menuItem) {
        activity.startActivity(new Intent().setClassName(activity, "com.ixtebex.licenses.LicensesActivity"));
        return Boolean.TRUE;
    }
}
