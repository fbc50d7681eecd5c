package actions;

/**
 * A callback that takes one boxed value.
 */
public interface Invoker {
    void invoke(Object value);
}
