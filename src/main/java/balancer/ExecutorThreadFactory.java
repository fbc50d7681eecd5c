package balancer;

/**
 * A mutable holder of one value.
 */
public final class ExecutorThreadFactory {
    public Object value;

    public ExecutorThreadFactory(Object value) {
        this.value = value;
    }
}
