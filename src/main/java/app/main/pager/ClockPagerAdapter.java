/*
 * Pages a ViewPager through a list of drawable resource ids, one page per id, and reports taps on
 * a page's image back to the caller by position. The adapter keeps a position-indexed list of each
 * live page's inner scale container, and exposes it through ClockSource so a page scale listener
 * can resize pages while scrolling. Slots are filled when a page is instantiated and reset to null
 * when it is destroyed, so consumers must expect null for off-screen pages.
 */
package app.main.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.vr9.cv62.tvl.R;

import java.util.ArrayList;
import java.util.List;

public class ClockPagerAdapter extends PagerAdapter implements ClockSource {


    public List<Integer> timeValues;

    public OnItemSelectListener listener;

    /**
     * Index i holds the cl_scare layout of page i, not the page root, so scaling affects only that
     * container.
     */
    public List<View> views;
    public float scale;


    public ClockPagerAdapter(Context context, List<Integer> timeValues, OnItemSelectListener listener) {
        this.timeValues = timeValues;
        this.listener = listener;
        views = new ArrayList<>();
        // Pre-sized with nulls because instantiateItem uses List.set, which throws
        // IndexOutOfBoundsException on an index past the current size. For this reason timeValues
        // must not change size after construction.
        for (int i = 0; i < timeValues.size(); i++) {
            views.add(null);
        }
    }

    @Override
    public View getView(int pos) {
        return views.get(pos);
    }

    @Override
    public float getScale() {
        return scale;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
        // instantiateItem returns the inflated root view as its key object, so an identity
        // comparison is enough.
        return view == obj;
    }

    @Override
    public int getCount() {
        return timeValues.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_clock, container, false);
        container.addView(view);
        bindItem(timeValues.get(position), view, position);
        ConstraintLayout cl = view.findViewById(R.id.cl_scare);
        // This runs after bindItem, so the click listener is already wired before the page becomes
        // visible to the scale listener.
        views.set(position, cl);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        // Clearing the slot makes getView return null for this page. PageScaleListener checks for
        // that null before scaling.
        views.set(position, null);
    }


    /**
     * The resId argument is the drawable shown in iv_src. The captured position is what the
     * listener receives on each tap, for example 2 for the third page.
     */
    public final void bindItem(int resId, View view, int position) {
        ImageView iv = view.findViewById(R.id.iv_src);
        iv.setImageResource(resId);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemSelected(position);
            }
        });
    }

    public interface OnItemSelectListener {
        void onItemSelected(int index);
    }
}
