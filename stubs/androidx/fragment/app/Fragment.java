// Stand-in for AndroidX's Fragment: the platform android.app.Fragment, which has every
// callback the app's fragments override (onCreateView, onViewCreated).
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
