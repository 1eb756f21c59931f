// Stand-in for the Android Support Library class of the same name, which SmartRefreshLayout 2.0.5 (built
// against the support library) links to; the app has no such layouts, the library only tests for them.
package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {
    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.add(listener);
    }

    public int getTotalScrollRange() {
        return 0;
    }
}
