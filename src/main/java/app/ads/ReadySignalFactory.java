/*
 * Factory that builds a ReadySignal from a JSON reader and passes its exceptions through
 * unchanged.
 */
package app.ads;

import com.tapjoy.internal.t5_2;

import java.net.MalformedURLException;

public final class ReadySignalFactory implements ObjectFactory {
    @Override
    public final Object create(JsonReader2 jsonReader2) throws t5_2, MalformedURLException {
        return new ReadySignal(jsonReader2);
    }
}
