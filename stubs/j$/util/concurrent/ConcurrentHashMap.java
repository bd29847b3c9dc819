// Stand-in for the desugared Java library (j$) of Android builds: hands on to java.util.
package j$.util.concurrent;

public class ConcurrentHashMap<K, V> extends java.util.concurrent.ConcurrentHashMap<K, V> {
}
