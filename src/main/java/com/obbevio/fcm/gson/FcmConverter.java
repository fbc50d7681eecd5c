package com.obbevio.fcm.gson;

import com.google.gson.Gson;

/**
 * Holds the Gson that reads a push's "message" JSON (FcmIntentProcessor.handleIntent).
 */
public class FcmConverter {
    public final Gson gson = new Gson();
}
