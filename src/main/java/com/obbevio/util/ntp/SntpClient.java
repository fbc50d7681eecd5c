/*
 * Converts between millisecond times and the big-endian NTP timestamp layout in a byte array.
 * readUnsignedInt builds an unsigned 32-bit value from four bytes, readTimestamp joins a seconds
 * word and a fraction word into milliseconds since 1970, and writeTimestamp encodes a millisecond
 * time back into eight bytes.
 */
package com.obbevio.util.ntp;

public class SntpClient {
  public long responseTime;
  public long requestTime;

  public final long readUnsignedInt(byte[] buffer, int offset) {
    int b1 = buffer[offset];
    int b2 = buffer[offset+1];
    int b3 = buffer[offset+2];
    int b4 = buffer[offset+3];

    // Java bytes are signed, so a byte with its top bit set is rebuilt as its unsigned value; e.g.
    // 0xFF reads as -1, and (-1 & 0x7F) + 0x80 gives 255.
    b1 = ( ( b1 & 0x80 ) == 0x80 ) ? (b1 & 0x7F) + 0x80 : b1;
    b2 = ( ( b2 & 0x80 ) == 0x80 ) ? (b2 & 0x7F) + 0x80 : b2;
    b3 = ( ( b3 & 0x80 ) == 0x80 ) ? (b3 & 0x7F) + 0x80 : b3;
    b4 = ( ( b4 & 0x80 ) == 0x80 ) ? (b4 & 0x7F) + 0x80 : b4;

    return (((long) b1) << 24) + (((long) b2) << 16) + (((long) b3) << 8) + b4;
  }

  public final long readTimestamp(byte[] buffer, int offset) {
    long seconds = readUnsignedInt(buffer, offset);
    long fraction = readUnsignedInt(buffer, offset + 4);
    // The fraction counts units of 1/2^32 second, so a fraction of 0x80000000 adds 500 ms.
    return ( (seconds - 2208988800L) * 1000L ) + ( (fraction * 1000L) / 0x100000000L );
  }

  public final void writeTimestamp(byte[] buffer, int offset, long time) {
    long seconds = time/1000L;
    long fraction = ((time % 1000L) * 0x100000000L) / 1000L;

    int b1 = (int) (seconds + 2208988800L);
    int b2 = (int) (fraction);
    int b3 = (int) (Math.random() * 255.0);

    buffer[offset++] = (byte) (b1 >> 24);
    buffer[offset++] = (byte) (b1 >> 16);
    buffer[offset++] = (byte) (b1 >> 8);
    buffer[offset++] = (byte) (b1 >> 0);

    buffer[offset++] = (byte) (b2 >> 24);
    buffer[offset++] = (byte) (b2 >> 16);
    buffer[offset++] = (byte) (b2 >> 8);

    buffer[offset++] = (byte) (b3);
  }
}
