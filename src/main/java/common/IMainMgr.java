package common;

/**
 * Builds the home feature list and fills each row from a scan of the device.
 */
public interface IMainMgr {
    void addListener(IMainMgrListener listener);

    void removeListener(IMainMgrListener listener);

    void initList();

    void startScan();

    void onDestroy();
}
