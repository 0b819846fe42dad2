// Stand-in for AndroidX's FragmentController: holds the fragment host.
package androidx.fragment.app;

public final class FragmentController {
    /** The fragment host. */
    public final FragmentHostCallback host;

    public FragmentController(FragmentHostCallback host) {
        this.host = host;
    }
}
