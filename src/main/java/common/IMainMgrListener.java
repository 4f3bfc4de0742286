package common;

import com.quameza.app.core.main.MainBean;

import java.util.List;

/**
 * Receives the home list from IMainMgr, on the main thread.
 */
public interface IMainMgrListener {
    void cleanComplete();

    void updateRecycleHeight(int h, boolean isFirst);

    void updateList(List<MainBean> list);

    void updateItem(int position);
}
