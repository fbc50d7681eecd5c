package com.obbevio.fcm.gson;

import com.google.gson.Gson;
import com.obbevio.gcm.gson.GcmConverter;

/**
 * Holds the Gson that reads a push's "message" JSON (FcmIntentProcessor.handleIntent): the push
 * converter's, which reads the response and its "__payload__" notification by its "__type__".
 */
public class FcmConverter {
    public final Gson gson = GcmConverter.createGson();
}
