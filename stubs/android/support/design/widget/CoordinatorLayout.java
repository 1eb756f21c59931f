// Stand-in for the Android Support Library class of the same name, which SmartRefreshLayout 2.0.5 (built
// against the support library) links to; the app has no such layouts, the library only tests for them.
package android.support.design.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
