/*
 * Runs two blocking HTTP probes that decide whether network traffic is being intercepted, so both
 * must be called off the main thread. Each probe disables redirects, caches and long waits, then
 * judges by status code alone or by status and body. The result is true when the expected answer
 * is missing, so a redirect, an error status or unexpected content counts as a captive portal.
 * Both probes disconnect in a finally block, and network failures propagate as IOException.
 */
package com.meetme.util.android.internal;

import androidx.annotation.WorkerThread;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.meetme.util.Streams;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Detects captive portals by requesting well-known connectivity check endpoints.
 */
public final class CaptivePortal {

    @WorkerThread
    public static boolean isCaptivePortal() throws IOException {
        HttpURLConnection connection = null;
        try {
            // The connection is wrapped by Firebase Performance Monitoring; redirects stay off
            // because a portal usually answers with a redirect to its login page.
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL("http://www.apple.com/library/test/success.html").openConnection());
            connection.setInstanceFollowRedirects(false);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setUseCaches(false);
            if (connection.getResponseCode() == 200) {
                String body = null;
                InputStream body_input = connection.getInputStream();
                if (null != body_input) {
                    // The delimiter matching only at input start makes next() return the whole
                    // body at once.
                    Scanner scanner = new Scanner(body_input, "UTF-8").useDelimiter("\\A");
                    body = scanner.hasNext() ? scanner.next() : "";
                    Streams.close(body_input);
                }

                // Only a 200 response whose body contains "Success" counts as open access.
                if (body.contains("Success")) {
                    return false;
                }
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        // Reached for any status other than 200, such as a 302, or a 200 without the expected
        // text.
        return true;
    }

    @WorkerThread
    public static boolean isCaptivePortalGstatic() throws IOException {
        HttpURLConnection connection = null;
        try {
            // This endpoint answers with an empty 204 when access is open, so any other code means
            // interception.
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL("http://connectivitycheck.gstatic.com/generate_204").openConnection());
            connection.setInstanceFollowRedirects(false);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setUseCaches(false);
            // Reading the input stream forces the request to complete before the status is
            // checked.
            connection.getInputStream();
            return !(204 == connection.getResponseCode());
        } finally {
            if (null != connection) {
                connection.disconnect();
            }
        }
    }
}
