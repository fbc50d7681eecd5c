/*
 * Gson deserializer that maps a JSON string to an UnsupportedFeatureAction through
 * UnsupportedFeatureAction.from. Any other JSON shape, such as a number or an object, falls back
 * to IGNORE.
 */
package io.wondrous.sns.data.tmg.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import io.wondrous.sns.data.model.UnsupportedFeatureAction
import java.lang.reflect.Type

class UnsupportedFeatureActionDeserializer : JsonDeserializer<UnsupportedFeatureAction> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): UnsupportedFeatureAction {
        return if (json.isJsonPrimitive && json.asJsonPrimitive.isString) {
            UnsupportedFeatureAction.from(json.asString)
        } else {
            UnsupportedFeatureAction.IGNORE
        }
    }
}
