// Stand-in for the Android Support Library class of the same name, which SmartRefreshLayout 2.0.5 (built
// against the support library) links to; backed by its androidx counterpart.
package android.support.v7.widget;

import android.content.Context;

/** Only tested with instanceof by the library; the app's lists are androidx ones. */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }
}
