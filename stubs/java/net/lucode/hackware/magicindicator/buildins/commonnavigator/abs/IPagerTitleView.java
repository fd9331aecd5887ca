// Stand-in for net.lucode.hackware.magicindicator, written for this app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A tab title; told when its tab becomes (de)selected. */
public interface IPagerTitleView {
    /**
     * The library's interface also has onEnter and onLeave.
     */
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
