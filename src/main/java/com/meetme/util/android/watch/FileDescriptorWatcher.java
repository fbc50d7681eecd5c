/*
 * Samples the process's open file descriptor count on each run and measures it against the
 * per-process limit. The limit is parsed from /proc/self/limits until a positive value is cached
 * in maxFileDescriptors, and the count is the number of entries in /proc/self/fd. Each successful
 * run sends a count update to the listener; when the rounded percentage rises, it also sends one
 * threshold event for each table step passed since the last rise. A parse failure, a missing or
 * unreadable proc entry, or a zero limit cancels the scheduled future, so the watcher stops.
 */
package com.meetme.util.android.watch;

import com.meetme.util.Streams;
import com.meetme.util.android.Bundles;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Reports how many file descriptors are in use
 */
public class FileDescriptorWatcher extends ForegroundWatcher {
    /**
     * Percentages at which you want notifications to be sent
     */
    public static final int[] thresholds = new int[]{25, 50, 75, 90, 95, 100, 125, 150, 200};
    /**
     * Soft open-file limit; zero until parsed, and still zero after a read attempt means the
     * watcher cancels itself.
     */
    public int maxFileDescriptors;
    /**
     * Highest rounded percentage reported so far; it changes only on a higher reading, so falling
     * usage never re-arms thresholds.
     */
    public int lastPercent;
    /**
     * Index of the next threshold not yet reported; it only grows, so each threshold fires at most
     * once per watcher.
     */
    public int thresholdIndex;

    @Override
    public void run() {
        // The limits file is read only while no positive limit is cached; later runs skip straight
        // to counting.
        if (this.maxFileDescriptors <= 0) {
            File file = new File("/proc/self/limits");
            if (file.exists()) {
                BufferedReader bufferedReader = null;
                try {
                    bufferedReader = new BufferedReader(new FileReader(file));
                    String line;
                    while ((line = bufferedReader.readLine()) != null) {
                        // The line holds the label, then soft limit, hard limit and unit; after
                        // cutting the label and trimming, text up to the first space is the soft
                        // limit, e.g. "1024 4096 files" gives 1024.
                        if (line.startsWith("Max open files")) {
                            if (line.length() > "Max open files".length()) {
                                line = line.substring("Max open files".length()).trim();
                                line = line.substring(0, line.indexOf(" "));
                                this.maxFileDescriptors = Integer.parseInt(line);
                            }
                            // Stops at the first matching line whether or not it carried a value.
                            break;
                        }
                    }
                    bufferedReader.close();
                } catch (NumberFormatException e) {
                    cancelFuture();
                } catch (IOException e) {
                    cancelFuture();
                } finally {
                    // Closing here as well covers the exception paths, where the explicit close
                    // above is skipped.
                    Streams.closeQuietly(bufferedReader);
                }
            }
        }

        if (this.maxFileDescriptors == 0) {
            // We couldn't find fds proc file to read, stop checking
            cancelFuture();
            return;
        }

        File file = new File("/proc/self/fd");

        if (!(file.exists() && file.isDirectory())) {
            // Can't stat the fd folder at all?!
            cancelFuture();
            return;
        }

        File[] fileDescriptors = file.listFiles();
        if (fileDescriptors == null) {
            // Not allowed to read the dir?
            cancelFuture();
            return;
        }

        final int fileDescriptorCount = fileDescriptors.length;
        // Whole-number share of the limit: 300 descriptors of 1024 gives 29.3, rounded to 29.
        final int percent = Math.round(100.0f * fileDescriptorCount / this.maxFileDescriptors);

        if (this.listener != null) {
            Bundles.Builder builder = new Bundles.Builder();
            builder.bundle.putInt("fileDescriptorCount", fileDescriptorCount);
            builder.bundle.putInt("fileDescriptorLimit", this.maxFileDescriptors);
            // Unlike percent, this is an unrounded fraction, so 300 of 1024 gives about 0.293.
            builder.bundle.putFloat("fileDescriptorPercentage", fileDescriptorCount / (float) this.maxFileDescriptors);
            listener.onEvent("FileDescriptorCountUpdate", builder.build());
        }

        if (percent > this.lastPercent) {
            // Emits every threshold the new percent strictly exceeds: from index 0, a reading of
            // 60 reports 25 and 50 and leaves the index at 2; exactly 25 would report nothing.
            while (this.thresholdIndex < thresholds.length && percent > thresholds[this.thresholdIndex]) {
                final int threshold = thresholds[this.thresholdIndex];

                if (this.listener != null) {
                    Bundles.Builder builder = new Bundles.Builder();
                    builder.bundle.putInt("fileDescriptorCount", fileDescriptorCount);
                    builder.bundle.putInt("fileDescriptorLimit", this.maxFileDescriptors);
                    builder.bundle.putFloat("fileDescriptorPercentage", fileDescriptorCount / (float) this.maxFileDescriptors);
                    builder.bundle.putString("fileDescriptorThreshold", String.valueOf(threshold));
                    listener.onEvent("FileDescriptorThreshold", builder.build());
                }
                // Advances even without a listener, so thresholds crossed then are never reported
                // later.
                this.thresholdIndex++;
            }
            this.lastPercent = percent;
        }
    }


}
