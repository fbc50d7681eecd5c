// Stand-in for the desugared-library ConcurrentHashMap (j$.util.concurrent, made by the Android
// build's library desugaring): on this JVM it is the plain java.util.concurrent one.
package j$.util.concurrent;

public class ConcurrentHashMap<K, V> extends java.util.concurrent.ConcurrentHashMap<K, V> {
}
