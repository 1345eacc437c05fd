/*
 * Lists timer cards in a RecyclerView. Each card's background comes from its TimerBean, and
 * tapping the card's start icon hands that bean's src and time to a listener. The start icon also
 * gets a press effect from applyPressEffect. The effect shrinks the view on touch down and
 * restores it on release, or after a fixed delay.
 */
package app.main.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.bean.TimerBean;

import java.util.ArrayList;

public class TimerAdapter extends RecyclerView.Adapter {

    public OnTimerClickListener listener;

    public Context context;
    public ArrayList<TimerBean> timers;


    public TimerAdapter(Context context, ArrayList<TimerBean> timers, OnTimerClickListener listener) {
        this.context = context;
        this.timers = timers;
        this.listener = listener;

    }

    @Override
    public int getItemCount() {
        return timers.size();
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids follow index changes rather than identifying a
        // bean.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        TimerViewHolder viewHolder = (TimerViewHolder) holder;
        viewHolder.background.setBackgroundResource(timers.get(position).getBg());
        applyPressEffect(viewHolder.startIcon);
        viewHolder.startIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is looked up by the position captured at bind time, when the tap
                // happens. If the list changes without a rebind, a tap can read a different bean
                // or an index that no longer exists.
                listener.onTimerClick(timers.get(position).getSrc(), timers.get(position).getTime());
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_timer, parent, false);

        return new TimerViewHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void applyPressEffect(View v) {
        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //变小
                        v.animate().scaleX(0.95f).scaleY(0.95f)
                                .setDuration(50)
                                .start();
                        // The view is restored after 500 ms even if the finger is still down or
                        // the gesture is cancelled, because ACTION_CANCEL is not handled. The
                        // Handler is bound to the looper of the thread handling the touch.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (v != null) {
                                    //恢复原始大小
                                    v.animate().scaleX(1.0f).scaleY(1.0f)
                                            .setDuration(50)
                                            .start();
                                }
                            }
                        }, 500);

                        break;
                    case MotionEvent.ACTION_UP:
                        //恢复原始大小
                        v.animate().scaleX(1.0f).scaleY(1.0f)
                                .setDuration(50)
                                .start();
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's click listener still
                // fires after this effect.
                return false;
            }
        });
    }

    /**
     * Caches the card's background container and start icon so binding skips repeated findViewById
     * calls.
     */
    public class TimerViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout background;
        public ImageView startIcon;

        public TimerViewHolder(@NonNull View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.cl_bg);
            startIcon = itemView.findViewById(R.id.iv_start);
        }
    }

    public interface OnTimerClickListener {
        /**
         * src receives the bean's src value and time receives its time.
         */
        void onTimerClick(int src, int time);
    }
}
