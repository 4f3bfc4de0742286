// Stand-in for the Baidu ad SDK ad kinds (com.baidu.mobads.AdType).
package com.baidu.mobads;

public enum AdType {
    Banner
}
