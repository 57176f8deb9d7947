/*
 * Shows RedPacketMessageEntity rows in a RecyclerView as two red packet kinds sharing one layout,
 * message rows, and a fallback layout for anything else. getItemViewType maps each entity's type
 * to one of four adapter constants, onCreateViewHolder inflates the matching layout, and Holder
 * looks up only that layout's views. bindItem recomputes the type and dispatches to a binder. Red
 * packet rows forward taps to the listener set through setItemClickListener.
 */
package com.selvirel.video.comp.reg.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvirel.sdk.reg.model.db.RedPacketMessageEntity;
import com.selvirel.util.ScreenUtil;
import com.selvirel.util.ListUtils;
import com.yx.hanhan.lqhb.R;

import java.util.List;

public class LeRegAdapter extends RecyclerView.Adapter<LeRegAdapter.Holder> {

    public static final int TYPE_INVALID = -1;
    public static final int TYPE_SHOUQI = 0;
    public static final int TYPE_XINGYUN = 1;
    public static final int TYPE_MSG = 2;

    private int itemPadding;
    private List<RedPacketMessageEntity> entities;
    private OnRegItemClickListener itemClickListener;

    public LeRegAdapter(Context context) {
        // Ten dp in pixels, used as bottom padding on the last row only.
        itemPadding = ScreenUtil.dp2px(10);
    }

    public void setData(List<RedPacketMessageEntity> entities) {
        // The list is kept by reference and every row is rebound; later changes to it need another
        // notify call.
        this.entities = entities;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_SHOUQI:
            case TYPE_XINGYUN:
                return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.nk, parent, false), viewType);
            case TYPE_MSG:
                return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.nl, parent, false), viewType);
            case TYPE_INVALID:
                return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.nm, parent, false), viewType);
        }
        // Not reached by this adapter, since getItemViewType only returns the four constants
        // handled above.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions, null entities and any entity type not matched below all fall
        // back to TYPE_INVALID.
        if (!ListUtils.isValidIndex(position, entities)) {
            return TYPE_INVALID;
        }
        RedPacketMessageEntity entity = entities.get(position);
        if (entity == null) {
            return TYPE_INVALID;
        }
        if (TYPE_INVALID == entity.getType()) {
            return TYPE_INVALID;
        }
        if (RedPacketMessageEntity.LE_TYPE_SHOUQI == entity.getType()) {
            return TYPE_SHOUQI;
        }
        if (RedPacketMessageEntity.LE_TYPE_XINGYUN == entity.getType()) {
            return TYPE_XINGYUN;
        }
        if (RedPacketMessageEntity.LE_TYPE_MSG == entity.getType()) {
            return TYPE_MSG;
        }
        return TYPE_INVALID;
    }

    private void bindItem(Holder holder, int position) {
        if (!ListUtils.isValidIndex(position, entities)) {
            return;
        }
        RedPacketMessageEntity entity = entities.get(position);
        if (entity == null) {
            return;
        }
        // Using the same mapping as onCreateViewHolder sends each row to the binder whose views
        // its Holder looked up.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_SHOUQI:
            case TYPE_XINGYUN:
                bindRedPacketItem(holder, entity, viewType, position);
                break;
            case TYPE_MSG:
                bindMessageItem(holder, entity, position);
                break;
            case TYPE_INVALID:
                bindEmptyItem(holder, entity);
                break;
        }
    }

    private void bindMessageItem(Holder holder, RedPacketMessageEntity entity, int position) {
        // Padding is set on every bind, to zero for rows that are not last, because a recycled
        // view may still carry the last row's padding. setPadding also clears left, top and right
        // padding.
        boolean isLast = position == entities.size() - 1;
        holder.itemView.setPadding(0, 0, 0, isLast ? itemPadding : 0);
        // The content is rendered as HTML markup.
        holder.messageView.setText(Html.fromHtml(entity.getContent()));
    }

    /**
     * TYPE_INVALID rows bind nothing and show the inflated layout as is.
     */
    private void bindEmptyItem(Holder holder, RedPacketMessageEntity entity) {

    }

    private void bindRedPacketItem(Holder holder, RedPacketMessageEntity entity, int type, int position) {
        boolean isLast = position == entities.size() - 1;
        // Titles come from fixed strings chosen by row type, not from the entity; TYPE_XINGYUN
        // overrides the defaults.
        String subtitle = "手气红包";
        String mainTitle = "手气红包200元";
        if (type == TYPE_XINGYUN) {
            mainTitle = "幸运红包10元";
            subtitle = "幸运红包";
        }
        holder.setReceivedState(entity.isReceived());
        holder.titleView.setText(mainTitle);
        holder.subtitleView.setText(subtitle);
        holder.itemView.setPadding(0, 0, 0, isLast ? itemPadding : 0);
        // The listener is read at tap time, so one set after binding still gets taps; it receives
        // the position captured when the row was bound.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(holder, entity, position);
            }
        });
    }

    public void setItemClickListener(OnRegItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The constructor's type decides which view ids are looked up; fields for the other row types
     * stay null.
     */
    public static class Holder extends RecyclerView.ViewHolder {

        private TextView messageView;
        private TextView titleView;
        private TextView subtitleView;
        private View dividerView;
        private View openedView;
        private View unopenedView;
        private ImageView iconView;
        private ImageView badgeView;

        public Holder(View itemView, int type) {
            super(itemView);
            switch (type) {
                case TYPE_MSG:
                case TYPE_INVALID:
                    messageView = itemView.findViewById(R.id.b16);
                    break;
                case TYPE_SHOUQI:
                case TYPE_XINGYUN:
                    titleView = itemView.findViewById(R.id.b19);
                    subtitleView = itemView.findViewById(R.id.b18);
                    dividerView = itemView.findViewById(R.id.za);
                    iconView = itemView.findViewById(R.id.qw);
                    badgeView = itemView.findViewById(R.id.qx);
                    openedView = itemView.findViewById(R.id.b17);
                    unopenedView = itemView.findViewById(R.id.b77);
                    break;
            }

        }

        /**
         * Exactly one of the two views is visible. Only holders built for TYPE_SHOUQI or
         * TYPE_XINGYUN have them, so calling this on any other holder throws a
         * NullPointerException.
         */
        public void setReceivedState(boolean received) {
            openedView.setVisibility(received ? View.VISIBLE : View.GONE);
            unopenedView.setVisibility(received ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Called with the bound holder, its entity and its bind-time position when a red packet row is
     * tapped.
     */
    public interface OnRegItemClickListener {
        void onItemClick(Holder holder, RedPacketMessageEntity entity, int position);
    }
}
