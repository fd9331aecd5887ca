// Stand-in for net.lucode.hackware.magicindicator, written for this app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/** The mark under the tabs; follows the pager between the titles' bounds. */
public interface IPagerIndicator {
    /**
     * The library's indicator gets the titles' bounds through onPositionDataProvide and takes a
     * pixel offset, not the title views.
     */
    void onPageScrolled(int position, float positionOffset, List<View> titles);
}
