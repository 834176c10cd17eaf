package app.licenses;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

import com.mikepenz.aboutlibraries.entity.License;

import kotlin.Unit;

/**
 * Kind 0 maps a License to its name, which the adapter joins into the row text. Any other kind
 * ignores its argument and returns Unit.
 */
public final class LicenseFieldSelector implements Function1 {

    public final int kind;

    public LicenseFieldSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                License licenseEntry = (License) obj;
                licenseEntry.getClass();

                return licenseEntry.getName();
            default:
                Placeable.PlacementScope placeable = (Placeable.PlacementScope) obj;
                return Unit.INSTANCE;
        }
    }
}
