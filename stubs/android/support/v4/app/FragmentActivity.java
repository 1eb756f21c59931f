// Stand-in for the Android Support Library class of the same name, which SmartRefreshLayout 2.0.5 (built
// against the support library) links to; backed by its androidx counterpart.
package android.support.v4.app;

/** Only tested with instanceof by the library's headers; the app's activities are androidx ones. */
public class FragmentActivity extends androidx.fragment.app.FragmentActivity {
}
