/*
 * Runnable that synchronises NtpClock with a single SNTP query and then releases
 * NtpScheduler.latch. If NtpClock is already synced, the run only counts the latch down. Otherwise
 * it sends a client packet to the NTP pool, derives the server time from the reply and stores it
 * under the NtpClock class lock. Any exception, including the 20-second receive timeout,
 * reschedules the same task on NtpScheduler.executor 300 seconds later without counting the latch
 * down.
 */
package app.ads;

import android.os.SystemClock;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

public final class NtpSyncTask implements Runnable {
    @Override
    public final void run() {
        if (NtpClock.synced) {
            NtpScheduler.latch.countDown();
            return;
        }
        NtpSample ntpSample = new NtpSample();
        long timeoutMillis = 20000;
        boolean succeeded;
        DatagramSocket datagramSocket = null;
        try {
            datagramSocket = new DatagramSocket();
            datagramSocket.setSoTimeout((int) timeoutMillis);
            InetAddress server = InetAddress.getByName("pool.ntp.org");
            byte[] packet = new byte[48];
            DatagramPacket datagramPacket = new DatagramPacket(packet, packet.length, server, 123);
            // leap indicator 0, version 3, mode 3 (client)
            packet[0] = 27;
            long currentTimeMillis = System.currentTimeMillis();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            NtpSample.writeTimestamp(currentTimeMillis, packet);
            datagramSocket.send(datagramPacket);
            datagramSocket.receive(new DatagramPacket(packet, packet.length));
            long elapsedRealtime2 = SystemClock.elapsedRealtime();
            long localElapsed = elapsedRealtime2 - elapsedRealtime;
            long localReplyTime = localElapsed + currentTimeMillis;
            // NTP timestamps are seconds since 1900 plus a 32-bit fraction; convert to Unix milliseconds
            long originateTime = ((NtpSample.readTimestamp(24, packet) - 2208988800L) * 1000) + ((NtpSample.readTimestamp(28, packet) * 1000) / 4294967296L);
            long receiveTime = ((NtpSample.readTimestamp(32, packet) - 2208988800L) * 1000) + ((NtpSample.readTimestamp(36, packet) * 1000) / 4294967296L);
            long transmitTime = ((NtpSample.readTimestamp(40, packet) - 2208988800L) * 1000) + ((NtpSample.readTimestamp(44, packet) * 1000) / 4294967296L);
            // The offset is ((receive - originate) + (transmit - localReply)) / 2, added to the
            // local reply time. For example, originate 1000, receive 1600, transmit 1610 and reply
            // 1100 give (600 + 510) / 2 = 555 and ntpTime 1655.
            ntpSample.ntpTime = localReplyTime + (((receiveTime - originateTime) + (transmitTime - localReplyTime)) / 2);
            ntpSample.elapsedRealtime = elapsedRealtime2;
            // The round trip leaves out server processing time: 100 ms elapsed locally minus 10 ms
            // between receive and transmit gives 90.
            ntpSample.roundTrip = localElapsed - (transmitTime - receiveTime);
            succeeded = true;
        } catch (Exception e) {
            succeeded = false;
        } finally {
            if (datagramSocket != null) {
                datagramSocket.close();
            }
        }
        if (succeeded) {
            synchronized (NtpClock.class) {
                NtpClock.synced = true;
                NtpClock.ntpTime = ntpSample.ntpTime;
                NtpClock.elapsedRealtime = ntpSample.elapsedRealtime;
                // offset links server time to the monotonic elapsedRealtime taken at the reply, so
                // adding it to a later elapsedRealtime reading estimates the server time at that
                // moment.
                NtpClock.offset = NtpClock.ntpTime - NtpClock.elapsedRealtime;
                NtpClock.currentTime();
                System.currentTimeMillis();
            }
            NtpScheduler.latch.countDown();
        } else {
            NtpScheduler.executor.schedule(this, 300, TimeUnit.SECONDS);
        }
    }
}
