// Stand-in for the ad SDK's splash ad callback.
package com.bfy.adlibrary.impl;

public interface SplashAdCallBack {
    void OnShow(boolean isSplash);

    void OnError(boolean isSplash, String error, int type);

    void OnClick();

    void skipNextPager();
}
