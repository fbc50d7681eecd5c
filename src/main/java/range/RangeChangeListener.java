package range;

/**
 * Told each time a range bar's two thumbs select a new range.
 */
public interface RangeChangeListener {
    void onRangeChanged(Number min, Number max);
}
