package com.meetme.gson.adapters.runtime;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads and writes the registered subtypes of a base type, telling them apart by a label kept in
 * the JSON object under the type field. With maintainType the field is part of the subtype's own
 * JSON and is left in place; otherwise it is added on write and removed on read.
 */
public final class RuntimeTypeAdapterFactory<T> implements TypeAdapterFactory {
    private final Class<T> baseType;
    private final String typeFieldName;
    private final boolean maintainType;
    private final Map<String, Class<?>> labelToSubtype = new LinkedHashMap<>();
    private final Map<Class<?>, String> subtypeToLabel = new LinkedHashMap<>();
    private Class<?> defaultSubtype;

    public RuntimeTypeAdapterFactory(Class<T> baseType, String typeFieldName, boolean maintainType) {
        this.baseType = baseType;
        this.typeFieldName = typeFieldName;
        this.maintainType = maintainType;
    }

    /**
     * A factory for the subtypes of baseType whose label stays in their JSON under typeFieldName,
     * where the base type keeps it as a field of its own.
     */
    public static <T> RuntimeTypeAdapterFactory<T> of(Class<T> baseType, String typeFieldName) {
        return new RuntimeTypeAdapterFactory<>(baseType, typeFieldName, true);
    }

    /**
     * The subtype that JSON with no label, or a label no subtype has, is read as; it is written
     * without a label of its own.
     */
    public RuntimeTypeAdapterFactory<T> registerDefault(Class<? extends T> subtype) {
        defaultSubtype = subtype;
        return this;
    }

    /**
     * Registers a subtype under its label; a subtype is matched by its exact class, not by its
     * supertypes.
     */
    public RuntimeTypeAdapterFactory<T> registerSubtype(Class<? extends T> subtype, String label) {
        if (subtypeToLabel.containsKey(subtype) || labelToSubtype.containsKey(label)) {
            throw new IllegalArgumentException("types and labels must be unique");
        }
        labelToSubtype.put(label, subtype);
        subtypeToLabel.put(subtype, label);
        return this;
    }

    @Override
    public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
        if (type.getRawType() != baseType) {
            return null;
        }
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
        final Map<String, TypeAdapter<?>> labelToDelegate = new LinkedHashMap<>();
        final Map<Class<?>, TypeAdapter<?>> subtypeToDelegate = new LinkedHashMap<>();
        for (Map.Entry<String, Class<?>> entry : labelToSubtype.entrySet()) {
            TypeAdapter<?> delegate = gson.getDelegateAdapter(this, TypeToken.get(entry.getValue()));
            labelToDelegate.put(entry.getKey(), delegate);
            subtypeToDelegate.put(entry.getValue(), delegate);
        }
        final TypeAdapter<?> defaultDelegate = defaultSubtype == null ? null
            : gson.getDelegateAdapter(this, TypeToken.get(defaultSubtype));
        if (defaultDelegate != null && !subtypeToDelegate.containsKey(defaultSubtype)) {
            subtypeToDelegate.put(defaultSubtype, defaultDelegate);
        }

        return new TypeAdapter<R>() {
            @Override
            public void write(JsonWriter out, R value) throws IOException {
                Class<?> srcType = value.getClass();
                String label = subtypeToLabel.get(srcType);
                @SuppressWarnings("unchecked")
                TypeAdapter<R> delegate = (TypeAdapter<R>) subtypeToDelegate.get(srcType);
                if (delegate == null) {
                    throw new JsonParseException("cannot serialize " + srcType.getName()
                        + "; did you forget to register a subtype?");
                }
                JsonObject jsonObject = delegate.toJsonTree(value).getAsJsonObject();
                if (maintainType || label == null) {
                    elementAdapter.write(out, jsonObject);
                    return;
                }
                if (jsonObject.has(typeFieldName)) {
                    throw new JsonParseException("cannot serialize " + srcType.getName()
                        + " because it already defines a field named " + typeFieldName);
                }
                JsonObject clone = new JsonObject();
                clone.addProperty(typeFieldName, label);
                for (Map.Entry<String, JsonElement> e : jsonObject.entrySet()) {
                    clone.add(e.getKey(), e.getValue());
                }
                elementAdapter.write(out, clone);
            }

            @Override
            public R read(JsonReader in) throws IOException {
                JsonElement jsonElement = elementAdapter.read(in);
                JsonElement labelElement = maintainType
                    ? jsonElement.getAsJsonObject().get(typeFieldName)
                    : jsonElement.getAsJsonObject().remove(typeFieldName);
                if (labelElement == null && defaultDelegate != null) {
                    return (R) defaultDelegate.fromJsonTree(jsonElement);
                }
                if (labelElement == null) {
                    throw new JsonParseException("cannot deserialize " + baseType
                        + " because it does not define a field named " + typeFieldName);
                }
                String label = labelElement.getAsString();
                @SuppressWarnings("unchecked")
                TypeAdapter<R> delegate = (TypeAdapter<R>) labelToDelegate.get(label);
                if (delegate == null && defaultDelegate != null) {
                    delegate = (TypeAdapter<R>) defaultDelegate;
                }
                if (delegate == null) {
                    throw new JsonParseException("cannot deserialize " + baseType + " subtype named "
                        + label + "; did you forget to register a subtype?");
                }
                return delegate.fromJsonTree(jsonElement);
            }
        }.nullSafe();
    }
}
