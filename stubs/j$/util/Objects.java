// Stand-in for the desugared-library Objects (j$.util, made by the Android build's library
// desugaring): on this JVM it passes on to the plain java.util one.
package j$.util;

public final class Objects {

    private Objects() {
    }

    public static String toString(Object o) {
        return java.util.Objects.toString(o);
    }

    public static <T> T requireNonNull(T obj) {
        return java.util.Objects.requireNonNull(obj);
    }
}
