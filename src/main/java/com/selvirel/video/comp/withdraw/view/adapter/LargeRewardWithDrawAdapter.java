/*
 * Binds a list of big-package steps into recycler rows, each showing an icon, a name and either a
 * status label or a live countdown. The step status chooses the icon, the status text from a
 * string array, and whether the row is drawn as selected. Status 4 starts a countdown whose ticks
 * and finish go to the Listener. The selected position set from outside adds a check mark and full
 * opacity. Countdowns are cancelled when a row is recycled or rebound.
 */
package com.selvirel.video.comp.withdraw.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvirel.sdk.user.model.BigPackageResponse;
import com.selvirel.util.ResourcesUtils;
import com.selvirel.video.comp.withdraw.listener.OnFinishCountCallBack;
import com.selvirel.video.comp.withdraw.view.widget.TimerCountDownGeneralView;
import com.yx.hanhan.lqhb.R;

import java.util.List;

public class LargeRewardWithDrawAdapter extends RecyclerView.Adapter<LargeRewardWithDrawAdapter.ViewHolder> {
    /**
     * A value of -1 means no row is selected; any value that matches no position also marks none.
     */
    private int selectedPosition = -1;
    protected List<BigPackageResponse.Items> items;
    private Listener listener;
    private Context context;

    public interface Listener {
        void onItemClick(BigPackageResponse.Items model, int position);
        void onCountDownTick(String time);
        void onCountDownFinish();
    }

    /**
     * Redraws every row, since the old and new selected rows are not tracked separately.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setNewData(List<BigPackageResponse.Items> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        holder.countDownView.cancelCountDown();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hv, parent, false);
        ViewHolder holder = new ViewHolder(rootView);
        // Kept for onBindViewHolder, which reads resources through it; binding always follows
        // creation, so it is set before first use.
        this.context = parent.getContext();
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null entry leaves the reused row showing whatever it held before.
        BigPackageResponse.Items item = items.get(position);
        if (item == null) {
            return;
        }
        String[] states = context.getResources().getStringArray(R.array.c);
        // The check mark shows only for the selected row whose status is 0, 1 or 4. A selected row
        // with status 2 or 3 is drawn like any other row, at alpha 178 of 255 (about 70% opacity).
        if (selectedPosition == position && (item.getStepStatus() == 1 || item.getStepStatus() == 4 || item.getStepStatus() == 0)) {
            holder.checkMark.setVisibility(View.VISIBLE);
            holder.statusText.setTextColor(ResourcesUtils.getColor(R.color.n6));
            holder.icon.setImageAlpha(255);
        } else {
            holder.checkMark.setVisibility(View.GONE);
            holder.statusText.setTextColor(context.getResources().getColor(R.color.jp));
            holder.icon.setImageAlpha(178);
        }
        // The status value indexes the string array directly, so it must lie within that array's
        // bounds.
        holder.statusText.setText(states[item.getStepStatus()]);
        // These defaults reset a reused holder before the switch turns on the parts the current
        // status needs.
        holder.container.setSelected(false);
        holder.statusText.setVisibility(View.VISIBLE);
        holder.countDownView.setVisibility(View.GONE);
        // A countdown of the item this holder showed before stops with it.
        holder.countDownView.cancelCountDown();
        switch (item.getStepStatus()) {
            case 0:
                holder.icon.setImageResource(R.drawable.a_o);
                holder.container.setSelected(true);
                break;
            case 1:
                holder.icon.setImageResource(R.drawable.z2);
                holder.container.setSelected(true);
                break;
            case 2:
                holder.icon.setImageResource(R.drawable.z3);
                break;
            case 3:
                holder.icon.setImageResource(R.drawable.a_p);
                break;
            case 4:
                holder.icon.setImageResource(R.drawable.z2);
                // Each status-4 row runs its own countdown, and all of them report to the one
                // listener, so with several such rows the listener hears ticks from each.
                holder.countDownView.start(item.getSeconds(), new OnFinishCountCallBack() {
                    @Override
                    public void onTick(String time) {
                        if (listener != null) {
                            listener.onCountDownTick(time);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (listener != null) {
                            listener.onCountDownFinish();
                        }
                    }
                });
                // Status 4 shows the countdown in place of the status text; execution then falls
                // into the default branch, which only breaks.
                holder.statusText.setVisibility(View.GONE);
                holder.countDownView.setVisibility(View.VISIBLE);
            default:
                break;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position passed here is the one captured when the row was bound.
                    listener.onItemClick(item, position);
                }
            }
        });

        // The last row, e.g. index 4 of five items, shows a fixed two-line label instead of the
        // item name.
        if (position == items.size() - 1) {
            holder.nameText.setText("剩余\n金额");
        } else {
            holder.nameText.setText(item.getName());
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView nameText;
        TextView statusText;
        RelativeLayout container;
        TimerCountDownGeneralView countDownView;
        ImageView checkMark;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.to);
            nameText = itemView.findViewById(R.id.azf);
            container = itemView.findViewById(R.id.ab1);
            statusText = itemView.findViewById(R.id.b3y);
            countDownView = itemView.findViewById(R.id.awj);
            checkMark = itemView.findViewById(R.id.vp);
        }
    }
}
