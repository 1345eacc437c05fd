/*
 * Returns the installed app's versionName by asking the PackageManager about the app's own
 * package, through App's shared context.
 */
package app.base.lib.version;

import android.content.Context;
import android.content.pm.PackageManager;

import com.vr9.cv62.tvl.application.App;

public class VersionHelper {
    /**
     * The installed versionName, or "" when the package cannot be found.
     */
    public static String getVersion() {
        // App.getContext is only set in App.onCreate, so this must not run before that.
        Context context = App.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
