/*
 * Buffered sink that collects writes in a Buffer2 and forwards them to an underlying Sink. Each
 * write method checks closed, appends to the buffer and calls emitCompleteSegments, which sends
 * whole segments on and holds back a partly filled tail. flush sends everything and then flushes
 * the sink; close sends the rest and then closes the sink. After close, writes, flush and
 * emitCompleteSegments throw IllegalStateException.
 */
package app.ads;

import java.io.IOException;
import java.nio.charset.Charset;

public final class RealBufferedSink implements BufferedSink {
    public boolean closed;
    public final Buffer2 buffer = new Buffer2();
    public final Sink sink;

    public RealBufferedSink(Sink sink) {
        this.sink = sink;
    }

    @Override
    public final BufferedSink write(ByteString2 byteString) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        Buffer2 buffer = this.buffer;
        buffer.getClass();
        if (byteString == null) {
            throw new IllegalArgumentException("byteString == null");
        }
        byteString.writeTo(buffer);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedSink writeInt(int i) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.writeInt(i);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedSink writeLong(long j) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.writeLong(j);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedSink writeShort(int i) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.writeShort(i);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedSink writeUtf8(String str) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.writeUtf8(str);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final void flush() throws IOException {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        Buffer2 buffer = this.buffer;
        long j = buffer.size;
        if (j > 0) {
            this.sink.write(buffer, j);
        }
        this.sink.flush();
    }

    @Override
    public final void close() {
        // A second close does nothing, because closed is set below even when the final write or
        // the close fails.
        if (this.closed) {
            return;
        }
        Throwable th = null;
        try {
            Buffer2 buffer2 = this.buffer;
            long j = buffer2.size;
            if (j > 0) {
                this.sink.write(buffer2, j);
            }
        } catch (Throwable th2) {
            th = th2;
        }
        try {
            // The sink is closed even if the final write failed; the first throwable is kept and
            // any later one from close is dropped.
            this.sink.close();
        } catch (Throwable th3) {
            if (th == null) {
                th = th3;
            }
        }
        this.closed = true;
        if (th != null) {
            Charset charset = Util.UTF_8;
            // sneakyThrow rethrows the kept throwable unchanged, checked or not, without close
            // having to declare it.
            throw sneakyThrow(th);
        }
    }

    public final void emitCompleteSegments() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        Buffer2 buffer2 = this.buffer;
        long j = buffer2.size;
        if (j == 0) {
            j = 0;
        } else {
            // keep the bytes of a partially filled, writable tail segment buffered
            Segment segment = buffer2.head.prev;
            // For example, 10000 buffered bytes with an owned tail running from pos 0 to limit
            // 1808 emit 8192 bytes and keep 1808 for later writes to fill.
            if (segment.limit < 8192 && segment.owner) {
                j -= segment.limit - segment.pos;
            }
        }
        if (j > 0) {
            this.sink.write(this.buffer, j);
        }
    }

    @Override
    public final String toString() {
        return "buffer(" + this.sink + ")";
    }

    /**
     * Type inference binds T to RuntimeException at the call, so the cast lets any Throwable
     * escape undeclared; the return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
