package pager;

/**
 * An adapter whose observers can be told that its data changed.
 */
public interface NotifyingAdapter {
    void notifyDataSetChanged();
}
