/*
 * Reads a whole file as UTF-8 text and parses it as one JSON object, turning any read or parse
 * failure into null.
 */
package com.obbevio.util;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class JsonUtils {

    private JsonUtils() { }

    /**
     * The JSON object a file holds, or null when it can't be read or isn't one.
     */
    @Nullable
    public static JSONObject readJson(File file) {
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            // A single read may return fewer bytes than asked, so this loops until the buffer is
            // full or the stream ends (n < 0); only the bytes actually read are decoded.
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new JSONObject(new String(bytes, 0, read, StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return null;
        }
    }
}
