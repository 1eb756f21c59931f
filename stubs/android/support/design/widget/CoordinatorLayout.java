// Stand-in for the Android support design library's CoordinatorLayout, which SmartRefreshLayout 2.0.5 links to
// (checked with instanceof only; the app's layouts have none).
package android.support.design.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
