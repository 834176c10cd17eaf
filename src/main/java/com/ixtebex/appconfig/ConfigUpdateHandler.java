package com.ixtebex.appconfig;

import android.widget.Toast;

import du.e0_2;

import ru.q_2;

import appconfig.settings.AppConfig;
import appconfig.settings.AppConfigModel;

import su.i_2;

public final class ConfigUpdateHandler extends i_2 implements q_2 {
    public ConfigUpdateHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object h(Object modelArg, Object valueArg, Object positionArg) {
        AppConfigModel model = (AppConfigModel) modelArg;
        String value = (String) valueArg;
        int position = ((Number) positionArg).intValue();
        AppConfigActivity appConfigActivity = (AppConfigActivity) this.y;
        int defaultIndex = AppConfigActivity.defaultIndex;
        try {
            AppConfig appConfig = AppConfig.instance;
            appConfig.setValue(model.key, model.type, value);
            appConfigActivity.appConfigWatcher.notifyChanged(position);
        } catch (Exception e) {
            Toast.makeText(appConfigActivity, e.getMessage(), 0).show();
        }
        return e0_2.a;
    }
}
