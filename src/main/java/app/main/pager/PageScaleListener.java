/*
 * Enlarges pages up to 10% as the ViewPager scrolls: the page moving into view grows while the
 * page moving out shrinks back toward normal size. It registers itself as a page change listener
 * on construction. It reads views from a ClockSource, and does nothing until enabled is set to
 * true. The scroll direction is worked out by comparing the new offset with the one stored from
 * the previous callback.
 */
package app.main.pager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 根据Viewpager的滚动位置放大当前view，缩小前一个view
 */
public class PageScaleListener implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    /**
     * Defaults to false, so no scaling happens until a caller turns this on.
     */
    public boolean enabled;
    public ClockSource source;
    /**
     * The positionOffset from the last callback that got past the bounds check. It is used to tell
     * forward scrolling from backward scrolling.
     */
    public float lastOffset;

    public PageScaleListener(ViewPager pager, ClockSource source) {
        pager.addOnPageChangeListener(this);
        this.source = source;


    }


    @Override
    public void transformPage(@NonNull View page, float position) {

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int lastPos = position;
        float offset = positionOffset;
        // A falling offset means a backward swipe. For example, lastOffset 0.5 and a new offset of
        // 0.3 at position 2 give lastPos 3 and offset 0.7, so page 3 scales to 1.03 and page 2
        // scales to 1.07.
        if (lastOffset > positionOffset) {
            lastPos = position + 1;
            offset = 1 - positionOffset;
        } else {
            // A forward swipe compares page position+1 with position. For example, position 2 with
            // offset 0.3 scales page 2 to 1.07 and page 3 to 1.03.
            position = position + 1;
        }

        //处理滑到底部和顶部 边界
        if (position > source.getCount() - 1 || lastPos > source.getCount() - 1) {
            // On the last page the neighbour index runs past the end, so the method returns early.
            // In that case lastOffset is not updated.
            return;
        }

        View lastView = source.getView(lastPos);
        if (lastView != null && enabled) {
            float val = (float) (1 + 0.1 * (1 - offset));
            lastView.setScaleX(val);
            lastView.setScaleY(val);
        }


        View currentView = source.getView(position);
        if (currentView != null && enabled) {
            float val = (float) (1 + 0.1 * (offset));
            currentView.setScaleX(val);
            currentView.setScaleY(val);
        }


        lastOffset = positionOffset;

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
