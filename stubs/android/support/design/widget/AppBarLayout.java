// Stand-in for the Android support design library's AppBarLayout, which SmartRefreshLayout 2.0.5 links to
// (its DesignUtil hooks an AppBarLayout inside a CoordinatorLayout; the app's layouts have none).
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
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.add(listener);
    }
}
