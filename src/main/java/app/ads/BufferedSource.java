/*
 * Declares a closable buffered byte source that reads bytes, fixed-width integers, byte strings
 * and UTF-8 text, and can skip or check for exhaustion.
 */
package app.ads;

import java.io.Closeable;
import java.io.EOFException;
import java.io.InterruptedIOException;

public interface BufferedSource extends Closeable {
    void require(long byteCount) throws EOFException;

    int readInt();

    okio.ByteString readByteString(long byteCount);

    long readLong();

    void skip(long byteCount) throws EOFException, InterruptedIOException;

    boolean exhausted() throws InterruptedIOException;

    byte readByte();

    String readUtf8(long byteCount);
}
