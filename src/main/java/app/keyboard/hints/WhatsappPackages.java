/*
 * Holds a shared constant list of two app package names.
 */
package app.keyboard.hints;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class WhatsappPackages {
    public static final List<String> WHATSAPP_PACKAGES = CollectionsKt.listOf("com.whatsapp", "com.whatsapp.w4b");
}
