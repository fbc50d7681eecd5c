/*
 * Gson deserializer that turns a JSON string into a MessageType through MessageType.from; any
 * other JSON shape, such as a number or object, gives UNKNOWN.
 */
package io.wondrous.sns.data.tmg.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import io.wondrous.sns.data.realtime.MessageType
import java.lang.reflect.Type

class MessageTypeDeserializer : JsonDeserializer<MessageType> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): MessageType = if (json.isJsonPrimitive && json.asJsonPrimitive.isString) {
        MessageType.from(json.asString)
    } else {
        MessageType.UNKNOWN
    }
}
