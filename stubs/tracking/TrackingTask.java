// Stand-in for an ad SDK's install-tracking task (package tracking), which no registry serves.
// Kind 1 runs once the device id is known: the waiting events are marked sent; nothing is sent.
package tracking;

public class TrackingTask implements Runnable {
    private final TrackingClient client;
    private final int kind;

    public TrackingTask(TrackingClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1 && TrackingClient.deviceId != null) {
            synchronized (client) {
                for (String event : client.pendingEvents) {
                    client.sentEvents.add(TrackingClient.deviceId + ":" + event);
                }
                client.pendingEvents.clear();
            }
        }
    }
}
