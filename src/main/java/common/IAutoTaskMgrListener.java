package common;

import com.quameza.app.bean.FixItem;

import core.FixListener;

import java.util.List;

/**
 * FixListener under the names panel D uses.
 */
public interface IAutoTaskMgrListener extends FixListener {
    void onFixItemListRefresh(List<FixItem> list);

    void onTaskFinish();

    @Override
    default void onFixItems(List<FixItem> list) {
        onFixItemListRefresh(list);
    }

    @Override
    default void onFixFinished() {
        onTaskFinish();
    }
}
