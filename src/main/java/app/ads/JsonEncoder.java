package app.ads;

import java.io.IOException;
import java.io.Writer;

import org.json.JSONObject;

/**
 * Writes a value (map, list, string, number, boolean or null) as JSON.
 */
public final class JsonEncoder {
    public final Writer out;

    public JsonEncoder(Writer out) {
        this.out = out;
    }

    public void write(Object value) throws IOException {
        Object json = JSONObject.wrap(value);
        out.write(json instanceof String ? JSONObject.quote((String) json) : String.valueOf(json));
    }
}
