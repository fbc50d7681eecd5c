/*
 * Implements Invoker with an integer mode stored by the constructor. The switch in invoke has a
 * case for mode 0 and a default, and both hand the boxed value to g.B in the same way.
 */
package app.callbacks;

import actions.Invoker;

public final class FailingInvoker implements Invoker {
    public final int mode;

    public FailingInvoker(CallbackOwner owner, String callbackName, int mode) {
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
