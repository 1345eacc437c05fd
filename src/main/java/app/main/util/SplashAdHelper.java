/*
 * Shows the splash ad through the ad SDK, using the server and params from BFYConfig, with
 * "splashAd" defaulting to "one" and adJson to empty. A new-user event is logged before the
 * request and another when the ad shows. Errors and clicks are ignored, and the SDK's skip is
 * forwarded to the listener.
 */
package app.main.util;

import android.app.Activity;
import android.view.ViewGroup;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.SplashAdCallBack;

public class SplashAdHelper {


    public static void showSplash(Activity activity, ViewGroup container, boolean isPro, SkipPageListener listener) {
        if (activity.isFinishing()){
            // Returning here never calls the listener, so the caller will not move to the next
            // page.
            return;
        }
        EventLogger.logIfNewUser("004-1.30600.0-new4");
        BFYAdMethod.showSplashAd(activity, container, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson",""), isPro, BFYConfig.getOtherParamsForKey("splashAd", "one"), new SplashAdCallBack() {
                    @Override
                    public void OnShow(boolean isSplash) {
                        EventLogger.logIfNewUser("005-1.30600.0-new5");
                    }

                    @Override
                    public void OnError(boolean isSplash, String error, int type) {
                    }

                    @Override
                    public void OnClick() {
                    }

                    @Override
                    public void skipNextPager() {
                        listener.skipNextPager();
                    }
                }
        );
    }
}
