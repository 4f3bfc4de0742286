// Stand-in for the bytedance open ad SDK dislike types (com.bytedance.sdk.openadsdk.TTAdDislike): the close of a placeholder ad ends in onRefuse.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onRefuse();
        void onSelected(int position, String value);
        void onCancel();
    }
}
