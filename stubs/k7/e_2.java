package k7;

import j7.f_2;
import j7.i0_2;

/**
 * Stand-in for the Fyber SDK's request, under the name the app's shrunk code uses: its parameters
 * and its callback holder.
 */
public abstract class e_2 {

    public final i0_2 b;

    public final f_2 c = new f_2();

    protected e_2(a_2 callback, Class<?>... acceptedCallbacks) {
        this.b = new i0_2(callback, acceptedCallbacks);
    }
}
