// Stand-in for AndroidX's FragmentController: holds the fragment host.
package androidx.fragment.app;

public final class FragmentController {
    /** The fragment host. */
    public final t_2 j;

    public FragmentController(t_2 host) {
        j = host;
    }
}
