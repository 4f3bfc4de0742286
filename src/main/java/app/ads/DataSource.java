/*
 * Five fixed data origins; each constant's ordinal follows the order declared here.
 */
package app.ads;

public enum DataSource {
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE
}
