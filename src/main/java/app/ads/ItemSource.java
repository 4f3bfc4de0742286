/*
 * Describes a serializable ad source exposing a ratio and indexed items.
 */
package app.ads;

import java.io.Serializable;

/**
 * 数据源定义
 */
public interface ItemSource extends AdMetadata, AdSettings, Serializable {

    double getRatio();

    AdItem getItem(int index);
}
