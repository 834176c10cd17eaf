/*
 * A package name matches an app when it equals one of that constant's names exactly, with case
 * counted.
 */
package promoted.apps;

/**
 * Chat apps the keyboard sends media to differently, known by every package name they ship under.
 */
public enum ChatApp {
    WHATSAPP("com.whatsapp", "com.whatsapp.w4b"),
    /**
     * com.whatsapp belongs to both WHATSAPP and WHATSAPP_OFFICIAL, so hasPackageName is true for
     * both.
     */
    WHATSAPP_OFFICIAL("com.whatsapp"),
    TELEGRAM("org.telegram.messenger", "org.telegram.messenger.web", "org.thunderdog.challegram"),
    FACEBOOK("com.facebook.katana", "com.facebook.lite"),
    FACEBOOK_MESSENGER("com.facebook.orca", "com.facebook.mlite"),
    MESSAGES("com.google.android.apps.messaging", "com.samsung.android.messaging"),
    LINKEDIN("com.linkedin.android"),
    TWITTER("com.twitter.android"),
    SLACK("com.Slack"),
    MICROSOFT_TEAMS("com.microsoft.teams");

    private final String[] packageNames;

    ChatApp(String... packageNames) {
        this.packageNames = packageNames;
    }

    public final String[] getPackageNames() {
        return packageNames;
    }

    public final boolean hasPackageName(String packageName) {
        for (String name : packageNames) {
            // A null packageName never matches, because equals(null) is false.
            if (name.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
