// Stand-in for androidx.percentlayout's PercentLayoutHelper (androidx.percentlayout:percentlayout,
// which Google's Maven repository serves and Maven Central does not): only the interface of the
// layout params that size their view as a fraction of the parent, and the fractions they hold.
package androidx.percentlayout.widget;

public class PercentLayoutHelper {

    public interface PercentLayoutParams {

        PercentLayoutInfo getPercentLayoutInfo();
    }

    /** The fractions of the parent's size the view takes; a negative fraction is not applied. */
    public static class PercentLayoutInfo {
        public float widthPercent = -1f;

        public float heightPercent = -1f;
    }
}
