package packets;

/**
 * One packet of a socket transport: its type ("open", "close", "message", ...) and its data.
 */
public final class TransportPacket {
    public final String type;
    public final Object data;

    public TransportPacket(String type, Object data) {
        this.type = type;
        this.data = data;
    }
}
