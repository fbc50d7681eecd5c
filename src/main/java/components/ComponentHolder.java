package components;

/**
 * Holds the application component, for views that look it up from their context.
 */
public class ComponentHolder {

    public final Object component;

    public ComponentHolder(Object component) {
        this.component = component;
    }
}
