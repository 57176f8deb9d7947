package com.selvirel.util;

import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Loads images from urls into Fresco views.
 */
public class LoadImageUtil {

    /**
     * Loads the url at its full size. A null url clears the image.
     */
    public static void loadImage(SimpleDraweeView view, String url) {
        view.setImageURI(url);
    }

    /**
     * Loads the url decoded down to size x size pixels.
     */
    public static void loadImage(SimpleDraweeView view, String url, int size) {
        load(view, url, new ResizeOptions(size, size));
    }

    /**
     * Loads the url with a placeholder resource (a drawable or a color) shown until it arrives, a
     * decode size (null for full size), a scale type, and a corner radius in px (0 for square
     * corners).
     */
    public static void loadImage(SimpleDraweeView view, String url, @DrawableRes int placeholder,
                                 ResizeOptions resizeOptions, ScalingUtils.ScaleType scaleType, int cornerRadius) {
        GenericDraweeHierarchy hierarchy = view.getHierarchy();
        hierarchy.setPlaceholderImage(placeholder);
        hierarchy.setActualImageScaleType(scaleType);
        hierarchy.setRoundingParams(cornerRadius > 0 ? RoundingParams.fromCornersRadius(cornerRadius) : null);
        load(view, url, resizeOptions);
    }

    private static void load(SimpleDraweeView view, String url, ResizeOptions resizeOptions) {
        if (TextUtils.isEmpty(url)) {
            view.setController(null);
            return;
        }
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(resizeOptions)
                .build();
        view.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(view.getController())
                .build());
    }
}
