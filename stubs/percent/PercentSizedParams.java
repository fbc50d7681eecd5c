// Stand-in for the percent layout library's percent-sized layout params, which Maven Central does
// not serve: layout params that size their view as a fraction of the parent.
package percent;

public interface PercentSizedParams {

    SizeInfo sizeInfo();

    /** The fractions of the parent's size the view takes; a negative fraction is not applied. */
    class SizeInfo {
        public float widthFraction = -1f;

        public float heightFraction = -1f;
    }
}
