/*
 * Gives a RecyclerView a vertical LinearLayoutManager built from the activity.
 */
package view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Description:给RecyclerView设置布局管理器
 */
public class RecyclerViewSetLayoutManager {

    /**
     * 纵向列表
     */
    public static void setLinearLayoutManager(Activity activity, RecyclerView recyclerView) {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        // VERTICAL is already this constructor's default, so this call only makes it explicit.
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
    }
}
