package transport;

/**
 * The HTTP/2 settings a SETTINGS frame can carry, each with its identifier.
 */
public enum RxLambdaMapper {
    HEADER_TABLE_SIZE(1),
    ENABLE_PUSH(2),
    MAX_CONCURRENT_STREAMS(3),
    INITIAL_WINDOW_SIZE(4),
    MAX_FRAME_SIZE(5),
    MAX_HEADER_LIST_SIZE(6);

    private final int index;

    RxLambdaMapper(int index) {
        this.index = index;
    }

    public int index() {
        return index;
    }
}
