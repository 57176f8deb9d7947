/*
 * Shows a chat-style list of red-packet messages. Each message is drawn on the left for others or
 * on the right for the current user, as text, image, packet, or an empty row for unknown types.
 * getItemViewType turns the message's type field into one of four view types. onCreateViewHolder
 * inflates the matching layout, and the Holder constructor finds only the views that type uses.
 * bindItem switches sides, then calls the binder for that type. Packet rows report clicks through
 * OnRegItemClickListener, and image rows are sized from a "width,height" string.
 */
package com.selvirel.video.comp.reg.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvirel.api.account.IAccountApi;
import com.selvirel.sdk.reg.model.db.RedPacketMessageEntity;
import com.selvirel.util.ScreenUtil;
import com.selvirel.util.ListUtils;
import com.selvirel.util.LoadImageUtil;
import com.selvirel.video.comp.base.ComponentManager;
import com.yx.hanhan.lqhb.R;

import java.util.List;

public class RegAdapter extends RecyclerView.Adapter<RegAdapter.Holder> {

    /**
     * These values double as the message type codes stored in RedPacketMessageEntity.getType() and
     * as RecyclerView view types.
     */
    public static final int TYPE_INVALID = -1;
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_PACKET = 1;
    public static final int TYPE_IMAGE = 2;

    private List<RedPacketMessageEntity> messages;

    /**
     * Extra bottom padding, in pixels, added only to a packet row that is last in the list.
     */
    private int itemSpacing = ScreenUtil.dp2px(10.0F);

    private OnRegItemClickListener listener;

    private int imageMaxWidth;

    public RegAdapter(Context context) {
        // Image width is two fifths of the screen. For example, a 1080px screen gives 432px.
        imageMaxWidth = ScreenUtil.getScreenWidth() * 2 / 5;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        bindItem(holder, position);
    }

    private void bindItem(Holder holder, final int position) {
        // Invalid positions and null messages are skipped before any view is touched.
        if (!ListUtils.isValidIndex(position, messages)) {
            return;
        }
        RedPacketMessageEntity message = messages.get(position);
        if (message == null) {
            return;
        }
        // The containers are null-checked because they come from findViewById on whichever layout
        // was inflated.
        if (holder.leftContainer != null) {
            holder.leftContainer.setVisibility(message.isSelf() ? View.GONE : View.VISIBLE);
        }
        if (holder.rightContainer != null) {
            holder.rightContainer.setVisibility(message.isSelf() ? View.VISIBLE : View.GONE);
        }
        // Uses the same mapping as onCreateViewHolder, so each binder gets a holder whose
        // type-specific views were looked up.
        switch (getItemViewType(position)) {
            case TYPE_TEXT:
                bindTextItem(holder, message);
                break;
            case TYPE_INVALID:
                bindEmptyItem(holder, message);
                break;
            case TYPE_PACKET:
                bindPacketItem(holder, message, position);
                break;
            case TYPE_IMAGE:
                bindImageItem(holder, message);
                break;
            default:
                break;
        }
    }

    /**
     * Own messages use the logged-in user's avatar and a fixed name. Others use the avatar and
     * name stored on the message.
     */
    private void bindSender(Holder holder, RedPacketMessageEntity message) {
        if (message.isSelf()) {
            LoadImageUtil.loadImage(holder.rightAvatar, ComponentManager.getInstance().getApi(IAccountApi.class).getUserModel().getAvatar());
            holder.rightName.setText("我");
        } else {
            LoadImageUtil.loadImage(holder.leftAvatar, message.getAvatar());
            holder.leftName.setText(message.getName());
        }
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    /**
     * Any type code other than the four constants, as well as a bad position or null entry, maps
     * to TYPE_INVALID.
     */
    @Override
    public int getItemViewType(int position) {
        if (!ListUtils.isValidIndex(position, messages)) {
            return TYPE_INVALID;
        }
        RedPacketMessageEntity message = messages.get(position);
        if (message == null) {
            return TYPE_INVALID;
        }
        if (TYPE_INVALID == message.getType()) {
            return TYPE_INVALID;
        }
        if (message.getType() == TYPE_TEXT) {
            return TYPE_TEXT;
        }
        if (TYPE_PACKET == message.getType()) {
            return TYPE_PACKET;
        }
        if (TYPE_IMAGE == message.getType()) {
            return TYPE_IMAGE;
        }
        return TYPE_INVALID;
    }

    public void setData(List<RedPacketMessageEntity> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    private void bindPacketItem(Holder holder, RedPacketMessageEntity message, int position) {
        bindSender(holder, message);
        // Only incoming packets show the received state; setReceived relies on the packet views
        // that exist only in TYPE_PACKET holders.
        if (!message.isSelf()) {
            holder.setReceived(message.isReceived());
        }
        // Compares against the current list size, so the padding is correct only for the list as
        // it was at bind time.
        boolean isLastItem = position == messages.size() - 1;
        holder.leftContainer.setPadding(0, 0, 0, isLastItem ? itemSpacing : 0);
        // position is captured at bind time and passed to the listener as is.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder, message, position);
            }
        });
    }

    /**
     * Invalid rows get no content beyond the side switching done in bindItem.
     */
    private void bindEmptyItem(Holder holder, RedPacketMessageEntity message) {

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // Each type has its own layout; the Holder constructor receives the type so it looks up
        // the matching view ids.
        switch (type) {
            case TYPE_TEXT:
                return new Holder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ox,
                        viewGroup, false), type);
            case TYPE_INVALID:
                return new Holder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.oy,
                        viewGroup, false), type);
            case TYPE_PACKET:
                return new Holder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ov,
                        viewGroup, false), type);
            case TYPE_IMAGE:
                return new Holder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ow,
                        viewGroup, false), type);
        }
        return null;
    }

    /**
     * The image view on the sender's side is resized before loading, so it takes its final size
     * before the content arrives.
     */
    private void bindImageItem(Holder holder, RedPacketMessageEntity message) {
        bindSender(holder, message);
        if (message.isSelf()) {
            resizeImage(holder.rightImage, message.getSize());
            LoadImageUtil.loadImage(holder.rightImage, message.getContent());
        } else {
            resizeImage(holder.leftImage, message.getSize());
            LoadImageUtil.loadImage(holder.leftImage, message.getContent());
        }
    }

    private void bindTextItem(Holder holder, RedPacketMessageEntity message) {
        bindSender(holder, message);
        if (message.isSelf()) {
            holder.rightText.setText(message.getContent());
        } else {
            holder.leftText.setText(message.getContent());
        }
    }

    // size is "width,height"; the image gets a fixed width and a height capped at twice that width
    private void resizeImage(SimpleDraweeView imageView, String size) {
        // Empty or malformed sizes, or sizes other than exactly two parts, leave the view's layout
        // params unchanged.
        if (TextUtils.isEmpty(size)) {
            return;
        }
        String[] split = size.split(",");
        if (split == null || split.length != 2) {
            return;
        }
        try {
            int width = Integer.parseInt(split[0]);
            int height = Integer.parseInt(split[1]);
            if (width <= 0 || height <= 0) {
                return;
            }
            // Height keeps the source aspect ratio at the fixed width. For example, with a width
            // of 432, "300,600" gives 864, and "100,500" gives 2160, which is capped to 864.
            height = imageMaxWidth * height / width;
            if (height > imageMaxWidth * 2) {
                height = imageMaxWidth * 2;
            }
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = imageMaxWidth;
            layoutParams.height = height;
            imageView.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fields that belong to other view types stay null, so each bind method must touch only the
     * fields for its own type.
     */
    public static class Holder extends RecyclerView.ViewHolder {

        private RelativeLayout leftContainer;


        private RelativeLayout rightContainer;

        private SimpleDraweeView leftAvatar;

        private SimpleDraweeView rightAvatar;


        private TextView leftName;

        private TextView rightName;


        private TextView leftText;

        private TextView rightText;

        private SimpleDraweeView leftImage;

        private SimpleDraweeView rightImage;



        private ConstraintLayout packetLayout;

        private TextView packetTitle;

        private TextView packetSubtitle;

        private View packetDivider;

        private ImageView packetIconLeft;

        private ImageView packetIconRight;

        public Holder(View itemView, int type) {
            super(itemView);
            leftContainer = itemView.findViewById(R.id.h2);
            rightContainer = itemView.findViewById(R.id.h4);
            leftAvatar = itemView.findViewById(R.id.qy);
            rightAvatar = itemView.findViewById(R.id.r0);
            leftName = itemView.findViewById(R.id.b1_);
            rightName = itemView.findViewById(R.id.b1b);
            if (type == TYPE_INVALID) {
                leftText = itemView.findViewById(R.id.b16);
            } else if (type == TYPE_TEXT) {
                leftText = itemView.findViewById(R.id.b16);
                rightText = itemView.findViewById(R.id.b1a);
            } else if (type == TYPE_IMAGE) {
                leftImage = itemView.findViewById(R.id.qv);
                rightImage = itemView.findViewById(R.id.qz);
            } else if (type == TYPE_PACKET) {
                packetLayout = itemView.findViewById(R.id.h3);
                packetTitle = itemView.findViewById(R.id.b19);
                packetSubtitle = itemView.findViewById(R.id.b18);
                packetDivider = itemView.findViewById(R.id.za);
                packetIconLeft = itemView.findViewById(R.id.qw);
                packetIconRight = itemView.findViewById(R.id.qx);
            }
        }

        /**
         * Marks every packet view as selected, so their state-dependent drawables switch together.
         * It is only valid on holders built with TYPE_PACKET.
         */
        public void setReceived(boolean received) {
            packetLayout.setSelected(received);
            packetIconLeft.setSelected(received);
            packetTitle.setSelected(received);
            packetSubtitle.setSelected(received);
            packetDivider.setSelected(received);
            packetIconRight.setSelected(received);
        }
    }


    public void setOnItemClickListener(OnRegItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnRegItemClickListener {

        void onItemClick(Holder holder, RedPacketMessageEntity message, int position);
    }
}
