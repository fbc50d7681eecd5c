/*
 * Converts StreamConfig values to and from JSON objects with three integer fields, and holds the
 * concrete class that reading builds. GsonTypeAdapter asks Gson for its Integer adapter on first
 * use and caches it in a volatile field that write and read share. read starts each field from the
 * adapter's defaults, so a missing or null-valued key keeps its default, and unknown keys are
 * skipped. The defaults come from the chained setters, which StreamConfig.typeAdapter calls before
 * the adapter is handed out.
 */
package com.obbevio.api.v1.model.stream;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_StreamConfig extends $AutoValue_StreamConfig {

  public AutoValue_StreamConfig(
      final int applauseDelayMs,
      final int joinFrequencyTimeMs,
      final int joinAggregateTimeMs) {
    super(applauseDelayMs, joinFrequencyTimeMs, joinAggregateTimeMs);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<StreamConfig> {
    public final Gson gson;
    public volatile TypeAdapter<Integer> integerAdapter;
    /**
     * These defaults stay 0 unless a setter changes them, and read falls back to them for any
     * field absent from the JSON.
     */
    public int defaultApplauseDelayMs = 0;
    public int defaultJoinFrequencyTimeMs = 0;
    public int defaultJoinAggregateTimeMs = 0;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Each setter returns this so the three calls can be chained when the adapter is built.
     */
    public GsonTypeAdapter setDefaultApplauseDelayMs(int defaultApplauseDelayMs) {
      this.defaultApplauseDelayMs = defaultApplauseDelayMs;
      return this;
    }

    public GsonTypeAdapter setDefaultJoinAggregateTimeMs(int defaultJoinAggregateTimeMs) {
      this.defaultJoinAggregateTimeMs = defaultJoinAggregateTimeMs;
      return this;
    }

    public GsonTypeAdapter setDefaultJoinFrequencyTimeMs(int defaultJoinFrequencyTimeMs) {
      this.defaultJoinFrequencyTimeMs = defaultJoinFrequencyTimeMs;
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, StreamConfig object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("applauseDelayMs");
      // The volatile field is copied into a local before use, so a thread always writes with a
      // non-null adapter. Two threads racing here may both call getAdapter, and the later store
      // simply replaces the earlier one.
      TypeAdapter<Integer> integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
      }
      // The int accessor result is boxed to Integer for the adapter, so the value can never be
      // null here.
      integerAdapter.write(jsonWriter, object.applauseDelayMs());
      jsonWriter.name("joinFrequencyTimeMs");
      integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
      }
      integerAdapter.write(jsonWriter, object.joinFrequencyTimeMs());
      jsonWriter.name("joinAggregateTimeMs");
      integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
      }
      integerAdapter.write(jsonWriter, object.joinAggregateTimeMs());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public StreamConfig read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null StreamConfig instead of an object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // With the defaults from StreamConfig.typeAdapter, {"applauseDelayMs":500} reads as 500,
      // 1000, 1000.
      int applauseDelayMs = this.defaultApplauseDelayMs;
      int joinFrequencyTimeMs = this.defaultJoinFrequencyTimeMs;
      int joinAggregateTimeMs = this.defaultJoinAggregateTimeMs;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value under any key is consumed and ignored, so {"joinFrequencyTimeMs":null}
        // leaves that field at its default instead of unboxing null into an int.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "applauseDelayMs": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            // The Integer read is unboxed into the int local. If a key appears twice, the later
            // value overwrites the earlier one.
            applauseDelayMs = integerAdapter.read(jsonReader);
            break;
          }
          case "joinFrequencyTimeMs": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            joinFrequencyTimeMs = integerAdapter.read(jsonReader);
            break;
          }
          case "joinAggregateTimeMs": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            joinAggregateTimeMs = integerAdapter.read(jsonReader);
            break;
          }
          default: {
            // An unrecognised key is skipped together with its whole value, nested objects
            // included, so extra fields do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_StreamConfig(
          applauseDelayMs,
          joinFrequencyTimeMs,
          joinAggregateTimeMs);
    }
  }
}
