/*
 * Supplies a new AutoValueGson_AutoValueAdapterFactory on each create() call, typed only as a Gson
 * TypeAdapterFactory.
 */
package com.obbevio.api.v1.gson;

import com.google.gson.TypeAdapterFactory;

public abstract class AutoValueAdapterFactory implements TypeAdapterFactory {

    public static TypeAdapterFactory create() {
        return new AutoValueGson_AutoValueAdapterFactory();
    }

}
