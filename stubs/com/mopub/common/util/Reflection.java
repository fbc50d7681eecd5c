// Stand-in for MoPub's Reflection (com.mopub.common.util), which Maven Central doesn't serve:
// the private field of a class, made accessible.
package com.mopub.common.util;

import java.lang.reflect.Field;

public class Reflection {
    public static Field getPrivateField(Class<?> classType, String fieldName) throws NoSuchFieldException {
        Field field = classType.getDeclaredField(fieldName);
        field.setAccessible(true);
        return field;
    }
}
