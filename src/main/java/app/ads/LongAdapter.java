/*
 * Adapter for Long values with a fixed size of 8 bytes: reads through the reader's readLong and
 * writes through the writer's buffered sink as a long.
 */
package app.ads;

public final class LongAdapter extends TypeAdapter2 {
    public LongAdapter() {
        super(Long.class, 2);
    }

    @Override
    public final int byteSize(Object value) {
        Long boxed = (Long) value;
        return 8;
    }

    @Override
    public final Object read(ValueReader reader) {
        return reader.readLong();
    }

    @Override
    public final void write(com.meetme.mopub.a_2 writer, Object value) {
        long longValue = (Long) value;
        BufferedSink8 buffer = (BufferedSink8) writer.d;
        buffer.writeLong(longValue);
    }
}
