/*
 * Emits the home bottom bar: a full-width box whose draw modifier paints a top border line,
 * holding a row of buttons whose selected flags come from the shared selectedTab state. The border
 * drawer and each click callback are cached through the composer. A new object is built and passed
 * to E only when the tracked input changed (j for the color, l for navigation) or g() yields the
 * sentinel s0.l_2.a_2.a; otherwise the stored object is reused. The box and the row are opened
 * with the same call sequence and the same setter constants.
 */
package home.navigation;

import com.ixtebex.home.components.HomeBottomNavigation;
import com.google.android.gms.internal.measurement.h3_2;

import d2.y_2;

import du.e0_2;

import app.ui.callbacks.c1_2;
import app.ui.callbacks.e1_2;

import s0.f2_2;
import s0.o1_2;
import s0.x3_2;

/**
 * Composable content for the home bottom navigation bar.
 * Displays a row of 3 tab action buttons: Layouts, Themes, and Settings.
 */
public final class NavigationBarContent implements ru.q_2 {

    public final x3_2 selectedTab;
    public final HomeBottomNavigation navigation;

    public NavigationBarContent(
        o1_2 selectedTab,
        HomeBottomNavigation navigation
    ) {
        this.selectedTab = selectedTab;
        this.navigation = navigation;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        s0.l_2 composer = (s0.l_2) obj2;
        // This color feeds IconDrawer kind 0, so the border line takes it, and a changed color
        // rebuilds the drawer.
        long rowColor = k2.a_2.a(2131099690, composer);
        f1.i_2.a_2 layoutModifier = f1.i_2.a_2.a;
        f1.i_2 barModifier = androidx.compose.foundation.layout.f_2.c(androidx.compose.foundation.layout.f_2.b(layoutModifier, 1.0F), 74);
        boolean colorChanged = composer.j(rowColor);
        Object drawTopBorder = composer.g();
        Object empty = s0.l_2.a_2.a;
        if (colorChanged || drawTopBorder == empty) {
            drawTopBorder = new IconDrawer(0, rowColor);
            composer.E(drawTopBorder);
        }
        f1.i_2 borderedModifier = androidx.compose.ui.draw.a_2.a(barModifier, (ru.l_2) drawTopBorder);

        // Full-width box that draws the top border line
        y_2 boxPolicy = h0.f_2.d(f1.c_2.a_2.e, false);
        long boxKey = composer.x();
        // Folds the 64-bit key into an int by XOR of its two halves; for example,
        // 0x0000000100000002 gives 1 ^ 2 = 3. The key setter then runs only when inserting or when
        // the stored value differs from this hash.
        int boxKeyHash = (int) (boxKey ^ boxKey >>> 32);
        f2_2 boxLocalMap = composer.A();
        f1.i_2 boxModifier = f1.g_2.b(borderedModifier, composer);
        f2.d0_2.a factory = f2.g_2.a_2.b_4;
        if (composer.v() == null) {
            h3_2.a();
            throw null;
        }
        composer.u();
        if (composer.m()) {
            composer.y(factory);
        } else {
            composer.B();
        }
        f2.g_2.a_2.b setMeasurePolicy = f2.g_2.a_2.f;
        ea.c_2.e(boxPolicy, setMeasurePolicy, composer);
        f2.g_2.a_2.d setLocalMap = f2.g_2.a_2.e_4;
        ea.c_2.e(boxLocalMap, setLocalMap, composer);
        f2.g_2.a_2.a setKeyHash = f2.g_2.a_2.g;
        if (composer.m() || !su.j.a(composer.g(), boxKeyHash)) {
            c4.g_2.c(boxKeyHash, composer, boxKeyHash, setKeyHash);
        }
        f2.g_2.a_2.c setModifier = f2.g_2.a_2.d_4;
        ea.c_2.e(boxModifier, setModifier, composer);

        // Row holding the tab buttons
        f1.i_2 rowFill = androidx.compose.foundation.layout.f_2.b(layoutModifier, 1.0F);
        e1_2 rowPolicy = c1_2.a(h0.b.f, f1.c_2.a_2.j, composer, 6);
        long rowKey = composer.x();
        int rowKeyHash = (int) (rowKey ^ rowKey >>> 32);
        f2_2 rowLocalMap = composer.A();
        f1.i_2 rowModifier = f1.g_2.b(rowFill, composer);
        if (composer.v() == null) {
            h3_2.a();
            throw null;
        }
        composer.u();
        if (composer.m()) {
            composer.y(factory);
        } else {
            composer.B();
        }
        // The row reuses the factory and setter constants captured for the box, so both nodes go
        // through identical setup.
        ea.c_2.e(rowPolicy, setMeasurePolicy, composer);
        ea.c_2.e(rowLocalMap, setLocalMap, composer);
        if (composer.m() || !su.j.a(composer.g(), rowKeyHash)) {
            c4.g_2.c(rowKeyHash, composer, rowKeyHash, setKeyHash);
        }
        ea.c_2.e(rowModifier, setModifier, composer);

        // A null or unmatched value leaves every button unselected. Indexes 0, 1 and 2 match the
        // onTabClicked arguments of TabSelectAction kind 0, SelectThemesAction and MultiAction
        // kind 0.
        Integer num = (Integer) selectedTab.getValue();
        boolean layoutsSelected = num != null && num.intValue() == 0;
        boolean invalid = composer.l(navigation);
        Object onLayoutsClick = composer.g();
        if (invalid || onLayoutsClick == empty) {
            onLayoutsClick = new TabSelectAction(0, navigation);
            composer.E(onLayoutsClick);
        }
        HomeDividerComposable.RenderActionButton(2131231180, "Layouts", (ru.a_2) onLayoutsClick, null, layoutsSelected, composer, 390);
        Integer num2 = (Integer) selectedTab.getValue();
        boolean themesSelected = num2 != null && num2.intValue() == 1;
        invalid = composer.l(navigation);
        Object onThemesClick = composer.g();
        if (invalid || onThemesClick == empty) {
            onThemesClick = new SelectThemesAction(navigation);
            composer.E(onThemesClick);
        }
        HomeDividerComposable.RenderActionButton(2131231315, "Themes", (ru.a_2) onThemesClick, null, themesSelected, composer, 390);
        Integer num3 = (Integer) selectedTab.getValue();
        boolean settingsSelected = num3 != null && num3.intValue() == 2;
        invalid = composer.l(navigation);
        Object onSettingsClick = composer.g();
        if (invalid || onSettingsClick == empty) {
            onSettingsClick = new MultiAction(0, navigation);
            composer.E(onSettingsClick);
        }
        HomeDividerComposable.RenderActionButton(2131231271, "Settings", (ru.a_2) onSettingsClick, null, settingsSelected, composer, 390);
        composer.J();
        composer.J();
        return e0_2.a;
    }
}
