package app.ads;

/** Screen size and dp conversions ({@link common.ScreenUtils}) under the name its callers use. */
public class DimenUtils extends common.ScreenUtils {
}
