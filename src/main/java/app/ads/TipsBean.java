/*
 * Serializable so it fits in a Bundle or Intent extra; code and imageRes are boxed and may be
 * null, whereas the int fields default to 0.
 */
package app.ads;

import java.io.Serializable;

/** What a tips alert shows. */
public class TipsBean implements Serializable {
    public String scene;
    public Integer code;
    public String trigger;
    public int backgroundRes;
    public int closeIconRes;
    public CharSequence title;
    public int titleColor;
    public CharSequence content;
    public int contentColor;
    public boolean useLottie;
    public Integer imageRes;
    public int lottieRepeatCount;
    public String lottieImageFolder;
    public String lottieAnimation;
}
