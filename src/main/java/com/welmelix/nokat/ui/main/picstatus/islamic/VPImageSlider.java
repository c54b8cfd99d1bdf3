/*
 * Pages through a list of Images in a ViewPager. Each page is a plain ImageView that is created on
 * demand and removed when the pager discards it. Tapping an image switches it between full height
 * with center crop and wrapped height with fit-center, animated on Lollipop and newer. Creating
 * the last page calls LoadMoreImages so that more images can be requested.
 */
package com.welmelix.nokat.ui.main.picstatus.islamic;

import android.content.Context;
import android.os.Build;
import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.welmelix.nokat.remote.model.Images;
import com.welmelix.nokat.utils.Utils;

import java.util.List;

public class VPImageSlider extends PagerAdapter {

    private List<Images> imagesList;
    private Context context;
    private LoadMoreImages loadMoreImages;

    public VPImageSlider(Context context, List<Images> imagesList, LoadMoreImages loadMoreImages) {
        this.context = context;
        this.imagesList = imagesList;
        this.loadMoreImages = loadMoreImages;
    }

    @Override
    public int getCount() {
        return imagesList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // No layout params are set here, so the params read on tap are those the container assigns
        // when the view is added.
        ImageView imageView = new ImageView(context);

        Utils.loadImage(imageView, imagesList.get(position).getPath());
        container.addView(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            // Each page's listener keeps its own state, starting false, so the first tap expands
            // the image and the second restores it.
            boolean mExpanded;

            @Override
            public void onClick(View view) {
                mExpanded = !mExpanded;

                // Below Lollipop the size change is applied without animation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // The pager holds the page, so the resize is animated within it.
                        TransitionManager.beginDelayedTransition(container, new TransitionSet()
                                .addTransition(new ChangeBounds())
                                .addTransition(new ChangeImageTransform()));
                    }
                }

                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                // FILL_PARENT is the older name for MATCH_PARENT and has the same value.
                params.height = mExpanded ? ViewGroup.LayoutParams.FILL_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
                imageView.setLayoutParams(params);
                imageView.setScaleType(mExpanded ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);

            }
        });

        // This runs every time the last page is instantiated, so the receiver can be called again
        // if the pager recreates that page.
        if (position == imagesList.size() - 1)
            loadMoreImages.loadMore();

        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity check is
        // enough.
        return view == object;
    }
}
