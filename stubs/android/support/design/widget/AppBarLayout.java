// Stand-in for the Android Design Support Library class of the same name, which SmartRefreshLayout
// 2.0.5 (built against the support library) links to; the app has no app bar layouts, so the library's
// instanceof checks never match it.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {

    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.add(listener);
    }

    /** Nothing in this stand-in collapses, so there is no range to scroll. */
    public final int getTotalScrollRange() {
        return 0;
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
