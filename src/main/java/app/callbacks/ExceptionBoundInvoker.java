/*
 * Implements Invoker with an integer mode stored by the constructor. The switch in invoke has
 * cases 0, 1 and 2 and a default, and each branch passes the boxed value to g.B in the same way.
 */
package app.callbacks;

import actions.Invoker;

public final class ExceptionBoundInvoker implements Invoker {
    public final int mode;

    public ExceptionBoundInvoker(CallbackOwner owner, Exception e, int mode) {
        this.mode = mode;
    }

    @Override
    final public void invoke(Object boxed) {
        switch (mode) {
            case 0:
                android.support.v4.media.g.B(boxed);
                throw null;
            case 1:
                android.support.v4.media.g.B(boxed);
                throw null;
            case 2:
                android.support.v4.media.g.B(boxed);
                throw null;
            default:
                android.support.v4.media.g.B(boxed);
                throw null;
        }
    }
}
