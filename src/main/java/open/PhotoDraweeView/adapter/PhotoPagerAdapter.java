/*
 * Supplies a ViewPager with one PhotoFragment per URL, building each page's fragment on demand
 * from the URL at that position. The page count is the list size, and the list is kept by
 * reference, so the caller's list is the adapter's data.
 */
package open.PhotoDraweeView.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

import open.PhotoDraweeView.PhotoFragment;

public class PhotoPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<String> urlList;

    public PhotoPagerAdapter(FragmentManager fm, ArrayList<String> urlList) {
        super(fm);
        this.urlList = urlList;

    }

    @Override
    public Fragment getItem(int position) {
        return PhotoFragment.newInstance(urlList.get(position));
    }

    @Override
    public int getCount() {
        return urlList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Defers to FragmentPagerAdapter's default, which treats each existing page as unchanged,
        // so editing the list does not recreate pages already built.
        return super.getItemPosition(object);
    }
}
