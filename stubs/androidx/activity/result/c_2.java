// Stand-in for the shrunk string helper c_2 of AndroidX.
package androidx.activity.result;

public final class c_2 {
    /** The three strings joined. */
    public static String s(String a, String b, String c) {
        return a + b + c;
    }
}
