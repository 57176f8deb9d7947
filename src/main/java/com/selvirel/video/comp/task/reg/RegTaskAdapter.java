/*
 * Feeds a RecyclerView with an optional fixed header followed by one row per coin task. Positions
 * shift by one when a header is present. Binding a row fills its title, button, progress bar and
 * tag from the task and reports an impression. A tap forwards to the listener set by the owner and
 * reports a click. Rows read straight from the list passed to setTasks, so the owner must call
 * notifyDataSetChanged after replacing it.
 */
package com.selvirel.video.comp.task.reg;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvirel.sdk.user.model.CoinTask;
import com.selvirel.sdk.video.model.ReportInfo;
import com.selvirel.util.ContextUtil;
import com.selvirel.video.qkdbase.widget.CoinTaskButtonCountdownTextView;
import com.yx.hanhan.lqhb.R;

import java.util.List;

import statistic.report.ReportUtil;

public class RegTaskAdapter extends RecyclerView.Adapter<RegTaskAdapter.RegTaskViewHolder> {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    private View headerView;
    private List<CoinTask> tasks;
    private View.OnClickListener itemClickListener;

    public RegTaskAdapter(View headerView) {
        this.headerView = headerView;
    }

    /**
     * The list is kept by reference, and bind writes status changes back into its items.
     */
    public void setTasks(List<CoinTask> value) {
        this.tasks = value;
    }

    @Override
    public int getItemCount() {
        // Example: a header and three tasks give a count of 4; no header and a null list give 0.
        return (headerView == null ? 0 : 1) + (tasks == null ? 0 : tasks.size());
    }

    @Override
    public int getItemViewType(int position) {
        return (position == 0 && headerView != null) ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
    }

    /**
     * Sends one task action record, with action "1" for a tap and "0" for a row being bound;
     * progress, total progress and interval go as strings.
     */
    private static void reportTask(CoinTask task, boolean isClick) {
        ReportUtil.reportTaskAction(ReportInfo.newInstance().setTaskId(String.valueOf(task.getTaskId())).setFrom("4")
                .setAction(isClick ? "1" : "0").setStatus(String.valueOf(task.getStatus()))
                .setValue(String.valueOf(task.getCoin())).setTitle(task.getBubble())
                .setCount(String.valueOf(task.getProgress())).setSize(String.valueOf(task.getTotalProgress()))
                .setDuration("0").setTime(String.valueOf(task.getInterval())));
    }

    @NonNull
    @Override
    public RegTaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            // Every header holder wraps the same view instance passed to the constructor.
            return new RegTaskViewHolder(headerView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.i_, parent, false);
            return new RegTaskViewHolder(itemView);
        }
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RegTaskViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            // With a header, position 2 maps to dataIndex 1; without one, it maps to 2.
            int dataIndex = position - (headerView == null ? 0 : 1);
            CoinTask task = tasks.get(dataIndex);
            // A task whose current value has reached its threshold is set to status 4 with a
            // finished label in the shared model. This changes the button styling below and also
            // the status the fragment's click handler sees.
            if (task.getCurValue() == task.getThreshold()) {
                task.setStatus(4);
                task.setButton("已完成");
            }
            holder.titleView.setText(String.format(ContextUtil.getString(R.string.h_), task.getTitle(), task.getCurValue(), task.getThreshold()));
            holder.actionButton.setText(CoinTaskButtonCountdownTextView.getButtonText(task.getStatus(), task.getButtonStyle(), task.getButton()));
            holder.actionButton.setStyle(CoinTaskButtonCountdownTextView.getButtonTextColor(task),
                    CoinTaskButtonCountdownTextView.getButtonBackgroundColor(task),
                    CoinTaskButtonCountdownTextView.getButtonBackgroundStyle(task),
                    CoinTaskButtonCountdownTextView.getButtonScaleRatio(task), task.getStatus());
            holder.progressBar.setMax(task.getThreshold());
            holder.progressBar.setProgress(task.getCurValue());
            // The tag carries the task to the click handler and to the owner's listener, which
            // reads it with getTag.
            holder.itemView.setTag(task);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onClick(v);
                    }
                    // Reads the tag at tap time, so the click is reported for whichever task the
                    // recycled row shows now.
                    reportTask((CoinTask) v.getTag(), true);
                }
            });
            // Secondary progress fills the bar only for a completed task and is reset to 0
            // otherwise, so a recycled row does not keep it.
            holder.progressBar.setSecondaryProgress(task.getCurValue() == task.getThreshold() ? task.getThreshold() : 0);
            // Runs on every bind, so scrolling back or a data reload reports the same task again.
            reportTask(task, false);
        }
    }

    public static class RegTaskViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        CoinTaskButtonCountdownTextView actionButton;
        ProgressBar progressBar;

        /**
         * Views are looked up once per holder; for the header holder these fields go unused
         * because binding skips the header position.
         */
        public RegTaskViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.aj1);
            actionButton = itemView.findViewById(R.id.e5);
            progressBar = itemView.findViewById(R.id.a85);
        }
    }
}
