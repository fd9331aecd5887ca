// Stand-in for the Mob SDK core (com.mob), written for this app's calls: keeps the application
// context handed to init, for getContext.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
