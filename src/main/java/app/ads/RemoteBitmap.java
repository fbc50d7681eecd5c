/*
 * Loads the image at one URL and keeps either a decoded Bitmap or, when the header parser reports
 * status 0, the raw bytes and parsed header. The mm_external_cache_enabled config flag decides the
 * cache: when it is off, load uses the shared in-memory CACHE; when it is on, load uses
 * CacheManager's file cache, with expiries checked against NtpClock. On a miss, load downloads the
 * image, reads its Cache-Control max-age, decodes it through readAndDecode and stores the result
 * in the active cache. Instances can also be built from JSON.
 */
package app.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cache.CacheWriteTask;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public final class RemoteBitmap {
    /**
     * Shared by every instance and reached through the SynchronizedBitmapCache wrapper built in
     * the static block.
     */
    public static final BitmapCache CACHE;
    public static final BitmapLock LOCK;
    public Bitmap bitmap;
    public byte[] bytes;
    public ImageHeader header;
    public final URL url;

    static {
        MemoryBitmapCache memoryBitmapCache = new MemoryBitmapCache();
        BitmapCache bitmapCache = memoryBitmapCache;
        CACHE = bitmapCache instanceof SynchronizedBitmapCache ? bitmapCache : new SynchronizedBitmapCache(memoryBitmapCache);
        LOCK = new BitmapLock();
    }

    public RemoteBitmap(URL url) {
        this.url = url;
    }

    /**
     * Reads the whole stream into memory, then either keeps the bytes (header status 0) or decodes
     * a Bitmap. The returned ByteArrayInputStream over the same bytes lets callers write them to
     * the file cache.
     */
    public final ByteArrayInputStream readAndDecode(InputStream inputStream) throws IOException {
        Bitmap bitmap = null;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] bArr = new byte[4096];
        while (true) {
            int read = inputStream.read(bArr);
            if (read == -1) {
                break;
            }
            byteArrayOutputStream.write(bArr, 0, read);
        }
        byteArrayOutputStream.close();
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArray);
        ImageHeaderParser imageHeaderParser = new ImageHeaderParser();
        // toByteArray does not return null, so the parser is reset and given a read-only
        // little-endian view positioned at byte 0.
        if (byteArray != null) {
            ByteBuffer wrap = ByteBuffer.wrap(byteArray);
            imageHeaderParser.buffer = null;
            Arrays.fill(imageHeaderParser.block, (byte) 0);
            imageHeaderParser.header = new ImageHeader();
            imageHeaderParser.blockSize = 0;
            ByteBuffer asReadOnlyBuffer = wrap.asReadOnlyBuffer();
            imageHeaderParser.buffer = asReadOnlyBuffer;
            ((Buffer) asReadOnlyBuffer).position(0);
            imageHeaderParser.buffer.order(ByteOrder.LITTLE_ENDIAN);
        } else {
            imageHeaderParser.buffer = null;
            imageHeaderParser.header.status = 2;
        }
        ImageHeader parseHeader = imageHeaderParser.parseHeader();
        // Status 0 skips decoding: bytes and header are set, and the stream is returned unread at
        // position 0.
        if (parseHeader.status == 0) {
            this.bytes = byteArray;
            this.header = parseHeader;
            return byteArrayInputStream;
        }
        BitmapOptions.DEFAULT.getClass();
        int i = 0;
        try {
            // retry decoding a few times, collecting garbage after running out of memory
            while (true) {
                try {
                    i++;
                    if ((Object) byteArrayInputStream instanceof MarkInputStream) {
                        bitmap = BitmapFactory.decodeStream(byteArrayInputStream);
                    } else {
                        bitmap = BitmapFactory.decodeStream(new MarkInputStream(byteArrayInputStream));
                    }
                    break;
                } catch (OutOfMemoryError e) {
                    // There are up to ten decode attempts. The tenth OutOfMemoryError is rethrown,
                    // caught by the outer handler, and bitmap stays null.
                    if (i >= 10) {
                        throw e;
                    }
                    System.gc();
                }
            }
        } catch (OutOfMemoryError e) {
            // give up and leave the bitmap unset
        } finally {
            // Closing a ByteArrayInputStream has no effect, so the reset below still rewinds it to
            // its mark for the caller.
            byteArrayInputStream.close();
        }
        this.bitmap = bitmap;
        byteArrayInputStream.reset();
        return byteArrayInputStream;
    }

    public final void load() throws IOException {
        // The flag selects one cache: z means the memory cache is in use, and the file cache is
        // checked only when the flag is on.
        boolean externalCacheEnabled = MainFeatures.instance.config.getBoolean("mm_external_cache_enabled");
        boolean z = !externalCacheEnabled;
        if (z && (this.bitmap = (Bitmap) CACHE.get(this.url)) != null) {
            return;
        }
        long j = 0;
        if (externalCacheEnabled) {
            CacheManager cacheManager = CacheManager.INSTANCE;
            File cachedFile = null;
            if (cacheManager.context != null) {
                // The CacheManager lock keeps directory creation, the expiry check and stale-entry
                // removal together across concurrent loads.
                synchronized (cacheManager) {
                    String key = cacheManager.keyFor(this.url);
                    File dir = cacheManager.cacheDir;
                    if (dir == null) {
                        dir = new File(cacheManager.context.getCacheDir(), "tapjoy_mm_cache");
                        cacheManager.cacheDir = dir;
                    }
                    // A non-directory at the cache path is deleted so that mkdirs can recreate the
                    // path as a directory.
                    if (!dir.isDirectory()) {
                        dir.delete();
                    }
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File file = new File(dir, key);
                    if (file.exists()) {
                        // reuse the cached file only while its stored expiry has not passed
                        long now = NtpClock.currentTime();
                        long expiresAt = cacheManager.expiries.getLong(key, 0L);
                        if (expiresAt >= now) {
                            cachedFile = file;
                        } else {
                            // A stored expiry of 0 means no entry was recorded, so only the file
                            // is deleted; an expired entry is also removed from both preference
                            // stores.
                            if (expiresAt != 0L) {
                                cacheManager.expiries.edit().remove(key).commit();
                                cacheManager.entries.edit().remove(key).commit();
                            }
                            file.delete();
                        }
                    }
                }
            }
            if (cachedFile != null) {
                FileInputStream fileInputStream = null;
                try {
                    fileInputStream = new FileInputStream(cachedFile);
                    readAndDecode(fileInputStream);
                } catch (IOException unused) {
                } finally {
                    CloseUtils.closeQuietly(fileInputStream);
                }
                Bitmap bitmap = this.bitmap;
                // Either a decoded bitmap or kept raw bytes counts as a hit; otherwise the
                // unusable file is deleted and the image is downloaded.
                if (bitmap != null || this.bytes != null) {
                    if (z && bitmap != null) {
                        CACHE.put(this.url, bitmap);
                    }
                    return;
                }
                cachedFile.delete();
            }
        }
        URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(this.url.openConnection());
        String headerField = connection.getHeaderField("Cache-Control");
        if (!TextUtils.isEmpty(headerField)) {
            // Only the first max-age directive is used: "public, max-age=86400" sets j to 86400,
            // and an unparsable value leaves j at 0.
            for (String s : headerField.split(",")) {
                String directive = s.trim();
                if (directive.startsWith("max-age=")) {
                    try {
                        j = Long.parseLong(directive.substring(8));
                    } catch (NumberFormatException e) {
                    }
                    break;
                }
            }
        }
        InputStream inputStream2 = connection.getInputStream();
        ByteArrayInputStream readAndDecode;
        try {
            // An IOException from reading the connection reaches the caller, and the stream is
            // closed either way.
            readAndDecode = readAndDecode(inputStream2);
        } finally {
            CloseUtils.closeQuietly(inputStream2);
        }
        CacheManager cacheManager = CacheManager.INSTANCE;
        cacheManager.getClass();
        // The file cache gets a write only when max-age is at least 3600 and something was
        // decoded; the write is submitted to the CacheManager executor. A max-age of 600 is never
        // written.
        if (j >= 3600 && externalCacheEnabled && (this.bitmap != null || this.bytes != null)) {
            URL url = this.url;
            if (cacheManager.context != null) {
                cacheManager.executor.submit(new CacheWriteTask(2, j, cacheManager, url, readAndDecode));
            }
        }
        if (z) {
            Bitmap bitmap2 = this.bitmap;
            if (bitmap2 != null) {
                CACHE.put(this.url, bitmap2);
            }
        }
    }

    public RemoteBitmap(JsonReader2 jsonReader) throws com.tapjoy.internal.t5_2, MalformedURLException {
        URL parsedUrl = null;
        // Accepts either a bare value read with nextUrl or an object whose url member is read and
        // whose other members are skipped; an object without url leaves url null.
        boolean z = jsonReader.peek() == 6;
        if (z) {
            parsedUrl = jsonReader.nextUrl();
        } else {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                if ("url".equals(nextName)) {
                    parsedUrl = jsonReader.nextUrl();
                } else {
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
        }
        this.url = parsedUrl;
    }
}
