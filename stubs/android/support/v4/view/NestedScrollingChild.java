// Stand-in for the Android Support Library class of the same name, which SmartRefreshLayout 2.0.5 (built
// against the support library) links to; backed by its androidx counterpart.
package android.support.v4.view;

public interface NestedScrollingChild {
    void setNestedScrollingEnabled(boolean enabled);

    boolean isNestedScrollingEnabled();
}
