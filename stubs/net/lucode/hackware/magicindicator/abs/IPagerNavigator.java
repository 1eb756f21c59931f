// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator): only what this app calls.
package net.lucode.hackware.magicindicator.abs;

/**
 * What a MagicIndicator shows and forwards the pager's events to.
 */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
