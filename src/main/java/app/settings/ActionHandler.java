/*
 * Function1 that picks its action from kind, and casts target and the argument to the types that
 * action needs. Kind 0 shows or hides a switch item's container when a setting changes. Kind 1
 * forwards an InputMode to TopViewController.onLanguageSelected. Any other kind calls j0 on the
 * argument and then hands it to the target's b method. A mismatched kind and target fails with
 * ClassCastException.
 */
package app.settings;

import android.view.View;

import app.obdelia.InputMode;

import com.ixtebex.settings.ui.SettingsSwitchItemView;

public final class ActionHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public final Object target;

    public ActionHandler(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0: {
                SettingsSwitchItemView settingsSwitchItemView = (SettingsSwitchItemView) target;
                SettingChangedEvent event = (SettingChangedEvent) obj;
                int i2 = SettingsSwitchItemView.DEFAULT_VALUE;
                // Only events whose setting name equals dependsOnKey are handled. newValue must
                // then be a Boolean: true gives View.VISIBLE (0) and false gives View.GONE (8).
                if (kotlin.jvm.internal.Intrinsics.areEqual(event.settingName, settingsSwitchItemView.dependsOnKey)) {
                    View container = settingsSwitchItemView.binding.container;
                    container.getClass();
                    container.setVisibility(((Boolean) event.newValue).booleanValue() ? 0 : 8);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                ((com.ixtebex.topview.TopViewController) target).onLanguageSelected((InputMode) obj);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                wt.q_2 jsonDelegate = (wt.q_2) target;
                wt.u_2 jsonReader = (wt.u_2) obj;
                jsonReader.getClass();
                jsonReader.j0();
                // This branch returns the delegate's result. The other branches return kotlin.Unit.INSTANCE.
                return jsonDelegate.b(jsonReader);
            }
        }
    }
}
