/*
 * Loads path into imageView with Glide, tied to the view's context, and shows app_icon until the
 * image arrives.
 */
package com.welmelix.nokat.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welmelix.nokat.R;

/**
 * Image loading shared by the pictures screen.
 */
public class Utils {

    public static void loadImage(ImageView imageView, String path) {
        Glide.with(imageView.getContext())
                .load(path)
                .placeholder(R.drawable.app_icon)
                .into(imageView);
    }
}
