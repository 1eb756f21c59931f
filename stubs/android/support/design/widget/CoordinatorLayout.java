// Stand-in for the Android Design Support Library class of the same name, which SmartRefreshLayout
// 2.0.5 (built against the support library) tests content views against with instanceof.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
