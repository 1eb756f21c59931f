// Stand-in for the Android Support Library class of the same name, which SmartRefreshLayout 2.0.5 (built
// against the support library) links to; backed by its androidx counterpart.
package android.support.v4.view;

import android.content.Context;

/** Only tested with instanceof by the library; the app's pagers are androidx ones. */
public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }
}
