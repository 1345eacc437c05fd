// Stand-in for the app's config SDK's BFYRequest: answers as an unreachable server does,
// later on the main thread; cached parameters stay as they are.
package com.bafenyi.zh.bafenyilib.request;

import android.os.Handler;
import android.os.Looper;

public class BFYRequest {

    public static void getTimeStamp(final BFYRequestListener.TimeStampResult result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                result.onResult(false, "");
            }
        });
    }

    public static void getParams(String timestamp, String lastUpdateTime, final BFYRequestListener.GetParamsResult result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                result.onResult(false);
            }
        });
    }
}
