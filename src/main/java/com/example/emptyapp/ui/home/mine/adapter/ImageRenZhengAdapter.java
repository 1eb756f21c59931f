/*
 * Shows picked images in a RecyclerView, optionally followed by a placeholder tile that works as
 * an add button. setImages copies the given list and appends an empty ImageItem as that tile while
 * fewer than maxImgCount images are held, recording the choice in isAdded; getImages strips the
 * tile off again. SelectedPicViewHolder binds each row: it loads real images with Glide and turns
 * taps into add, preview or delete callbacks on the registered listener.
 */
package com.example.emptyapp.ui.home.mine.adapter;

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

public class ImageRenZhengAdapter extends RecyclerView.Adapter<ImageRenZhengAdapter.SelectedPicViewHolder> {

    private OnRecyclerViewItemClickListener listener;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * getItemCount reads the new copy, so the check compares the real image count with
     * maxImgCount; e.g. with a maximum of 3 and 2 images, the list becomes 3 entries with the
     * placeholder last, while 3 images get no placeholder.
     */
    public void setImages(List<ImageItem> data) {
        mData = new ArrayList<>(data);
        if (getItemCount() < maxImgCount) {
            mData.add(new ImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    /**
     * When a placeholder exists, this returns a new list without it; otherwise it returns the
     * adapter's own mData list itself.
     */
    public List<ImageItem> getImages() {
        if (isAdded)
            return new ArrayList<>(mData.subList(0, mData.size() - 1));
        else
            return mData;
    }

    private int maxImgCount;//允许选择图片最大数
    private LayoutInflater mInflater;
    private List<ImageItem> mData;
    private Context mContext;
    private boolean isAdded;//最后条目是否为添加按钮

    /**
     * setImages comes last because it reads maxImgCount.
     */
    public ImageRenZhengAdapter(Context mContext, List<ImageItem> data, int maxImgCount) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(mContext);
        setImages(data);
    }

    @NonNull
    @Override
    public SelectedPicViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_image_up, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    //自定义ViewHolder
    public class SelectedPicViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_img;
        private ImageView iv_close;
        private TextView tv;

        /**
         * Only image rows assign this; a holder bound as the placeholder keeps its previous value,
         * which is 0 for a new holder.
         */
        private int clickPosition;

        public SelectedPicViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            iv_close = itemView.findViewById(R.id.iv_close);
            tv =itemView.findViewById(R.id.tv_shoutu);
        }

        public void bind(final int position) {

            ImageItem item = mData.get(position);

            // The placeholder is recognised by position rather than by content: while isAdded is
            // true, the last row shows the add icon and hides the close button.
            if (isAdded && position == getItemCount() - 1) { //显示添加按钮
                iv_img.setImageResource(R.mipmap.ic_photo);
                iv_close.setVisibility(View.GONE);
            } else {
                iv_close.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.getPath())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false from both callbacks lets Glide go on to show the
                                // error drawable or the loaded image as usual.
                                Log.e("ActivationActivity", "onLoadFailed: " + (e != null ? e.getMessage() : null));
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .error(R.mipmap.ic_loading_error)
                        .into(iv_img);
                clickPosition = position;
            }
            // The tap handler calls listener with no null check, so
            // setOnRecyclerViewItemClickListener must be called before any row can be tapped.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps are ignored when the list holds more entries than maxImgCount; that
                    // happens only when setImages was given more images than the limit, because
                    // the placeholder is added only below it.
                    if (mData.size() <= maxImgCount) {
                        if (position == mData.size() - 1) {
                            //若当前是最后一个条目  可能显示添加，可能显示图片 所以用isAdded判断
                            if (isAdded)
                                listener.onItemClick(view, clickPosition);
                            else {
                                listener.onItemYuLanClick(view,mData.get(clickPosition).getPath(), clickPosition);//预览图片
                            }
                        } else {//点击查看图片
                            listener.onItemYuLanClick(view,mData.get(clickPosition).getPath(), clickPosition);
                        }
                    }

                }
            });

            // A delete reports clickPosition, the index of the image this holder last bound, and
            // is skipped when no listener is set.
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemDeleteClick(view, clickPosition);
                    }
                }
            });
        }

    }

    /**
     * onItemClick fires for the add tile, onItemDeleteClick for the close button, and
     * onItemYuLanClick for a tapped image, together with its path.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);

        void onItemDeleteClick(View view, int position);

        void onItemYuLanClick(View view,String path, int position);

    }
}
