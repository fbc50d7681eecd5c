/*
 * Holds a type selector, a value and a flag, all set once in the constructor, and serves as both
 * an Invoker and a SimpleDialogFragment. `invoke` branches on `type`, with 0 and 1 handled apart
 * from all other values.
 */
package app.callbacks;

import dialogs.SimpleDialogFragment;

import actions.Invoker;

public final class SwitchAction implements Invoker, SimpleDialogFragment {
    public final int type;
    public final Object value;
    public final boolean flag;

    public SwitchAction(int type, Object value, boolean flag) {
        this.type = type;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final void invoke(Object o) {
        switch (type) {
            case 0:
                android.support.v4.media.g.B(o);
                throw null;
            case 1:
                android.support.v4.media.g.B(o);
                throw null;
            default:
                android.support.v4.media.g.B(o);
                throw null;
        }
    }
}
