// Stand-in for the Baidu ad SDK native error codes (com.baidu.mobad.feeds.NativeErrorCode).
package com.baidu.mobad.feeds;

public enum NativeErrorCode {
    LOAD_AD_FAILED
}
