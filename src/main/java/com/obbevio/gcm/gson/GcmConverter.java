/*
 * Builds the Gson instance used for push payloads and parses response JSON with it. The
 * GcmResponse deserializer and the notification subtype factory are registered on one builder, so
 * any parse sees both.
 */
package com.obbevio.gcm.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obbevio.gcm.model.TaggedNotification;
import com.obbevio.gcm.response.GcmResponse;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GcmConverter {

    /**
     * Built once per converter when it is constructed. The static factory lets code without
     * injection get an identically configured instance.
     */
    public final Gson gson = createGson();

    @Inject
    public GcmConverter() {}

    public static Gson createGson() {
        return new GsonBuilder()
                .registerTypeAdapter(GcmResponse.class, new GcmResponseDeserializer())
                .registerTypeAdapterFactory(TaggedNotification.createTypeAdapterFactory())
                .create();
    }

    public GcmResponse parseResponse(String json, Class<GcmResponse> responseClass) {
        return gson.fromJson(json, responseClass);
    }
}
