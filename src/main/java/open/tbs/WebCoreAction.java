/*
 * Opens WebCoreActivity from the given context with the URL in extra "inputurl" and a title in
 * extra "title". The two-argument form sends an empty title.
 */
package open.tbs;

import android.content.Context;
import android.content.Intent;

public class WebCoreAction {
    public WebCoreAction(Context mContext, String inputurl) {
        Intent mIntent = new Intent(mContext, WebCoreActivity.class);
        mIntent.putExtra("inputurl", inputurl);
        mIntent.putExtra("title", "");
        // Starting happens inside the constructor, so creating the object is the whole action.
        mContext.startActivity(mIntent);
    }

    public WebCoreAction(Context mContext, String inputurl, String title) {
        Intent mIntent = new Intent(mContext, WebCoreActivity.class);
        mIntent.putExtra("inputurl", inputurl);
        mIntent.putExtra("title", title);
        mContext.startActivity(mIntent);
    }
}
