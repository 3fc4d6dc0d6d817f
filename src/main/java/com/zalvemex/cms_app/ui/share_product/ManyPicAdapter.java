/*
 * Shows product pictures in a RecyclerView, each with a checkbox image that mirrors its
 * DataBeanMany select flag. Tapping any picture except the first flips that flag, swaps the
 * checkbox image and then calls ShareProductActivity.upData(). Selecting a picture also starts
 * savePicture, which has Glide fetch the bitmap and writes it as a JPEG named by the MD5 of its
 * URL, in a "youhuiquan" folder under external storage.
 */
package com.zalvemex.cms_app.ui.share_product;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zalvemex.cms_app.R;
import com.zalvemex.cms_app.bean.share_product.DataBeanMany;
import com.zalvemex.cms_app.utils.FileUtils;
import com.zalvemex.cms_app.utils.MD5;
import com.zalvemex.cms_app.utils.PicUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class ManyPicAdapter extends RecyclerView.Adapter<ManyPicAdapter.ItemViewHolder> {
    private Context context;
    private List<DataBeanMany> array;

    /**
     * Static, so one listener is held for every ManyPicAdapter instance, and the setter below
     * replaces it for all of them.
     */
    private static OnRecyclerViewItemClickListener mListener;
    private ShareProductActivity shareProductActivity;

    public void setOnRecyclerItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mListener = listener;
    }

    public ManyPicAdapter(List<DataBeanMany> data, Context context, ShareProductActivity shareProductActivity) {
        super();
        // Kept by reference, so the select flags toggled here change the caller's own DataBeanMany
        // objects.
        this.array = data;
        this.context = context;
        this.shareProductActivity = shareProductActivity;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_many_tab, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        // Set on every bind from the model flag, because a recycled holder still shows the image
        // of the row it last displayed.
        if(array.get(position).isSelect()){
            holder.checkBox.setImageResource(R.mipmap.cb1);
        }else {
            holder.checkBox.setImageResource(R.mipmap.cb0);
        }
        holder.ivItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on position 0 do nothing, so the first picture keeps whatever select state
                // it was given.
                if(position==0){

                }else {
                    // The flag is flipped first and the branch below reads the new value: an
                    // unselected item at position 2 becomes selected, shows cb1 and is saved.
                    array.get(position).setSelect(!array.get(position).isSelect());
                    if(array.get(position).isSelect()){
                        if(position!=0){
                            holder.checkBox.setImageResource(R.mipmap.cb1);
                            // Only selecting saves; deselecting leaves any file already written in
                            // place.
                            savePicture(position);
                        }else {

                        }
                    }else {
                        holder.checkBox.setImageResource(R.mipmap.cb0);
                    }
                    // Runs after every toggle, in either direction, so the activity sees the
                    // updated list.
                    shareProductActivity.upData();
                }


            }
        });


        Glide.with(context).load(array.get(position).getPicUrl()).into(holder.ivItem);
    }

    /**
     * The write happens in onResourceReady, only after Glide has decoded the bitmap, so nothing is
     * saved if the load fails.
     */
    private void savePicture(final int p) {
        Glide.with(context)
                .load(array.get(p).getPicUrl())
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        String  dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "youhuiquan";
                        // The folder is created before each write so that saveFile has a directory
                        // to write into.
                        FileUtils.createDirFile(dirPath);
                        try {
                            // Hashing the URL gives a stable name, so the same picture URL always
                            // maps to the same file.
                            PicUtil.saveFile(dirPath, resource, MD5.getMd5(array.get(p).getPicUrl()) + ".jpg");
                        } catch (IOException e) {
                            Log.e("TAG", e.toString());
                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    public int getItemCount() {
        return array.size();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClickListener(View view, String data, int p);
    }

    /**
     * Caches the picture and checkbox views once per holder, so binding doesn't look them up
     * again.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivItem;
        private ImageView checkBox;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ivItem = (ImageView) itemView.findViewById(R.id.iv_logo);
            checkBox = (ImageView) itemView.findViewById(R.id.image);

        }
    }

}
