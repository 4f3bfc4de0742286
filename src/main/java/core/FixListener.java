/*
 * Receives the fix list of permissions still to grant, and an end signal.
 */
package core;

import com.quameza.app.bean.FixItem;

import java.util.List;

public interface FixListener {
    void onFixItems(List<FixItem> fixItemList);

    void onFixFinished();
}
