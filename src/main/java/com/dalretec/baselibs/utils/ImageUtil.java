package com.dalretec.baselibs.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a user's avatar from its URL with Glide.
 */
public class ImageUtil {

    public static void loadAvatar(String url, ImageView imageView) {
        // The request is tied to the view's lifecycle. centerCrop fills the view and cuts off the
        // overflow.
        Glide.with(imageView).load(url).centerCrop().into(imageView);
    }
}
