package common;

/** Screen size and dp conversions ({@link common.ScreenUtils}) under the name its callers use. */
public class DensityUtils extends common.ScreenUtils {
}
