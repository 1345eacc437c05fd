/*
 * Read-only access to a pager's page count, per-page view and scale factor.
 */
package app.main.pager;

import android.view.View;

public interface ClockSource {
    float getScale();

    int getCount();

    View getView(int pos);
}
