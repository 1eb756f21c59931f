/*
 * Shows picked images in a RecyclerView of list_item_image tiles. While fewer than maxImgCount
 * images are held, an empty trailing ImageItem is added as a placeholder. setImages copies the
 * given list, appends the placeholder when there is room, records that in isAdded and refreshes
 * the view; getImages strips the placeholder off again. Binding loads real images with Glide and
 * shows a close icon on them, and taps reach the listener as add, preview or delete events.
 */
package com.example.emptyapp.ui.home.uselaw.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.example.emptyapp.R;
import com.ypx.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {
    private int maxImgCount;
    private List<ImageItem> mData;
    private LayoutInflater mInflater;
    private Context mContext;
    private OnRecyclerViewItemClickListener listener;
    /**
     * True exactly when the last element of mData is the empty placeholder item appended by
     * setImages.
     */
    private boolean isAdded;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setImages(List<ImageItem> files) {
        mData = new ArrayList<>(files);
        // getItemCount here still counts only real images. With maxImgCount 9, three images become
        // four entries ending in the placeholder, and nine images get no placeholder.
        if (getItemCount() < maxImgCount) {
            mData.add(new ImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        if (isAdded) {
            // Returns a copy without the trailing placeholder. Without a placeholder the internal
            // list itself is returned, so edits to it change the adapter's data.
            return new ArrayList<>(mData.subList(0, mData.size() - 1));
        } else {
            return mData;
        }
    }

    public ImagePickerAdapter(Context mContext, List<ImageItem> data, int maxImgCount) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(mContext);
        setImages(data);
    }

    @NonNull
    @Override
    public SelectedPicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_img;
        private ImageView iv_close;
        private TextView tv;

        /**
         * Position of the image most recently bound to this holder; the click and delete handlers
         * report this value.
         */
        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            iv_close = itemView.findViewById(R.id.iv_close);
            tv = itemView.findViewById(R.id.tv_shoutu);
        }

        public void bind(final int position) {
            ImageItem item = mData.get(position);
            // A real image unless this is the last entry while a placeholder is present.
            if (!isAdded || (position != getItemCount() - 1)) {
                iv_close.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.getPath()).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        String TAG = "ActivationActivity";
                        Log.e(TAG, "onLoadFailed: " + e.getMessage());
                        // Returning false lets Glide go on to show the error drawable set below.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).error(R.mipmap.ic_loading_error).into(iv_img);
                clickPosition = position;

            } else {

                // The placeholder shows ic_photo and hides the close button, so it offers no
                // delete.
                iv_img.setImageResource(R.mipmap.ic_photo);
                iv_close.setVisibility(View.GONE);
            }

            // The click listener is replaced on each bind, so it uses the position from the latest
            // bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing when more than maxImgCount entries are held, which happens
                    // only if setImages received more images than the limit.
                    if (mData.size() <= maxImgCount) {
                        if (position == mData.size() - 1) {
                            // The last entry is the placeholder only when isAdded is true;
                            // otherwise it is a real image and opens for preview with its path.
                            if (isAdded) {
                                listener.onItemClick(v, clickPosition);
                            } else {

                                listener.onItemYuLanClick(v, mData.get(clickPosition).getPath(), clickPosition);
                            }
                        } else {
                            listener.onItemYuLanClick(v, mData.get(clickPosition).getPath(), clickPosition);
                        }
                    }

                }
            });


            //删除照片
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The adapter removes nothing itself; its list changes only through
                        // setImages.
                        listener.onItemDeleteClick(v, clickPosition);

                    }
                }
            });

        }
    }

    /**
     * Receives the add, preview and delete taps of each tile; set through
     * setOnRecyclerViewItemClickListener.
     */
    public interface OnRecyclerViewItemClickListener {
        /**
         * 图片点击事件
         * 最后一个为添加图片项时为添加事件
         */
        void onItemClick(View view, int position);

        /**
         * 图片预览点击事件
         */
        void onItemYuLanClick(View view, String pathImg, int position);

        /**
         * 删除图片点击事件
         */
        void onItemDeleteClick(View view, int position);
    }


}
