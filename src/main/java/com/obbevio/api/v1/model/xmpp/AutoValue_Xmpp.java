/*
 * Holds the concrete class for Xmpp values (host, port and domain) and a Gson adapter that writes
 * and reads them as a JSON object. String and Integer adapters are fetched from Gson on first use
 * and cached in volatile fields shared by write and read. Reading starts from per-adapter
 * defaults, which are null and 0 unless set, and replaces each one with any non-null value present
 * in the JSON. Unknown keys are skipped.
 */
package com.obbevio.api.v1.model.xmpp;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_Xmpp extends $AutoValue_Xmpp {

  public AutoValue_Xmpp(
      final String host,
      final int port,
      final String domain) {
    super(host, port, domain);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Xmpp> {
    public final Gson gson;
    public volatile TypeAdapter<String> stringAdapter;
    public volatile TypeAdapter<Integer> integerAdapter;
    /**
     * When "host" or "domain" is absent or null in the JSON, these null defaults go straight to
     * the constructor unless setDefaultHost or setDefaultDomain changed them.
     */
    public String defaultHost = null;
    public int defaultPort = 0;
    public String defaultDomain = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    public GsonTypeAdapter setDefaultHost(String defaultHost) {
      this.defaultHost = defaultHost;
      return this;
    }

    public GsonTypeAdapter setDefaultPort(int defaultPort) {
      this.defaultPort = defaultPort;
      return this;
    }

    public GsonTypeAdapter setDefaultDomain(String defaultDomain) {
      this.defaultDomain = defaultDomain;
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, Xmpp object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("host");
      // A null host is written as an explicit JSON null, not omitted, so the output always carries
      // all three keys.
      if (object.host() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.host());
      }
      jsonWriter.name("port");
      // port is a primitive int, so it needs no null check. It is boxed to Integer for the
      // adapter.
      TypeAdapter<Integer> integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
      }
      integerAdapter.write(jsonWriter, object.port());
      jsonWriter.name("domain");
      if (object.domain() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.domain());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Xmpp read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String host = this.defaultHost;
      int port = this.defaultPort;
      String domain = this.defaultDomain;
      // For {"host":"h","port":5222,"extra":{}}, host becomes "h" and port becomes 5222. domain
      // keeps its default, and "extra" goes to skipValue.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and keeps the default, so {"host":null} reads the same as
        // having no host key at all.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "host": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            host = stringAdapter.read(jsonReader);
            break;
          }
          case "port": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            // The Integer result is unboxed into the int local. A repeated key overwrites the
            // earlier value.
            port = integerAdapter.read(jsonReader);
            break;
          }
          case "domain": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            domain = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Xmpp(
          host,
          port,
          domain);
    }
  }
}
