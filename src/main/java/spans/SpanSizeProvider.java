package spans;

/**
 * An adapter that tells how many grid columns the item at a position fills.
 */
public interface SpanSizeProvider {

    int getSpanSize(int position);
}
