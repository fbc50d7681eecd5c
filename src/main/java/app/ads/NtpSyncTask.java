package app.ads;

import android.os.SystemClock;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

public final class NtpSyncTask implements Runnable {
    @Override
    public final void run() {
        // Once a sync has succeeded, release the waiters without sending another query.
        if (NtpClock.synced) {
            NtpScheduler.latch.countDown();
            return;
        }
        NtpSample ntpSample = new NtpSample();
        long j = 20000;
        boolean z;
        DatagramSocket datagramSocket = null;
        try {
            datagramSocket = new DatagramSocket();
            // A receive that gets no reply within 20 s throws, and the task counts it as a
            // failure.
            datagramSocket.setSoTimeout((int) j);
            InetAddress byName = InetAddress.getByName("pool.ntp.org");
            // 48 bytes is the size of the NTP header that is sent and received.
            byte[] bArr = new byte[48];
            DatagramPacket datagramPacket = new DatagramPacket(bArr, bArr.length, byName, 123);
            // leap indicator 0, version 3, mode 3 (client)
            bArr[0] = 27;
            long currentTimeMillis = System.currentTimeMillis();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // The server echoes this send time back as the originate timestamp at offset 24.
            NtpSample.writeTimestamp(currentTimeMillis, bArr);
            datagramSocket.send(datagramPacket);
            datagramSocket.receive(new DatagramPacket(bArr, bArr.length));
            long elapsedRealtime2 = SystemClock.elapsedRealtime();
            // The round trip is measured on the monotonic clock, so wall-clock changes during the
            // exchange do not skew it.
            long j2 = elapsedRealtime2 - elapsedRealtime;
            // Local wall time at reply is the send time plus the monotonic elapsed time.
            long j3 = j2 + currentTimeMillis;
            // NTP timestamps are seconds since 1900 plus a 32-bit fraction; convert to Unix milliseconds
            long readTimestamp = ((NtpSample.readTimestamp(24, bArr) - 2208988800L) * 1000) + ((NtpSample.readTimestamp(28, bArr) * 1000) / 4294967296L);
            // Offset 32 is server receive and 40 is server transmit. A fraction of 2^31 adds 500
            // ms.
            long readTimestamp2 = ((NtpSample.readTimestamp(32, bArr) - 2208988800L) * 1000) + ((NtpSample.readTimestamp(36, bArr) * 1000) / 4294967296L);
            long readTimestamp3 = ((NtpSample.readTimestamp(40, bArr) - 2208988800L) * 1000) + ((NtpSample.readTimestamp(44, bArr) * 1000) / 4294967296L);
            // Offset is ((T2-T1)+(T3-T4))/2. With T1=1000, T2=1510, T3=1520 and T4=1040, the
            // offset is (510+480)/2=495 and ntpTime is 1535.
            ntpSample.ntpTime = j3 + (((readTimestamp2 - readTimestamp) + (readTimestamp3 - j3)) / 2);
            ntpSample.elapsedRealtime = elapsedRealtime2;
            // The round trip excludes the server's own processing time between receive and
            // transmit.
            ntpSample.roundTrip = j2 - (readTimestamp3 - readTimestamp2);
            z = true;
        } catch (Exception e) {
            // Any failure, including a DNS lookup failure or a timeout, leads to a retry.
            z = false;
        } finally {
            if (datagramSocket != null) {
                datagramSocket.close();
            }
        }
        if (z) {
            synchronized (NtpClock.class) {
                NtpClock.synced = true;
                NtpClock.ntpTime = ntpSample.ntpTime;
                NtpClock.elapsedRealtime = ntpSample.elapsedRealtime;
                // Adding this offset to elapsedRealtime gives the current NTP-based time.
                NtpClock.offset = NtpClock.ntpTime - NtpClock.elapsedRealtime;
                NtpClock.currentTime();
                System.currentTimeMillis();
            }
            NtpScheduler.latch.countDown();
        } else {
            // Retry in five minutes. The latch stays closed until a sync succeeds.
            NtpScheduler.executor.schedule(this, 300, TimeUnit.SECONDS);
        }
    }
}
