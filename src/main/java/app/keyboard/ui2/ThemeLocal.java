/*
 * Reads the OverscrollProvider from LocalTheme and keeps the handler from provider.create() in the
 * composer's remembered slot.
 */
package app.keyboard.ui2;

public final class ThemeLocal {
    public static final s0.h0_2 LocalTheme = new s0.h0_2(new FeatureFlagRegistrar(0));

    public static final OverscrollHandler currentTheme(s0.l_2 composer) {
        composer.L(282942128);
        OverscrollProvider provider = (OverscrollProvider) composer.n(LocalTheme);
        if (provider == null) {
            composer.D();
            return null;
        }
        boolean changed = composer.K(provider);
        Object remembered = composer.g();
        // A new handler is made only when the provider has changed or the slot still holds
        // s0.l_2.a_2.a; both return paths call D, which closes the group that L opened.
        if (changed || remembered == s0.l_2.a_2.a) {
            remembered = provider.create();
            composer.E(remembered);
        }
        OverscrollHandler handler = (OverscrollHandler) remembered;
        composer.D();
        return handler;
    }
}
