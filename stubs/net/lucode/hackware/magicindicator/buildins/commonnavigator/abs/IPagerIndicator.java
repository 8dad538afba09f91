// Stand-in for the MagicIndicator type
// net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator (a marker drawn
// under the titles that follows the pager).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
