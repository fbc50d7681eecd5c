/*
 * Declares a two-way conversion: transform maps A to B, and reverseTransform maps B back to A.
 * Initializing the interface sets identityCreated to true through createIdentity.
 */
package com.obbevio.util;

public interface Transform<A, B> {
    boolean identityCreated = createIdentity();

    // creates an identity transform when the interface is initialized
    static boolean createIdentity() {
        new Transform<Object, Object>() {
            @Override
            public Object reverseTransform(Object b) {
                return b;
            }

            @Override
            public Object transform(Object a) {
                return a;
            }
        };
        return true;
    }

    B transform(A a);
    A reverseTransform(B b);
}
