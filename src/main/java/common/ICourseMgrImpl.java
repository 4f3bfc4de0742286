package common;

import app.ads.PrefsStore;

/** ICourseMgr kept in the preferences, one flag per optimize type. */
public class ICourseMgrImpl implements ICourseMgr {

    @Override
    public boolean hasShownCourse(int type) {
        return PrefsStore.getBoolean("course_shown_" + type, false);
    }

    @Override
    public void setCourseShown(int type) {
        PrefsStore.putBoolean("course_shown_" + type, true);
    }
}
