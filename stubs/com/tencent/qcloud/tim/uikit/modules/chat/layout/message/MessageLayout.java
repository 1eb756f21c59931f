// Stand-in for the chat UI kit (TUIKit) message list of the same name. Row 0 is a header row, so an
// adapter position is one more than the index of its message.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends RecyclerView {

    public interface OnItemLongClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    /** The actions of the message pop menu that need the chat. */
    public interface OnPopActionClickListener {
        void onDeleteMessageClick(int position, MessageInfo msg);

        void onForwardMessageClick(int position, MessageInfo msg);
    }

    private final List<MessageInfo> mMessages = new ArrayList<>();
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnPopActionClickListener mOnPopActionClickListener;
    private int mAvatarResId;
    private int mAvatarRadius;
    private int[] mAvatarSize = {40, 40};

    public MessageLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        setBackgroundColor(Color.parseColor("#F2F2F2"));
        setAdapter(new MessageAdapter());
    }

    public void setAvatar(int resId) {
        mAvatarResId = resId;
    }

    public void setAvatarRadius(int radius) {
        mAvatarRadius = radius;
    }

    /** Width and height in dp. */
    public void setAvatarSize(int[] size) {
        mAvatarSize = size;
    }

    /** Installs the long-click and avatar-click listener. */
    public void setOnItemClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setPopActionClickListener(OnPopActionClickListener listener) {
        mOnPopActionClickListener = listener;
    }

    public void setMessages(List<MessageInfo> messages) {
        mMessages.clear();
        mMessages.addAll(messages);
        getAdapter().notifyDataSetChanged();
        scrollToEnd();
    }

    public void addMessage(MessageInfo msg) {
        mMessages.add(msg);
        getAdapter().notifyItemInserted(mMessages.size());
        scrollToEnd();
    }

    public void removeMessage(int index) {
        mMessages.remove(index);
        getAdapter().notifyItemRemoved(index + 1);
    }

    public List<MessageInfo> getMessages() {
        return mMessages;
    }

    private void scrollToEnd() {
        scrollToPosition(mMessages.size());
    }

    /** Opens the pop menu (copy, delete, forward) for the message at index, anchored on view. */
    public void showItemPopMenu(final int index, final MessageInfo msg, View anchor) {
        PopupMenu menu = new PopupMenu(getContext(), anchor);
        final V2TIMMessage timMessage = msg.getTimMessage();
        if (timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            menu.getMenu().add(Menu.NONE, 1, 1, "复制");
        }
        menu.getMenu().add(Menu.NONE, 2, 2, "删除");
        menu.getMenu().add(Menu.NONE, 3, 3, "转发");
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 1) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("message", timMessage.getText()));
            } else if (mOnPopActionClickListener != null && item.getItemId() == 2) {
                mOnPopActionClickListener.onDeleteMessageClick(index, msg);
            } else if (mOnPopActionClickListener != null) {
                mOnPopActionClickListener.onForwardMessageClick(index, msg);
            }
            return true;
        });
        menu.show();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class MessageAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            return mMessages.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? 0 : 1;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 0) {
                View header = new View(parent.getContext());
                header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(8)));
                return new ViewHolder(header) {
                };
            }
            return new MessageContentHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (position > 0) {
                ((MessageContentHolder) holder).bind(mMessages.get(position - 1), position);
            }
        }
    }

    private class MessageContentHolder extends ViewHolder implements ICustomMessageViewGroup {
        private final LinearLayout mRow;
        private final ImageView mAvatar;
        private final FrameLayout mBubble;
        private final LinearLayout mSelfBox;
        private MessageInfo mMsg;

        MessageContentHolder(Context context) {
            super(new LinearLayout(context));
            mRow = (LinearLayout) itemView;
            mRow.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mRow.setPadding(dp(10), dp(6), dp(10), dp(6));
            mAvatar = new ImageView(context);
            mAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mAvatar.setClipToOutline(true);
            mAvatar.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mAvatarRadius);
                }
            });
            mBubble = new FrameLayout(context);
            mBubble.setPadding(dp(10), dp(8), dp(10), dp(8));
            mSelfBox = new LinearLayout(context);
            mSelfBox.setGravity(Gravity.END);
            mAvatar.setOnClickListener(v -> {
                if (mOnItemLongClickListener != null) {
                    mOnItemLongClickListener.onUserIconClick(v, getAdapterPosition(), mMsg);
                }
            });
            mBubble.setOnLongClickListener(this::onLongClick);
        }

        private boolean onLongClick(View v) {
            if (mOnItemLongClickListener != null) {
                mOnItemLongClickListener.onMessageLongClick(v, getAdapterPosition(), mMsg);
            }
            return true;
        }

        void bind(MessageInfo msg, int position) {
            mMsg = msg;
            boolean self = msg.isSelf();
            mRow.removeAllViews();
            mSelfBox.removeAllViews();
            mRow.setGravity(self ? Gravity.END : Gravity.START);
            LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(dp(mAvatarSize[0]), dp(mAvatarSize[1]));
            LinearLayout.LayoutParams bubbleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bubbleParams.leftMargin = dp(8);
            bubbleParams.rightMargin = dp(8);
            if (self) {
                // The own bubble sits at the end of the room the avatar leaves, so a long one wraps.
                mSelfBox.addView(mBubble, bubbleParams);
                mRow.addView(mSelfBox, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                mRow.addView(mAvatar, avatarParams);
            } else {
                mRow.addView(mAvatar, avatarParams);
                mRow.addView(mBubble, bubbleParams);
            }
            // The set resource is the only avatar in this stub; TUIKit loads each sender's own
            // face image and shows this resource when there is none.
            if (mAvatarResId != 0) {
                mAvatar.setImageResource(mAvatarResId);
            }
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(dp(6));
            background.setColor(Color.parseColor(self ? "#95EC69" : "#FFFFFF"));
            mBubble.setBackground(background);

            V2TIMMessage timMessage = msg.getTimMessage();
            if (timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                for (TUIChatControllerListener listener : TUIKitListenerManager.getInstance().getChatListeners()) {
                    if (listener.bindCommonViewHolder(this, msg, position, mOnItemLongClickListener)) {
                        return;
                    }
                }
                addMessageContentView(textView(timMessage.getCustomDescription() != null
                        ? timMessage.getCustomDescription() : "[自定义消息]"));
            } else {
                // Each message that is not custom is drawn as plain text in this stub, while
                // TUIKit's list draws images, voice, video and files in their own views.
                addMessageContentView(textView(timMessage.getText()));
            }
        }

        private TextView textView(String text) {
            TextView view = new TextView(itemView.getContext());
            view.setTextColor(Color.BLACK);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            view.setText(text);
            return view;
        }

        @Override
        public void addMessageContentView(View view) {
            mBubble.removeAllViews();
            mBubble.addView(view);
            view.setOnLongClickListener(this::onLongClick);
        }
    }
}
