package j7;

import b7.c_2;
import k7.d_2;
import k7.e_2;

/**
 * Stand-in for the Fyber SDK's request tasks, under the name the app's shrunk code uses. Kind 0
 * tells a holder's callback of an error; kind 2 runs a request, which here can reach no Fyber
 * service, so its callback hears that the device is not supported.
 */
public final class m_2 implements Runnable {

    private final int kind;
    private final Object target;
    private final Object argument;

    public m_2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind == 0) {
            i0_2 holder = (i0_2) target;
            if (holder.e != null) {
                holder.e.onRequestError((d_2) argument);
            }
        } else if (kind == 2) {
            i0_2 holder = ((e_2) target).b;
            holder.j(new m_2(0, holder, d_2.DEVICE_NOT_SUPPORTED));
        }
    }
}
