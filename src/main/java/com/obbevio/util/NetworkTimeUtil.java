package com.obbevio.util;

import android.os.SystemClock;

import com.obbevio.util.ntp.SntpClient;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Provides the current time from an NTP server, falling back to the device system time
 * until a sync has succeeded.
 */
public class NetworkTimeUtil {
    /**
     * Stays null until a sync succeeds. While it is null, getNetworkTimeMillis returns the device
     * clock.
     */
    public static volatile SntpClient sntpClient;

    public static void syncWithNtp() {
        // The blocking network exchange runs on a new thread, and each call starts another one.
        new Thread(new Runnable() {
            @Override
            public void run() {
                SntpClient client = new SntpClient();
                boolean syncSuccess = false;

                DatagramSocket socket = null;
                try {
                    socket = new DatagramSocket();
                    // receive waits up to 10 seconds before throwing, and the previous client then
                    // stays in place.
                    socket.setSoTimeout(10 * 1000 /* timeout, ms */);

                    InetAddress address = InetAddress.getByName("us.pool.ntp.org");
                    byte[] buf = new byte[48];
                    // 48 bytes is the NTP packet size, and 123 is the NTP port.
                    DatagramPacket packet = new DatagramPacket(buf, buf.length, address, 123);

                    // set mode = 3 (client)
                    buf[0] = 0x1b;

                    long requestTicks = System.currentTimeMillis();
                    // elapsedRealtime is monotonic, so wall-clock changes cannot distort the
                    // measured round trip.
                    long requestTime = SystemClock.elapsedRealtime();
                    client.writeTimestamp(buf, 40, requestTicks);

                    socket.send(packet);
                    socket.receive(new DatagramPacket(buf, buf.length));

                    long responseTime = SystemClock.elapsedRealtime();
                    long elapsedTime = (responseTime - requestTime);
                    long responseTicks = requestTicks + elapsedTime;
                    long originateTicks = client.readTimestamp(buf, 24);
                    long receiveTicks = client.readTimestamp(buf, 32);
                    long transmitTicks = client.readTimestamp(buf, 40);
                    // Offset is ((T2-T1)+(T3-T4))/2. With T1=1000, T2=1600, T3=1610 and T4=1050 it
                    // is (600+560)/2=580 ms.
                    long clockOffset = ((receiveTicks - originateTicks) + (transmitTicks - responseTicks)) / 2;

                    // network time at the moment of the response
                    client.requestTime = responseTicks + clockOffset;
                    client.responseTime = responseTime;
                    syncSuccess = true;
                } catch (Exception e) {
                    // keep falling back to the device clock
                } finally {
                    if (socket != null) {
                        socket.close();
                    }
                }
                if (syncSuccess) {
                    // Only a successful sync replaces the client, so a failed retry keeps the
                    // earlier offset.
                    sntpClient = client;
                }
            }
        }).start();
    }

    public static long getNetworkTimeMillis() {
        // The synced time plus the monotonic time elapsed since the response.
        SntpClient client = sntpClient;
        if (client != null) {
            // we are using a ntp server - so look at the time spent since syncing that time
            return client.requestTime + SystemClock.elapsedRealtime() - client.responseTime;
        } else {
            // we are not syncing with ntp, return the system time
            return System.currentTimeMillis();
        }
    }

    public static long getNetworkTimeSeconds() {
        return getNetworkTimeMillis() / 1000;
    }
}
