// Stand-in for com.mcxtzhang swipe-card layout manager, written for this app's calls.
package com.mcxtzhang.layoutmanager.swipecard;

import android.content.Context;

/** How many cards show, and how much each card under the top one shrinks and drops. */
public class CardConfig {
    static final int MAX_SHOW_COUNT = 4;
    static final float SCALE_GAP = 0.05f;
    static int TRANS_Y_GAP;

    public static void initConfig(Context context) {
        TRANS_Y_GAP = (int) (15 * context.getResources().getDisplayMetrics().density);
    }
}
