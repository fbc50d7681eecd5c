/*
 * A Gson adapter that maps an Android Rect to a JSON object with one integer per side, and back;
 * JSON null maps to a null Rect both ways, and unknown keys are skipped.
 */
package io.wondrous.sns.levels.view.badge.profile

import android.graphics.Rect
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads and writes a [Rect] as {"left": .., "top": .., "right": .., "bottom": ..}; a missing side
 * is 0.
 */
class RectGsonAdapter : TypeAdapter<Rect>() {

    override fun write(out: JsonWriter, value: Rect?) {
        if (value == null) {
            out.nullValue()
            return
        }
        out.beginObject()
        // Each side is written as a long, which holds any Int, in the fixed order left, top,
        // right, bottom.
        out.name("left").value(value.left.toLong())
        out.name("top").value(value.top.toLong())
        out.name("right").value(value.right.toLong())
        out.name("bottom").value(value.bottom.toLong())
        out.endObject()
    }

    override fun read(reader: JsonReader): Rect? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val rect = Rect()
        reader.beginObject()
        // Keys may come in any order, and a repeated key keeps its last value; a side never given
        // stays at the 0 of the new Rect.
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "left" -> rect.left = reader.nextInt()
                "top" -> rect.top = reader.nextInt()
                "right" -> rect.right = reader.nextInt()
                "bottom" -> rect.bottom = reader.nextInt()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return rect
    }
}
