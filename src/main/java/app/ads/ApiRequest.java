package app.ads;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.LinkedHashMap;

/**
 * A request posted as JSON: its path, its parameters and how it reads the response.
 */
public abstract class ApiRequest {
    public abstract String path();

    public abstract LinkedHashMap params();

    public abstract void parseResponse(URI uri, InputStream inputStream) throws IOException;
}
