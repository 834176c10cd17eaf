/*
 * Holds the outcome of a voice support check and turns it into Gson JSON. The action and the
 * component are written as their toString text through the nested serializers, and a derived
 * isReady flag is written alongside them. The of function builds the ready-to-use case for a given
 * component.
 */
package com.ixtebex.voice.support

import android.content.ComponentName
import app.voice.VoiceSupportAction
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

data class VoiceSupportResult(
    @JsonAdapter(Companion.VoiceSupportActionToFixAdapter::class)
    @SerializedName("action")
    val action: VoiceSupportAction,
    @JsonAdapter(Companion.ComponentNameAdapter::class) @SerializedName("voiceComponent")
    val voiceComponent: ComponentName?
) {
    /**
     * Computed once at construction from action. It lives in the class body, so it is left out of
     * equals, hashCode and toString, and copy recomputes it.
     */
    @SerializedName("isReady")
    val isReady: Boolean = action == VoiceSupportAction.VoiceReadyToUse.INSTANCE

    companion object {
        fun of(componentName: ComponentName): VoiceSupportResult =
            VoiceSupportResult(VoiceSupportAction.VoiceReadyToUse.INSTANCE, componentName)

        /**
         * Writes the component as its toString text. If src is null, Kotlin's nullable toString
         * gives the text "null".
         */
        class ComponentNameAdapter : JsonSerializer<ComponentName> {
            override fun serialize(
                src: ComponentName?,
                typeOfSrc: Type?,
                context: JsonSerializationContext?
            ): JsonElement = JsonPrimitive(src.toString())
        }

        class VoiceSupportActionToFixAdapter : JsonSerializer<VoiceSupportAction> {
            override fun serialize(
                src: VoiceSupportAction?,
                typeOfSrc: Type?,
                context: JsonSerializationContext?,
            ): JsonElement = JsonPrimitive(src.toString())
        }
    }
}
