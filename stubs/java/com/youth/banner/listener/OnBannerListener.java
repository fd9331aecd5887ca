// Stand-in for com.youth.banner, written for this app's calls.
package com.youth.banner.listener;

/** Tap on the banner's page at position. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
