package app.licenses;

import androidx.compose.ui.layout.t_2;

import kotlin.jvm.functions.Function1;

import librarymodel.LicenseInfo;

import kotlin.Unit;

/**
 * Kind 0 maps a LicenseInfo to its name, which the adapter joins into the row text. Any other kind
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
                LicenseInfo licenseEntry = (LicenseInfo) obj;
                licenseEntry.getClass();

                return licenseEntry.name;
            default:
                t_2.a_2 placeable = (t_2.a_2) obj;
                return Unit.INSTANCE;
        }
    }
}
