package common;

/**
 * Remembers which optimize types have had their course animation shown (types as in
 * com.quameza.app.constants.Optimize).
 */
public interface ICourseMgr {
    boolean hasShownCourse(int type);

    void setCourseShown(int type);
}
