// Stand-in for the app's config SDK's BFYMethod callbacks.
package com.bafenyi.zh.bafenyilib;

public interface BFYMethodListener {

    interface ITenseCityCallback {
        void onShowResult(boolean b, boolean b1, String s, String s1);
    }
}
