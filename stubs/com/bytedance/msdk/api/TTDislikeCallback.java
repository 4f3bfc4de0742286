// Stand-in for the bytedance mediation SDK dislike callback (com.bytedance.msdk.api.TTDislikeCallback): the close of a placeholder ad ends in onRefuse.
package com.bytedance.msdk.api;

public interface TTDislikeCallback {
    void onRefuse();
    void onSelected(int position, String value);
    void onCancel();
}
