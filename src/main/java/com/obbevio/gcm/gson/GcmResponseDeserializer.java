/*
 * Lets Gson build a GcmResponse, an interface it cannot create itself, by reading the JSON as
 * GcmResponseImpl.
 */
package com.obbevio.gcm.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.obbevio.gcm.response.GcmResponse;
import com.obbevio.gcm.response.GcmResponseImpl;

import java.lang.reflect.Type;

/**
 * Reads a GcmResponse as its one implementation, GcmResponseImpl.
 */
public class GcmResponseDeserializer implements JsonDeserializer<GcmResponse> {

    @Override
    public GcmResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // Deserializing again with the concrete class avoids calling this deserializer
        // recursively. Gson then fills GcmResponseImpl's fields in the usual way.
        return context.deserialize(json, GcmResponseImpl.class);
    }
}
