/*
 * Uploads stored ad placement reports to the server and then decides whether another upload run is
 * needed. b() lists report files from the AdPlacementReporter.n directory, reads each file into
 * JSON through Uploader.e, groups the entries under "req", "display" or "click" by file-name
 * prefix, and POSTs the result with the site id as the dcn query parameter. Each failure path
 * reports an error state through Uploader.h and returns early. After a successful upload, or when
 * there is nothing to send, it hands the files to Uploader.b and either queues a new task or
 * reports IDLE. The static scheduledRunnable is shared by every instance through c() and d().
 */
package com.millennialmedia.internal.task.reporting;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;

import com.millennialmedia.MMLog;
import com.millennialmedia.internal.AdPlacementReporter;
import com.millennialmedia.internal.AdPlacementReporter$Uploader$1;
import com.millennialmedia.internal.Handshake;
import com.millennialmedia.internal.task.ThreadTask;
import com.millennialmedia.internal.utils.EnvironmentUtils;
import com.millennialmedia.internal.utils.HttpUtils;
import com.millennialmedia.internal.utils.IOUtils;
import com.millennialmedia.internal.utils.ThreadUtils;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Class to handle SSP placement reporting.
 */
public class PlacementReportingTask extends ThreadTask {
    /**
     * Static and volatile, so a task scheduled from one instance is visible to a later instance on
     * another thread.
     */
    public static volatile ThreadUtils.ScheduledRunnable scheduledRunnable;

    @Override
    public void b() {
        File[] files = AdPlacementReporter.n.listFiles(new AdPlacementReporter$Uploader$1());
        // listFiles returns null when the directory can't be read, so the code falls back to an
        // empty array and takes the IDLE path below instead of throwing.
        if (files == null) {
            files = new File[0];
        }

        // Only upload when there are report files
        if (files.length != 0) {
            // The base url comes from the current Handshake; without it no request url can be
            // built.
            final String baseUrl = Handshake.b().f;
            // Verify that baseUrl is not null
            if (baseUrl == null) {
                MMLog.e("AdPlacementReporter", "Unable to determine base url for request");
                AdPlacementReporter.Uploader.h(AdPlacementReporter.UploadState.ERROR_SENDING_TO_SERVER);
                return;
            }

            final String requestUrl = baseUrl.concat("/admax/sdk/report/4");
            // The site id is read from a file named "siteid" in the same directory as the reports.
            // A null or empty value stops the upload.
            final String siteId = AdPlacementReporter.Uploader.d(new File(AdPlacementReporter.n, "siteid"));

            // Check if siteId is valid and not null
            if (TextUtils.isEmpty(siteId)) {
                MMLog.e("AdPlacementReporter", "Unable to upload report -- siteId has not been set");
                AdPlacementReporter.Uploader.h(AdPlacementReporter.UploadState.ERROR_SENDING_TO_SERVER);
                return;
            }

            // postBody is final and is assigned exactly once on each path through the labeled
            // block: null on an exception, null when no group has data, otherwise the JSON text.
            final String postBody;
            final JSONObject root = new JSONObject();
            final JSONArray requestJSON = new JSONArray();
            final JSONArray displayJSON = new JSONArray();
            final JSONArray clickJSON = new JSONArray();

            // Build the JSON
            set:
            {
                try {
                    final int length = files.length;
                    int i = 0;

                    while (i < length) {
                        final File file = files[i];
                        // Uploader.e returns null for a file it can't turn into JSON. Such a file
                        // is skipped, but it still stays in the files array passed to Uploader.b
                        // later.
                        final JSONObject dataBlob = AdPlacementReporter.Uploader.e(file);

                        // Check if there's actual data
                        if (dataBlob != null) {
                            // Determine the reporting type (request, display, click)
                            final String filename = file.getName();

                            // A file whose name matches none of the three prefixes is read but
                            // left out of the body.
                            if (filename.startsWith("request_")) {
                                requestJSON.put(dataBlob);
                            } else if (filename.startsWith("display_")) {
                                displayJSON.put(dataBlob);
                            } else if (filename.startsWith("click_")) {
                                clickJSON.put(dataBlob);
                            }
                        }

                        i++;
                    }

                    // Only non-empty groups become keys. For example, two request files and one
                    // click file give a body with "req" (2 entries) and "click" (1 entry), and no
                    // "display" key.
                    if (requestJSON.length() > 0) {
                        root.put("req", requestJSON);
                    }

                    if (displayJSON.length() > 0) {
                        root.put("display", displayJSON);
                    }

                    if (clickJSON.length() > 0) {
                        root.put("click", clickJSON);
                    }
                } catch (Exception e) {
                    MMLog.e("AdPlacementReporter", "Error creating SSP reporting request", e);
                    postBody = null;
                    // Leaves the block with postBody set to null. Execution then skips the request
                    // and goes on to Uploader.b.
                    break set;
                }

                // root has no keys when every file returned null or had an unknown prefix. No
                // request is sent in that case.
                if (root.length() != 0) {
                    postBody = root.toString();
                } else {
                    postBody = null;
                }
            }

            // Don't start the upload if there's nothing to upload
            if (postBody != null) {
                // Send the request
                final HttpUtils.Response response = HttpUtils.d(requestUrl + "?dcn=" + siteId, postBody, "application/json", null, new IOUtils.StringStreamer());

                // Check if the request was successful
                if (response.a != 200) {
                    // When the response is not 200, the cause is checked in order: Doze mode
                    // first, then network availability, then a generic server error. Each case
                    // sets its own state and returns before Uploader.b, so the files are not
                    // handed on.
                    boolean deviceIsIdle = false;
                    // isDeviceIdleMode exists only from API 23, so older devices always treat the
                    // device as not idle.
                    if (Build.VERSION.SDK_INT >= 23) {
                        deviceIsIdle = ((PowerManager) EnvironmentUtils.a.getSystemService(Context.POWER_SERVICE)).isDeviceIdleMode();
                    }
                    if (deviceIsIdle) {
                        MMLog.e("AdPlacementReporter", "Reporting failed to upload with response code <" + response.a + "> while in Doze mode");
                        AdPlacementReporter.Uploader.h(AdPlacementReporter.UploadState.ERROR_SENDING_TO_SERVER);
                        return;
                    }
                    if (!EnvironmentUtils.I()) {
                        MMLog.e("AdPlacementReporter", "Reporting failed to upload because network is unavailable");
                        AdPlacementReporter.Uploader.h(AdPlacementReporter.UploadState.ERROR_NETWORK_UNAVAILABLE);
                        return;
                    }

                    MMLog.e("AdPlacementReporter", "Reporting failed to upload with response code <" + response.a + ">");
                    AdPlacementReporter.Uploader.h(AdPlacementReporter.UploadState.ERROR_SENDING_TO_SERVER);
                    return;
                }
            }
            // Reached after a 200 response, or when there was no body to send.
            AdPlacementReporter.Uploader.b(files);

            final Handshake handshake = Handshake.b();
            final int getCount = AdPlacementReporter.p.get();
            // minCount is at least 1. With handshake.l of 0 or less, any positive count starts
            // another task. With l = 5 and a count of 3, the state goes to IDLE instead.
            final int minCount = Math.max(handshake.l, 1);

            if (getCount >= minCount) {
                // Starts a fresh PlacementReportingTask with a 0 delay so the reports counted in p
                // are uploaded in the next run.
                new PlacementReportingTask().a(0L);
            } else {
                AdPlacementReporter.Uploader.h(AdPlacementReporter.UploadState.IDLE);
            }
        } else {
            AdPlacementReporter.Uploader.h(AdPlacementReporter.UploadState.IDLE);
        }
    }

    @Override
    public ThreadUtils.ScheduledRunnable c() {
        return scheduledRunnable;
    }

    @Override
    public void d(ThreadUtils.ScheduledRunnable runnable) {
        scheduledRunnable = runnable;
    }
}
