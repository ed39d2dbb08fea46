// Stand-in for AndroidX Lifecycle's LifecycleObserver (shrunken name c.p.g_2): a marker interface.
package c.p;

public interface g_2 {
}
