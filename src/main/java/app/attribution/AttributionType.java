/*
 * Immutable value describing one attribution variant: the analytics events to log when the message
 * is added or removed, and the message text itself. The constructor rejects null arguments and
 * works out once whether the text has any non-blank content, and equality and hashing cover the
 * three given fields.
 */
package app.attribution;

import kotlin.text.StringsKt;

import app.analytics.AnalyticsEvent;

import kotlin.jvm.internal.Intrinsics;

public final class AttributionType {
    public final AnalyticsEvent addedEventName;
    public final AnalyticsEvent removedEventName;
    public final String attributionMessage;
    public final boolean hasAttributionMessage;

    public AttributionType(AnalyticsEvent addedEventName, AnalyticsEvent removedEventName, String attributionMessage) {
        // Each getClass call throws NullPointerException on a null argument, so no field can hold
        // null.
        addedEventName.getClass();
        removedEventName.getClass();
        attributionMessage.getClass();
        this.addedEventName = addedEventName;
        this.removedEventName = removedEventName;
        this.attributionMessage = attributionMessage;
        // For example "   " gives false and "hi" gives true; MessageAttributor.attach skips types
        // whose flag is false.
        this.hasAttributionMessage = !StringsKt.isBlank(attributionMessage);
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AttributionType)) return false;

        AttributionType that = (AttributionType) obj;
        // Events are compared by reference, not equals; hasAttributionMessage is left out because
        // it follows from the message.
        if (this.addedEventName != that.addedEventName) return false;
        if (this.removedEventName != that.removedEventName) return false;
        if (!Intrinsics.areEqual(this.attributionMessage, that.attributionMessage)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = addedEventName.hashCode();
        result = 31 * result + removedEventName.hashCode();
        result = 31 * result + attributionMessage.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "AttributionType(" +
                "addedEventName=" + addedEventName + ", " +
                "removedEventName=" + removedEventName + ", " +
                "attributionMessage=" + attributionMessage +
                ")";
    }


}
