// Stand-in for the MagicIndicator type net.lucode.hackware.magicindicator.abs.IPagerNavigator (what a
// MagicIndicator shows and hands the pager's events to).
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
