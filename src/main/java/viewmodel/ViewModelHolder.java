package viewmodel;

/**
 * The owner an indicator-mode AdapterObserver is made for; carries nothing.
 */
public final class ViewModelHolder {
}
