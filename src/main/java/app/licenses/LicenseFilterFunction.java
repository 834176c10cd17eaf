/*
 * A Function1 whose behaviour is chosen by kind. Kind 0 is the removal predicate for libraries: it
 * returns true when a library has no license or its first license name is blank, so removeAll
 * drops that library. Any other kind expects a list holding a Boolean at index 0 and a SavedValue
 * at index 1, null-checks both, and wraps the Boolean in a RestoredFlag.
 */
package app.licenses;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import java.util.List;

import com.mikepenz.aboutlibraries.entity.Library;
import com.mikepenz.aboutlibraries.entity.License;

import saved.RestoredFlag;
import saved.SavedValue;

import kotlin.text.StringsKt;

public final class LicenseFilterFunction implements Function1 {

    public final int kind;

    public LicenseFilterFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        String str = null;
        switch (kind) {
            case 0:
                Library library = (Library) obj;
                LicenseLoader.INSTANCE.getClass();
                library.getClass();
                License license = (License) CollectionsKt.firstOrNull(library.getLicenses());
                if (license != null) {
                    str = license.getName();
                    // Example: a first license named " " is blank, so str becomes null and the
                    // predicate returns true.
                    if (StringsKt.isBlank(str)) {
                        str = null;
                    }
                }
                return Boolean.valueOf(str == null);
            default:
                List args = (List) obj;
                args.getClass();
                Object obj1 = args.get(0);
                obj1.getClass();
                boolean selected = ((Boolean) obj1).booleanValue();
                Object obj2 = args.get(1);

                SavedValue start = (SavedValue) obj2;
                start.getClass();

                return new RestoredFlag(selected);
        }
    }
}
