package app.ads;

/**
 * A self-rendered native banner with where it came from: GDT fills data, posId, scene and
 * position; Kuaishou fills wrapper, source, positionId and index.
 */
public class NativeAdHolder {
    public Object data;
    public String posId, scene;
    public int position;
    public NativeAdWrapper wrapper;
    public String source, positionId;
    public int index;
}
