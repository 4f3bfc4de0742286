/*
 * Builds a fresh muted video option on each call, with AdMob app volume zero.
 */
package app.ads;

import com.bytedance.msdk.api.TTVideoOption;

/** Mediation video options: muted. */
public final class VideoOptionsProvider {
    public static TTVideoOption createVideoOption() {
        return new TTVideoOption.Builder().setMuted(true).setAdmobAppVolume(0F).build();
    }
}
