/*
 * Reached through one shared instance. Both loaders convert dp to pixels with the view's screen
 * density: one rounds an ImageView's corners, and the other puts a scaled drawable at a TextView's
 * start.
 */
package com.dalretec.baselibs.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads images from their URLs with Glide; sizes are given in dp.
 */
public class ImageHelper {

    private static final ImageHelper instance = new ImageHelper();

    public static ImageHelper getInstance() {
        return instance;
    }

    public void loadRoundImage(String url, ImageView imageView, int radiusDp) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped image that
        // fills the view.
        Glide.with(imageView).load(url)
                .transform(new CenterCrop(), new RoundedCorners(px(imageView, radiusDp)))
                .into(imageView);
    }

    /** Shows the image at the text's start, sizeDp high. */
    public void loadIntoTextView(String url, TextView textView, final int sizeDp) {
        Glide.with(textView).load(url).into(new CustomViewTarget<TextView, Drawable>(textView) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // For example, sizeDp 16 at density 2 gives a height of 32. A 100 by 50 image then
                // gets a width of 100*32/50 = 64. An intrinsic height of 0 or less gives a 32 by
                // 32 square.
                int height = px(view, sizeDp);
                int width = resource.getIntrinsicHeight() > 0
                        ? resource.getIntrinsicWidth() * height / resource.getIntrinsicHeight() : height;
                // setCompoundDrawables draws with these bounds as given, so they have to be set
                // before the call.
                resource.setBounds(0, 0, width, height);
                view.setCompoundDrawables(resource, null, null, null);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Clears all four compound drawables, not only the start one.
                view.setCompoundDrawables(null, null, null, null);
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                // Runs when Glide clears the load, so the text never keeps a drawable whose bitmap
                // may be reused.
                view.setCompoundDrawables(null, null, null, null);
            }
        });
    }

    private static int px(android.view.View view, int dp) {
        // Rounds to the nearest pixel. For example, 3 dp at density 1.5 is 4.5, which becomes 5.
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }
}
