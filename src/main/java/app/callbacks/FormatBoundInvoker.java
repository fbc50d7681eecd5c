/*
 * Implements Invoker with an integer mode kept from the constructor. In invoke, mode 0 and every
 * other mode value reach the same step, passing the boxed value to g.B.
 */
package app.callbacks;

import com.google.android.exoplayer2.Format;

import decoder.DecoderEvaluation;

import actions.Invoker;

public final class FormatBoundInvoker implements Invoker {
    public final int mode;

    public FormatBoundInvoker(CallbackOwner owner, Format format, DecoderEvaluation decoder, int mode) {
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
