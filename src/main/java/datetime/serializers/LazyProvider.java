/*
 * Supplies one of three values by kind when invoked. Kind 0 builds the class descriptor
 * "kotlinx.datetime.TimeBased" with a single "nanoseconds" element, and NanosecondsSerializer uses
 * it as its lazy descriptor. Kind 1 returns a new AnalyticsPrefs, kind 2 returns
 * RuleSets.createRules(), and any other kind throws IllegalStateException.
 */
package datetime.serializers;

import descriptors.ClassSerialDescriptor;
import descriptors.ClassSerialDescriptorBuilder;
import descriptors.SerialDescriptor;
import descriptors.SerialKinds;

import core.Unit;

import collections.CollectionUtils;

import builtins.PopupBinding;

import errors.ErrorLogger;

import app.evnefen.AnalyticsPrefs;
import rules.RuleSets;

import functions.ActionCallback;

import text.StringUtils;

public final class LazyProvider implements ActionCallback {
    public final int kind;

    public LazyProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch(this.kind) {
            case 0:
                ClassSerialDescriptor result;
                SerialDescriptor[] typeParameters = new SerialDescriptor[0];
                // The serial name is a non-blank literal, so this test fails and the builder
                // branch produces the descriptor.
                if (StringUtils.isBlank("kotlinx.datetime.TimeBased")) {
                    ErrorLogger.log("Blank serial names are prohibited");
                    result = null;
                } else {
                    ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder("kotlinx.datetime.TimeBased");
                    PopupBinding longSerializer = PopupBinding.instance;
                    SerialDescriptor descriptor = PopupBinding.descriptor;
                    // Registers "nanoseconds" as element 0, the one index NanosecondsSerializer
                    // writes and reads as a long.
                    builder.element("nanoseconds", descriptor);
                    Unit unit = Unit.instance;
                    // The element count comes from the builder, one here, and the type-parameter
                    // list is empty.
                    result = new ClassSerialDescriptor(
                        "kotlinx.datetime.TimeBased",
                        SerialKinds.Structure.CLASS,
                        builder.elements.size(),
                        CollectionUtils.asList(typeParameters),
                        builder
                    );
                }
                return result;
            case 1:
                return new AnalyticsPrefs();
            case 2:
                return RuleSets.createRules();
        }
        throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present".toString());
    }

}
