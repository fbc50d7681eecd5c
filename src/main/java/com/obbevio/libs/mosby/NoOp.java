package com.obbevio.libs.mosby;

import java.lang.reflect.Proxy;

/**
 * Makes null objects: an instance of an interface whose every method does nothing.
 */
final class NoOp {

    private NoOp() {
    }

    /**
     * Methods returning a primitive answer its zero value (false for boolean); all others null.
     */
    @SuppressWarnings("unchecked")
    static <T> T create(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
            (proxy, method, args) -> {
                Class<?> returnType = method.getReturnType();
                if (!returnType.isPrimitive() || returnType == void.class) {
                    return null;
                }
                if (returnType == boolean.class) {
                    return false;
                }
                if (returnType == char.class) {
                    return (char) 0;
                }
                if (returnType == long.class) {
                    return 0L;
                }
                if (returnType == float.class) {
                    return 0f;
                }
                if (returnType == double.class) {
                    return 0d;
                }
                if (returnType == byte.class) {
                    return (byte) 0;
                }
                if (returnType == short.class) {
                    return (short) 0;
                }
                return 0;
            });
    }
}
