/*
 * Queries an NTP server once over UDP. Only on success does it publish to NtpClock.sample a sample
 * that pairs the derived server time with the elapsedRealtime tick count of the reply. Any
 * failure, including a timeout, is swallowed and leaves the previous sample in place.
 */
package com.obbevio.util;

import android.os.SystemClock;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import ntp.NtpTimeSample;

public final class NtpTimeSyncTask implements Runnable {
    @Override
    public void run() {
        NtpTimeSample sample = new NtpTimeSample();

        boolean success = false;
        DatagramSocket socket = null;

        try {
            socket = new DatagramSocket();
            // Caps the wait at 10 seconds, so receive throws instead of blocking the thread
            // forever.
            socket.setSoTimeout(10000);

            InetAddress address = InetAddress.getByName("us.pool.ntp.org");
            byte[] buffer = new byte[48];
            DatagramPacket request = new DatagramPacket(buffer, buffer.length, address, 123);

            buffer[0] = 0x1B;

            long startTime = System.currentTimeMillis();
            long startTicks = SystemClock.elapsedRealtime();
            NtpTimeSample.writeTimestamp(startTime, buffer);

            socket.send(request);

            // The reply lands in the same 48-byte buffer, overwriting the request.
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long endTicks = SystemClock.elapsedRealtime();
            // The reply's local time is derived from the monotonic elapsedRealtime ticks, so a
            // wall-clock change during the round trip does not affect it.
            long endTime = startTime + (endTicks - startTicks);

            long serverRequestTime = NtpTimeSample.readTimestamp(24, buffer);
            long serverResponseTime = NtpTimeSample.readTimestamp(32, buffer);
            // local response time corrected by the measured clock offset
            long serverTime = endTime + (NtpTimeSample.readTimestamp(40, buffer) - endTime + (serverResponseTime - serverRequestTime)) / 2L;
            sample.time = serverTime;
            sample.elapsedRealtime = endTicks;

            success = true;
        } catch (Exception ignored) {
        } finally {
            if (socket != null) {
                // Closed on every path, including failure.
                socket.close();
            }
        }

        if (success) {
            NtpClock.sample = sample;
        }
    }
}
