package com.meetme.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class Files extends Streams {

    /**
     * A null ZipFile is ignored. A close failure is printed to stderr and never thrown.
     */
    public static void closeQuietly(ZipFile zipFile) {
        if (zipFile == null) {
            return;
        }
        try {
            zipFile.close();
        } catch (IOException e) {
            System.err.println("Failed to close ZipFile stream:");
            e.printStackTrace(System.err);
        }
    }

    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    public static void copyFile(File src, File dst) throws IOException {
        FileInputStream in = null;
        FileOutputStream out = null;
        // The outer finally still closes "in" if opening "dst" throws after "src" was opened.
        try {
            in = new FileInputStream(src);
            // Truncates dst if it already exists.
            out = new FileOutputStream(dst);

            // Transfer bytes from in to out
            FileChannel inChannel = null;
            FileChannel outChannel = null;
            try {
                inChannel = in.getChannel();
                outChannel = out.getChannel();
                inChannel.transferTo(0, inChannel.size(), outChannel);
            } finally {
                Streams.closeQuietly(inChannel);
                Streams.closeQuietly(outChannel);
                Streams.closeQuietly(in);
                Streams.closeQuietly(out);
            }
        } finally {
            Streams.closeQuietly(in);
            Streams.closeQuietly(out);
        }
    }

    /**
     * Unzip a {@link ZipFile}'s entry into a {@link File} destination path given by <code>dir</code>.
     *
     * @param zipFile
     * @param entry
     * @param dir
     * @return <code>true</code> on success, <code>false</code> if unsuccessful.
     * @throws SecurityException if the {@link ZipFile} entry attempts to escape the path.
     */
    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    public static boolean extractEntry(ZipFile zipFile, ZipEntry entry, File dir) throws SecurityException {
        boolean extracted = false;
        InputStream in = null;
        OutputStream out = null;
        try {
            // Canonical paths resolve ".." and symlinks, so an entry name like "../x" is caught by
            // the check below.
            final File destinationFile = new File(dir, entry.getName());
            final String destinationPath = destinationFile.getCanonicalPath();
            final String dirPath = dir.getCanonicalPath();
            // The separator is appended so that a sibling such as "/data/out2" does not pass as
            // inside "/data/out". A path equal to dir itself is allowed.
            if (!destinationPath.equals(dirPath) && !destinationPath.startsWith(dirPath + File.separator)) {
                throw new SecurityException("ZipEntry escapes the target path: " + entry);
            }

            // Directory must exist, do a sanity check and try to repair the path if it doesn't
            if (!destinationFile.getParentFile().isDirectory()) {
                // A failed mkdirs returns false without throwing, and the finally block still
                // runs.
                if (!destinationFile.getParentFile().mkdirs()) {
                    return false;
                }
            }

            if (entry.isDirectory()) {
                // File.mkdirs returns false when the directory already exists, so an existing
                // directory is also accepted.
                extracted = destinationFile.mkdirs() || destinationFile.isDirectory();
                return extracted;
            }

            in = zipFile.getInputStream(entry);
            out = new FileOutputStream(destinationFile);
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at the end of the entry, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }

            extracted = true;
        } catch (IOException e) {
            System.err.println("Error unzipping entry in zip file:");
            e.printStackTrace(System.err);
        } finally {
            Streams.closeQuietly(in);
            Streams.closeQuietly(out);
        }

        return extracted;
    }
}
