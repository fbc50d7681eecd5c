/*
 * Wraps a content URI as a typed body. The stream comes from the context's ContentResolver, and
 * writeTo copies it into an output stream in 4096-byte chunks. The length is always reported as -1
 * because it is never computed. The MIME type and file name are returned as given; with the
 * three-argument constructor the file name is null.
 */
package com.obbevio.net.mime;

import android.content.Context;
import android.net.Uri;

import com.meetme.util.Streams;
import com.obbevio.api.v1.retrofit1.TypedInputOutput;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TypedUri implements TypedInputOutput {
    public static final int BUFFER_SIZE = 4096;

    public Uri mUri;
    public String mMimeType;
    public String mFileName;
    public Context mContext;

    public TypedUri(Context context, Uri uri, String mimeType, String fileName) {
        mContext = context;
        mUri = uri;
        mMimeType = mimeType;
        mFileName = fileName;
    }

    public TypedUri(Context context, Uri uri, String mimeType) {
        this(context, uri, mimeType, null);
    }

    @Override
    public long length() {
        return -1;
    }

    @Override
    public String mimeType() {
        return mMimeType;
    }

    public Uri getUri() {
        return mUri;
    }

    @Override
    public String fileName() {
        return mFileName;
    }

    @Override
    public InputStream in() throws IOException {
        // A new stream is opened on every call, so each writeTo reads the content from the start;
        // whoever calls in() owns the stream and must close it.
        return mContext.getContentResolver().openInputStream(mUri);
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        byte[] buf = new byte[BUFFER_SIZE];
        int read;
        InputStream in = in();
        try {
            // read returns -1 at the end of the stream, and only the bytes actually read are
            // written. For example, a 5000-byte source gives writes of 4096 and then 904.
            while ((read = in.read(buf)) != -1) {
                out.write(buf, 0, read);
            }
        } finally {
            // The input is closed even when a read or write fails; the output stream is left open
            // for the caller.
            Streams.closeQuietly(in);
        }
    }
}
