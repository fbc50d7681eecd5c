/*
 * Implements Invoker with an integer mode kept from the constructor. The switch in invoke has a
 * case for mode 0 and a default branch, and each hands the boxed value to g.B in the same way.
 */
package app.callbacks;

import actions.Invoker;

public final class RangeBoundInvoker implements Invoker {
    public final int mode;

    public RangeBoundInvoker(
            CallbackOwner owner,
            String type,
            long rangeStart,
            long rangeEnd,
            int mode
    ) {
        this.mode = mode;
    }

    @Override
    final public void invoke(Object boxed) {
        switch (mode) {
            case 0:
                android.support.v4.media.g.B(boxed);
                throw null;
            default:
                android.support.v4.media.g.B(boxed);
                throw null;
        }
    }
}
