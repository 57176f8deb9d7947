/*
 * Shows a vertical list of coin tasks between an optional header view and a fixed footer, and
 * reports each task both when its row is bound and when it is tapped. The owner supplies the
 * header at construction and the task list through setTasks. setTasks does not notify, so the
 * owner must call notifyDataSetChanged after replacing the list. Positions map to rows as header
 * first, tasks next and footer last. Binding fills only the task rows.
 */
package com.selvirel.video.comp.task.regvip;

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

public class RegVipTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_TASK = 1;
    private static final int TYPE_FOOTER = 2;

    /**
     * Kept as the caller's own list, not copied. Binding writes status and button text back into
     * these task objects.
     */
    private List<CoinTask> tasks;
    /**
     * A single header instance, handed out as-is for the header row. Null means there is no header
     * row and no index offset.
     */
    private View headerView;

    private View.OnClickListener itemClickListener;

    public RegVipTaskAdapter(View headerView) {
        this.headerView = headerView;
    }

    public void setTasks(List<CoinTask> tasks) {
        this.tasks = tasks;
    }

    @Override
    public int getItemCount() {
        // Header (0 or 1), plus tasks, plus one footer, so the count is at least 1 even with no
        // header and a null list. For example, a header and 3 tasks give 5 rows.
        return (headerView == null ? 0 : 1) + (tasks == null ? 0 : tasks.size()) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        final int itemCount = getItemCount();
        // The footer test runs first, so when the count is 1 the only row is the footer rather
        // than the header. With a header and 3 tasks, position 0 is the header, 1 to 3 are tasks
        // and 4 is the footer.
        return position == itemCount - 1 ? TYPE_FOOTER : position == 0 && headerView != null ? TYPE_HEADER : TYPE_TASK;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer holders carry fixed content and are left untouched here.
        if (holder instanceof RegTaskViewHolder) {
            // Shifts by one past the header, so with a header, position 1 reads task 0.
            CoinTask task = tasks.get(position - (headerView == null ? 0 : 1));
            // A finished task is forced to status 4 with a fixed button label. This changes the
            // task object itself, before the button text and style are derived from it.
            if (task.getProgress() == task.getTotalProgress()) {
                task.setStatus(4);
                task.setButton("已完成");
            }
            RegTaskViewHolder viewHolder = (RegTaskViewHolder) holder;
            viewHolder.titleView.setText(String.format(ContextUtil.getString(R.string.h_), task.getTitle(), task.getProgress(), task.getTotalProgress()));
            viewHolder.buttonView.setText(CoinTaskButtonCountdownTextView.getButtonText(task.getStatus(), task.getButtonStyle(), task.getButton()));
            viewHolder.buttonView.setStyle(
                    CoinTaskButtonCountdownTextView.getButtonTextColor(task),
                    CoinTaskButtonCountdownTextView.getButtonBackgroundColor(task),
                    CoinTaskButtonCountdownTextView.getButtonBackgroundStyle(task),
                    CoinTaskButtonCountdownTextView.getButtonScaleRatio(task),
                    task.getStatus());
            // Max is set before progress because ProgressBar clamps progress to the current max.
            // The reverse order could cut progress short when a recycled bar still held a smaller
            // max.
            viewHolder.progressBar.setMax(task.getTotalProgress());
            viewHolder.progressBar.setProgress(task.getProgress());
            // The task travels on the tag, so both this listener and the outer one read the task
            // bound most recently to the row.
            viewHolder.itemView.setTag(task);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onClick(view);
                    }
                    // Reports a click with action 1 for whatever task the tag holds, after the
                    // outer listener has run.
                    reportTask((CoinTask) view.getTag(), true);
                }
            });
            // The secondary track fills the whole bar only for a finished task and is cleared
            // otherwise, so a recycled holder keeps no fill from an earlier task.
            viewHolder.progressBar.setSecondaryProgress(task.getProgress() == task.getTotalProgress() ? task.getTotalProgress() : 0);
            // Fires on every bind, so scrolling a row back into view or a full refresh reports the
            // task again.
            reportTask(task, false);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_HEADER) {
            // Reuses the one header view. A view can have only one parent, which works because
            // there is a single header row.
            return new SimpleViewHolder(headerView);
        } else if (viewType == TYPE_FOOTER) {
            return new SimpleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ib, viewGroup, false));
        } else {
            return new RegTaskViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ia, viewGroup, false));
        }
    }

    /**
     * Builds one report per call with from "4", action "1" for a click and "0" for a bind, and
     * duration "0". The task's id, status, coin, bubble, progress, total and interval are turned
     * to strings.
     */
    private static void reportTask(CoinTask task, boolean click) {
        ReportUtil.reportCoinTask(ReportInfo.newInstance().setTaskId(String.valueOf(task.getTaskId()))
                .setFrom("4")
                .setAction(click ? "1" : "0")
                .setStatus(String.valueOf(task.getStatus()))
                .setValue(String.valueOf(task.getCoin()))
                .setTitle(task.getBubble())
                .setCount(String.valueOf(task.getProgress()))
                .setSize(String.valueOf(task.getTotalProgress()))
                .setDuration("0")
                .setTime(String.valueOf(task.getInterval())));
    }

    public void setOnItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        public SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class RegTaskViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        CoinTaskButtonCountdownTextView buttonView;
        ProgressBar progressBar;

        /**
         * Looks up the three child views once per holder, so binding does no lookups.
         */
        public RegTaskViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.aj1);
            buttonView = itemView.findViewById(R.id.e5);
            progressBar = itemView.findViewById(R.id.a85);
        }
    }

}
