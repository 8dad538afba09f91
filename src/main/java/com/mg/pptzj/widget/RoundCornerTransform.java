/*
 * Glide applies transform to covers. equals, hashCode and updateDiskCacheKey all depend on
 * radiusPx, so Glide's memory and disk caches reuse results only for the same pixel radius.
 */
package com.mg.pptzj.widget;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds all four corners of a template cover by 10dp, the radius the
 * cover loaders pass along with it.
 */
public class RoundCornerTransform extends BitmapTransformation {
    /**
     * Mixed into the hash and the disk cache key to keep them apart from other transformations'
     * keys.
     */
    private static final String ID = "com.mg.pptzj.widget.RoundCornerTransform";
    private static final int RADIUS_DP = 10;
    private final int radiusPx;

    public RoundCornerTransform(Context context) {
        // For example, a density of 3.0 gives 30px.
        radiusPx = Math.round(RADIUS_DP * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth,
                               int outHeight) {
        // outWidth and outHeight are ignored; the bitmap keeps its size and only the corners
        // change.
        return TransformationUtils.roundedCorners(pool, toTransform, radiusPx);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundCornerTransform && ((RoundCornerTransform) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radiusPx;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // The radius is included, so covers rounded on screens with different densities are cached
        // separately.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radiusPx).array());
    }
}
