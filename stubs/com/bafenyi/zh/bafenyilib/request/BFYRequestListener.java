// Stand-in for the app's config SDK's request callbacks.
package com.bafenyi.zh.bafenyilib.request;

public interface BFYRequestListener {

    interface TimeStampResult {
        void onResult(boolean result, String timestamp);
    }

    interface GetParamsResult {
        void onResult(boolean result);
    }
}
