// Stand-in for com.android.inputmethod.latin.makedict.FormatSpec (AOSP LatinIME, forked into this app; not
// published as a library). Only the nested FormatOptions that dictionary headers carry.
package com.android.inputmethod.latin.makedict;

public final class FormatSpec {
    private FormatSpec() {
    }

    /** The format version of a dictionary file. */
    public static final class FormatOptions {
        public final int mVersion;

        public FormatOptions(int version) {
            mVersion = version;
        }
    }
}
