/*
 * Pairs an Android package name with a display name for a messaging app. Each of the two final
 * subclasses carries one shared constant instance describing a WhatsApp variant.
 */
package messaging;

public abstract class MessagingAppInfo {
    public final String packageName;
    public final String displayName;

    public MessagingAppInfo(String packageName, String displayName) {
        this.packageName = packageName;
        this.displayName = displayName;
    }

    public static final class WhatsAppApp extends MessagingAppInfo {
        /**
         * Shared constant; the public constructor still allows other instances.
         */
        public static final WhatsAppApp WHATSAPP = new WhatsAppApp("com.whatsapp", "WhatsApp");
        public WhatsAppApp(String packageName, String displayName) {
            super(packageName, displayName);
        }
    }

    public static final class WhatsAppBusinessApp extends MessagingAppInfo {
        /**
         * Same pattern as WHATSAPP, with its own package name.
         */
        public static final WhatsAppBusinessApp WHATSAPP_BUSINESS = new WhatsAppBusinessApp("com.whatsapp.w4b", "WhatsApp Business");
        public WhatsAppBusinessApp(String packageName, String displayName) {
            super(packageName, displayName);
        }
    }
}
