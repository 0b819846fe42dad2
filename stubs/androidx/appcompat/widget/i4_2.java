// Stand-in for AppCompat's vector resources flag (shrunk name i4_2).
package androidx.appcompat.widget;

public final class i4_2 {
    /** Vector drawables are taken from resources. */
    public static boolean c;
}
