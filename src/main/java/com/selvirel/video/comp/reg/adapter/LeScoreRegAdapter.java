/*
 * Shows a list of score goals, each with an amount, a progress bar, a percentage and a score line.
 * An action button is enabled only when the score reaches the total. onBindViewHolder marks the
 * percentage, score and action views as selected in that case, and the click handler reads that
 * selected state to decide whether to show a toast, ignore an already-withdrawn item, or notify
 * the listener. setData must be called before the list is bound.
 */
package com.selvirel.video.comp.reg.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvirel.sdk.reg.model.ScoreRegModel;
import com.selvirel.share.util.MsgUtilsWrapper;
import com.yx.hanhan.lqhb.R;

import java.util.List;

public class LeScoreRegAdapter extends RecyclerView.Adapter<LeScoreRegAdapter.Holder> {

    private List<ScoreRegModel> models;

    private OnScoreRegItemClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Reads by position with no range or null check, so the list set through setData must
        // match getItemCount.
        ScoreRegModel model = models.get(position);
        holder.amountText.setText(String.format("%s元", model.getAmount()));
        holder.progressBar.setMax(model.getTotalScore());
        holder.progressBar.setProgress(model.getScore());
        // Integer percentage. For example, score 30 of 120 gives 3000 / 120 = 25%.
        holder.percentText.setText("进度：" + model.getScore() * 100 / model.getTotalScore() + "%");
        holder.scoreText.setText(String.format("积分：%s/%s", model.getScore(), model.getTotalScore()));
        // Only an exact match counts as complete, so a score above the total stays unselected.
        // Status 1 switches the label to the already-withdrawn text.
        if (model.getScore() == model.getTotalScore()) {
            holder.percentText.setSelected(true);
            holder.scoreText.setSelected(true);
            holder.actionText.setSelected(true);
            holder.actionText.setText(model.getStatus() == 1 ? "已提现" : "提现");
        } else {
            holder.percentText.setSelected(false);
            holder.scoreText.setSelected(false);
            holder.actionText.setSelected(false);
            holder.actionText.setText("提现");
        }
        // The selected state set above is the flag this handler checks, so rebinding a row also
        // updates its click behaviour.
        holder.actionText.setOnClickListener(v -> {
            if (!holder.actionText.isSelected()) {
                MsgUtilsWrapper.showToast("");
                return;
            }
            // A completed item with status 1 has already been withdrawn, so the click is ignored.
            if (holder.actionText.isSelected() && model.getStatus() == 1) {
                return;
            }
            if (listener != null) {
                // Passes the holder's current adapter position, read at click time, not the
                // position from bind time.
                listener.onItemClick(holder, model, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }

    public void setData(List<ScoreRegModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        return new Holder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.nn, viewGroup, false), type);
    }

    public static class Holder extends RecyclerView.ViewHolder {

        private TextView amountText;

        private ProgressBar progressBar;

        private TextView percentText;

        private TextView scoreText;

        private TextView actionText;

        public Holder(View itemView, int viewType) {
            super(itemView);
            amountText = itemView.findViewById(R.id.b2z);
            progressBar = itemView.findViewById(R.id.a5z);
            percentText = itemView.findViewById(R.id.b30);
            scoreText = itemView.findViewById(R.id.b31);
            actionText = itemView.findViewById(R.id.b32);
        }
    }

    public interface OnScoreRegItemClickListener {
        void onItemClick(Holder holder, ScoreRegModel model, int position);
    }

    public void setOnItemClickListener(OnScoreRegItemClickListener listener) {
        this.listener = listener;
    }
}
