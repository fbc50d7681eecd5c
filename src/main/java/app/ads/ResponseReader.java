/*
 * Parses a JSON response envelope from a stream decoded as UTF-8. The envelope's status, message
 * and data fields may come in any order, and any other field is skipped. Subclasses implement
 * parseData to turn the data value into the result. A status of 200 returns that result, and any
 * other status throws c8_2 carrying the message. The request URI is stored in the reader's
 * attributes under BASE_URI before parsing begins.
 */
package app.ads;

import com.tapjoy.internal.c8_2;
import com.tapjoy.internal.t5_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URI;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;

public abstract class ResponseReader {
    public static ExecutorService executor;

    public final Object readResponse(URI uRI, InputStream inputStream) throws IOException {
        // Fills in the shared default executor only when it is unset, so a value set earlier is
        // kept.
        if (JsonDefaults.executor == null) {
            JsonDefaults.executor = JsonTokenReader.defaultExecutor;
        }
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream, Charset.forName("UTF-8"));
        JsonTokenReader jsonTokenReader = new JsonTokenReader(inputStreamReader);
        if (jsonTokenReader.attributes == null) {
            jsonTokenReader.attributes = new HashMap<>();
        }
        jsonTokenReader.attributes.put("BASE_URI", uRI);
        try {
            jsonTokenReader.expect(3);
            String message = null;
            Object data = null;
            // Status defaults to 0, so a response without a status field throws even when data was
            // parsed.
            int n = 0;
            while (jsonTokenReader.hasNext()) {
                String name = jsonTokenReader.nextName();
                if ("status".equals(name)) {
                    n = jsonTokenReader.nextInt();
                    continue;
                }
                if ("message".equals(name)) {
                    message = jsonTokenReader.nextString();
                    continue;
                }
                if ("data".equals(name)) {
                    // Data is parsed as soon as it appears, even before the status is known. A
                    // status other than 200 discards it, and a repeated data field replaces the
                    // earlier result.
                    data = this.parseData(jsonTokenReader);
                    continue;
                }
                jsonTokenReader.skipValue();
            }
            jsonTokenReader.expect(4);
            if (n == 200) return data;
            throw new c8_2(message);
        }
        finally {
            // The reader is closed on a normal return and on every thrown exception.
            jsonTokenReader.close();
        }
    }

    /**
     * Called with the reader positioned at the data value. It must consume exactly that value,
     * because the loop reads the next field name right after it returns.
     */
    public abstract Object parseData(JsonTokenReader reader) throws t5_2, MalformedURLException;
}
