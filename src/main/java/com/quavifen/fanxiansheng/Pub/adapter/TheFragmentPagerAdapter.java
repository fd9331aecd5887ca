/*
 * Serves pages straight from the given fragment list, which is held, not copied; a null list
 * counts as zero pages.
 */
package com.quavifen.fanxiansheng.Pub.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Description:ViewPager的Fragment适配器，页面即传入的Fragment列表
 */
public class TheFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;

    public TheFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for a page it has not yet added, then reuses that
        // fragment.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
