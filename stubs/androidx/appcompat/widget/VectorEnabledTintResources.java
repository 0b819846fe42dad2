// Stand-in for AppCompat's VectorEnabledTintResources: the vector resources flag.
package androidx.appcompat.widget;

public final class VectorEnabledTintResources {
    /** Vector drawables are taken from resources. */
    public static boolean compatVectorFromResourcesEnabled;
}
