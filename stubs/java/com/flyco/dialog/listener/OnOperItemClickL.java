// Stand-in for com.flyco.dialog (FlycoDialog), written for this app's calls.
package com.flyco.dialog.listener;

import android.widget.AdapterView;
import android.view.View;

/** Tap on an action sheet item. */
public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
