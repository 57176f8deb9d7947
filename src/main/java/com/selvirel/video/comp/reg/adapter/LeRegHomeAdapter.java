/*
 * Backs a list whose first row is a popularity header and whose other rows are group entries.
 * onBindViewHolder reads the model at a position and passes it to bindHeader or bindItem;
 * getItemViewType makes position 0 the header. The header shows the popularity number only when
 * the account API reports a login. buildRenqiText stores the percentile it shows in lastValue, and
 * a later header click hands that value to the listener. bindItem keeps the timer view of the self
 * row in a field so setTime can drive it from outside; setData swaps the list and redraws every
 * row.
 */
package com.selvirel.video.comp.reg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvirel.api.account.IAccountApi;
import com.selvirel.sdk.config.AbTestManager;
import com.selvirel.sdk.config.model.RegEnvConfig;
import com.selvirel.sdk.reg.model.RegHomeModel;
import com.selvirel.util.ListUtils;
import com.selvirel.util.LoadImageUtil;
import com.selvirel.video.comp.base.ComponentManager;
import com.selvirel.video.comp.reg.widgets.JumpNumberTextView;
import com.selvirel.video.comp.reg.widgets.RegHomeTimer;
import com.yx.hanhan.lqhb.R;

import java.util.List;

public class LeRegHomeAdapter extends RecyclerView.Adapter<LeRegHomeAdapter.Holder> {

    private static final int TYPE_HEADER = 0x01;
    private static final int TYPE_ITEM = 0x02;

    /**
     * Popularity at or above this value gets the top message. Below it, the header shows the gap
     * as MAX_RENQI minus the value.
     */
    private static final int MAX_RENQI = 2000;

    /**
     * The constructor replaces this white default with a grey. setRedPacketHint uses it for its
     * coloured span.
     */
    private int highlightColor = Color.WHITE;

    private List<RegHomeModel> models;

    /**
     * Timer view of the most recently bound self row; stays null until such a row is bound, so
     * setTime does nothing before then.
     */
    private RegHomeTimer timer;

    /**
     * Percentile text from the last logged-in header bind. It is passed to onHeaderClick and stays
     * null until buildRenqiText has run with a login.
     */
    private String lastValue;

    private OnRegHomeItemListener listener;

    public LeRegHomeAdapter(Context context) {
        highlightColor = Color.parseColor("#B1B2B3");
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Skips binding when the list is null, the position is out of range, or the entry is null,
        // leaving the recycled row's old content.
        if (!ListUtils.isValidIndex(position, models)) {
            return;
        }
        RegHomeModel model = models.get(position);
        if (model == null) {
            return;
        }
        // Position 0 is the header and every other position is an item, so the header model must
        // be first in the list.
        if (getItemViewType(position) == TYPE_HEADER) {
            bindHeader(holder, model);
        } else {
            bindItem(holder, model);
        }
    }

    private void bindHeader(Holder holder, RegHomeModel model) {
        // Only views created for TYPE_HEADER are HeaderHolder, so this cast holds only for the
        // header position.
        if (holder instanceof HeaderHolder) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            boolean isLogin = ComponentManager.getInstance().getApi(IAccountApi.class).isLogin();
            // A logged-out user sees a masked placeholder in place of the number. buildRenqiText
            // also returns the login prompt in that case.
            if (isLogin) {
                headerHolder.maskText.setVisibility(View.GONE);
                headerHolder.numberView.setVisibility(View.VISIBLE);
                headerHolder.numberView.setNumber(model.getRenqi());
            } else {
                headerHolder.numberView.setVisibility(View.GONE);
                headerHolder.maskText.setVisibility(View.VISIBLE);
                headerHolder.maskText.setText("***");
            }
            headerHolder.renqiText.setText(buildRenqiText(model.getRenqi(), isLogin));
            // lastValue is read when the click happens, not when the row is bound, so the listener
            // gets the latest computed percentile.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onHeaderClick(lastValue);
                }
            });
        }
    }

    private void bindItem(Holder holder, RegHomeModel model) {
        // Every item row, self or not, gets the same highlighted hint text.
        setRedPacketHint(holder.redPacketText);
        if (model.isSelf()) {
            IAccountApi api = ComponentManager.getInstance().getApi(IAccountApi.class);
            String title = api.getUserModel().getNickname();
            // A missing remote config falls back to a default RegEnvConfig, so
            // getSelf_group_suffix is read from a non-null object.
            RegEnvConfig config = AbTestManager.getInstance().getRegEnvConfig();
            if (config == null) {
                config = new RegEnvConfig();
            }
            String suffix = config.getSelf_group_suffix();
            // With no nickname, a fixed group name is used and the suffix is not applied.
            // Otherwise the title is the nickname followed by the configured suffix.
            if (TextUtils.isEmpty(title)) {
                title = "家族群";
            } else {
                title += suffix;
            }
            holder.title.setText(title);
            // Writes the built title back into the model, so the onItemClick listener sees the
            // same title the row shows.
            model.setTitle(title);
            LoadImageUtil.loadImage(holder.avatar, api.getUserModel().getAvatar());
            holder.timer.setVisibility(View.VISIBLE);
            // Overwrites the timer reference on each self-row bind. setTime then reaches only that
            // view.
            timer = holder.timer;
        } else {
            holder.timer.setVisibility(View.GONE);
            holder.title.setText(model.getTitle());
            LoadImageUtil.loadImage(holder.avatar, model.getIcon());
        }
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(model);
            }
        });
    }

    // The shown percentile is picked at random within a band chosen by the popularity value.
    private String buildRenqiText(int renqi, boolean isLoggedIn) {
        // The logged-out prompt is returned before lastValue is touched, so the previous value
        // stays.
        if (!isLoggedIn) {
            return "登录后可查看当前人气值>";
        }
        if (renqi >= MAX_RENQI) {
            lastValue = "100";
            return "恭喜你成为人气王！";
        }
        // n is the gap to the top value. For example, renqi 1200 gives n = 800.
        int n = MAX_RENQI - renqi;
        double m = 0;
        // Each band adds a random whole number to a base: up to 100 gives 95–99, up to 500 gives
        // 90–94, up to 1000 gives 50–88, up to 1500 gives 11–51, and below 2000 gives 1–10. Higher
        // popularity therefore shows a lower "below X%" figure.
        if (renqi <= 100) {
            m = 95 + Math.floor(Math.random() * 5);
        } else if (renqi > 100 && renqi <= 500) {
            m = 90 + Math.floor(Math.random() * 5);
        } else if (renqi > 500 && renqi <= 1000) {
            m = 50 + Math.floor(Math.random() * 39);
        } else if (renqi > 1000 && renqi <= 1500) {
            m = 11 + Math.floor(Math.random() * 41);
        } else if (renqi > 1500 && renqi < MAX_RENQI) {
            m = 1 + Math.floor(Math.random() * 10);
        } else {
            m = 100;
        }
        // m is a double, so the stored and shown value has a decimal part. For example, 23 becomes
        // "23.0".
        lastValue = String.valueOf(m);
        return "你的人气值低于" + m + "%的用户，比人气王低" + n;
    }

    private void setRedPacketHint(TextView textView) {
        String start = "[有人@你]红包福利: [红包]";
        String target = "红包福利:";
        // The span starts at the target's position and runs five characters, which is the length
        // of target. If target is absent, the plain text is shown.
        int startIndex = start.indexOf(target);
        if (startIndex < 0) {
            textView.setText(start);
            return;
        }
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(start);
        stringBuilder.setSpan(new ForegroundColorSpan(highlightColor), startIndex, startIndex + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(stringBuilder);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so setData(null) empties the list.
        return models == null ? 0 : models.size();
    }

    public void setData(List<RegHomeModel> models) {
        this.models = models;
        // Rebinds all rows. This is also what refreshes the header percentile, because
        // buildRenqiText picks a new random value on each bind.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        if (type == TYPE_HEADER) {
            return new HeaderHolder(LayoutInflater.from(viewGroup.getContext()).
                    inflate(R.layout.i9, viewGroup, false));
        }
        return new Holder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.oz, viewGroup, false));
    }

    /**
     * Forwards to the self row's timer, if one has been bound. Calls made before any self row is
     * bound are dropped.
     */
    public void setTime(long time) {
        if (timer != null) {
            timer.setTime(time);
        }
    }

    public void setOnItemListener(OnRegHomeItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    /**
     * Looks up the item-row views. HeaderHolder inherits the same lookups against the header
     * layout.
     */
    public static class Holder extends RecyclerView.ViewHolder {

        private SimpleDraweeView avatar;

        private TextView subtitle;

        private TextView title;

        private TextView redPacketText;

        private View container;

        private RegHomeTimer timer;

        public Holder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.r3);
            subtitle = itemView.findViewById(R.id.b1s);
            title = itemView.findViewById(R.id.b1t);
            redPacketText = itemView.findViewById(R.id.b1r);
            container = itemView.findViewById(R.id.b9l);
            timer = itemView.findViewById(R.id.a1e);
        }
    }

    public static class HeaderHolder extends Holder {

        private JumpNumberTextView numberView;

        private TextView maskText;

        private TextView renqiText;

        public HeaderHolder(View itemView) {
            super(itemView);
            numberView = itemView.findViewById(R.id.b1q);
            maskText = itemView.findViewById(R.id.b1p);
            renqiText = itemView.findViewById(R.id.b1o);
        }
    }

    /**
     * onHeaderClick receives lastValue. onItemClick receives the bound model, including any title
     * written back by bindItem.
     */
    public interface OnRegHomeItemListener {
        void onItemClick(RegHomeModel model);
        void onHeaderClick(String value);
    }
}
