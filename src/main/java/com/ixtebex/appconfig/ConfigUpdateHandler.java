/*
 * Function reference, bound to AppConfigActivity, that stores a new string value in AppConfig
 * under the model's key and type and then redraws that adapter row.
 */
package com.ixtebex.appconfig;

import android.widget.Toast;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import appconfig.settings.AppConfig;
import appconfig.settings.AppConfigModel;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ConfigUpdateHandler extends FunctionReferenceImpl implements Function3 {
    public ConfigUpdateHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object modelArg, Object valueArg, Object positionArg) {
        AppConfigModel model = (AppConfigModel) modelArg;
        String value = (String) valueArg;
        int position = ((Number) positionArg).intValue();
        AppConfigActivity appConfigActivity = (AppConfigActivity) this.receiver;
        int defaultIndex = AppConfigActivity.defaultIndex;
        // Only Exceptions are caught; their message is shown as a short toast and the row is not
        // redrawn, while Errors still reach the caller.
        try {
            AppConfig appConfig = AppConfig.instance;
            appConfig.setValue(model.key, model.type, value);
            appConfigActivity.appConfigWatcher.notifyItemChanged(position);
        } catch (Exception e) {
            Toast.makeText(appConfigActivity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
