package com.obbevio.gcm;

import android.content.Intent;

/**
 * Handles one push, delivered as intent extras, for the given logged-in user id.
 */
public interface IntentProcessor {

    /**
     * Process message from the intent
     * @throws Exception  if data format is incorrect and the handler will ignore exception
     */
    void process(Intent intent, String userId) throws Exception;
}
