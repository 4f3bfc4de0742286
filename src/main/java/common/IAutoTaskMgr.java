package common;

import core.FixManager;

/**
 * The fix list manager under the name panel D looks up.
 */
public interface IAutoTaskMgr extends FixManager {
}
