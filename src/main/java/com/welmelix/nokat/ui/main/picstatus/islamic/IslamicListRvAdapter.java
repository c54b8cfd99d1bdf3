/*
 * Feeds a RecyclerView with image rows from a list of Images and uses the ad layout at every 25th
 * position after the first. Each view type is a layout resource id, which onCreateViewHolder
 * inflates directly. onBindViewHolder fills ads on those positions, shows a shaking new badge for
 * recent items, loads the picture with Glide and reports taps through PassPosition. The list is
 * stored, not copied, so its current size and contents are read at each call.
 */
package com.welmelix.nokat.ui.main.picstatus.islamic;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmelix.nokat.R;
import com.welmelix.nokat.remote.model.Images;
import com.welmelix.nokat.utils.AdsUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;

import java.util.Date;
import java.util.List;

public class IslamicListRvAdapter extends RecyclerView.Adapter<IslamicListRvAdapter.ViewHolder> {

    private List<Images> imagesList;
    private Context context;
    private PassPosition passPosition;

    /**
     * Layout ids double as view types, so the two layouts get distinct types without a separate
     * mapping.
     */
    private int ROW_IMAGES = R.layout.row_images;
    private int ROW_ADS = R.layout.row_images_ads;

    public IslamicListRvAdapter(Context context, List<Images> list,PassPosition mPassPosition) {
        this.passPosition = mPassPosition;
        this.imagesList = list;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is excluded because 0 % 25 is 0. For example, positions 25 and 50 get the ad
        // layout, while 24 and 26 get the plain one.
        if (position != 0) {
            if (position % 25 == 0) {
                return ROW_ADS;
            }
            else
                return ROW_IMAGES;
        }else
            return ROW_IMAGES;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Replaces the constructor's context with the RecyclerView's, which the animation and
        // Glide loads use from then on.
        context = recyclerView.getContext();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Uses the same test as getItemViewType, so ad filling runs only on holders inflated from
        // the ad layout.
        if (position % 25 == 0 && position != 0)
            AdsUtil.BannerAds(context, holder.adView, holder.cvAds, holder.nativeBannerAdContainer);

        checkNewTag(holder, position);

        setImage(holder, position);

        // Each bind replaces the previous listener, so a recycled holder reports the position it
        // was last bound to.
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                passPosition.getPosition(position);
            }
        });
    }

    private void checkNewTag(ViewHolder holder, int position) {
        // The timestamp is taken as seconds, and multiplying by 1000L does the arithmetic in long.
        // For example, 1,600,000,000 becomes 1,600,000,000,000 ms without int overflow.
        long timeInMillis = imagesList.get(position).getCreated_at_timestamp().intValue() * 1000L;

        long to = new Date().getTime();

        long difference = to - timeInMillis;
        // items younger than 8,640,000 ms (2.4 hours) are marked as new
        long differenceLimit = 8640000L;

        // A future timestamp gives a negative difference and also counts as new. The else branch
        // hides the badge explicitly because a recycled holder may still show one from an earlier
        // item.
        if (difference <= differenceLimit) {
            holder.icNew.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.shake);
            holder.icNew.startAnimation(anim);
        } else
            holder.icNew.setVisibility(View.GONE);
    }

    private void setImage(ViewHolder holder, int position) {
        // The app icon is shown in the ImageView while the image loads.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(imagesList.get(position).getPath())
                .placeholder(R.drawable.app_icon);

        // Both callbacks return false, which leaves Glide to apply the result or the failure to
        // the target itself.
        requestBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(holder.ivImage);
    }

    @Override
    public int getItemCount() {
        return imagesList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.ic_new)
        AppCompatImageView icNew;

        LinearLayout cvAds;
        AdView adView;
        NativeAdLayout  nativeBannerAdContainer;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            // ButterKnife binds the two required views. The ad views use findViewById, which gives
            // null rather than failing when a layout lacks them, so one holder class serves both
            // layouts.
            ButterKnife.bind(this, itemView);

            adView = itemView.findViewById(R.id.adView);
            cvAds = itemView.findViewById(R.id.cv_ads);
            nativeBannerAdContainer = itemView.findViewById(R.id.native_banner_ad_container);
        }
    }
}
