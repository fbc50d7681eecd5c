package com.obbevio.socketio.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import org.immutables.value.Generated;

@Generated(from = "com.obbevio.socketio.data", generator = "Gsons")
public final class GsonAdaptersRealtimePayload implements TypeAdapterFactory {
    @Override // com.google.gson.TypeAdapterFactory
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        Class<?> rawType = typeToken.getRawType();
        if (RealtimePayload.class == rawType || ImmutableRealtimePayload.class == typeToken.getRawType()) {
            return new RealtimeTypeAdapter(gson, 2);
        }
        return null;
    }

    @Override
    public final String toString() {
        return "GsonAdaptersRealtimePayload(RealtimePayload)";
    }
}
