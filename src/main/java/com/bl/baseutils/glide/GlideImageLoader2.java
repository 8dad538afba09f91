/*
 * Builds Glide requests for one Context, collecting placeholder, error image and shape into one
 * RequestOptions, then applying them when load is called. Each with or getInstance call makes a
 * fresh loader, so settings never carry over from one loader to another. Set options first and
 * call load last, because load applies options at that moment and later changes don't reach the
 * returned builder.
 */
package com.bl.baseutils.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Fluent image loading on Glide: pick a shape and placeholders, then load(..).into(view).
 * A shape of "circle" crops the image to a circle, "round" rounds its corners.
 */
public class GlideImageLoader2 {

    /**
     * Corner radius in dp for shape and placeholder, which take no radius of their own.
     */
    private static final int DEFAULT_RADIUS_DP = 5;

    private final RequestManager requestManager;
    /**
     * Each setter replaces this with a derived RequestOptions, so settings build up across calls
     * on one loader.
     */
    private RequestOptions options = new RequestOptions();
    /**
     * Read only by load, so asBitmap must come before load.
     */
    private boolean asBitmap;

    private GlideImageLoader2(Context context) {
        requestManager = Glide.with(context);
    }

    public static GlideImageLoader2 with(Context context) {
        return new GlideImageLoader2(context);
    }

    public static GlideImageLoader2 getInstance(Context context) {
        return new GlideImageLoader2(context);
    }

    /**
     * Returns this loader unchanged, so chains written as with(context).with() still compile.
     */
    public GlideImageLoader2 with() {
        return this;
    }

    public RequestManager getRequestManager() {
        return requestManager;
    }

    public GlideImageLoader2 shape(String shape) {
        return applyShape(shape, DEFAULT_RADIUS_DP);
    }

    public GlideImageLoader2 setShape(String shape) {
        return shape(shape);
    }

    public GlideImageLoader2 transform(String shape) {
        return shape(shape);
    }

    public GlideImageLoader2 centerCrop() {
        options = options.centerCrop();
        return this;
    }

    public GlideImageLoader2 asBitmap() {
        asBitmap = true;
        return this;
    }

    public GlideImageLoader2 placeholder(int placeholderId) {
        options = options.placeholder(placeholderId);
        return this;
    }

    public GlideImageLoader2 placeholder(int placeholderId, int errorId, String shape) {
        options = options.placeholder(placeholderId).error(errorId);
        return applyShape(shape, DEFAULT_RADIUS_DP);
    }

    public GlideImageLoader2 options(int placeholderId, int errorId, String shape, int radiusDp) {
        options = options.placeholder(placeholderId).error(errorId);
        return applyShape(shape, radiusDp);
    }

    /**
     * The given transformation takes the place of the shape.
     */
    public GlideImageLoader2 config(int placeholderId, int errorId, String shape, int radiusDp, Transformation<Bitmap> transformation) {
        // The shape and radiusDp arguments are not read here.
        options = options.placeholder(placeholderId).error(errorId).transform(new CenterCrop(), transformation);
        return this;
    }

    public RequestBuilder<?> load(Object model) {
        // With asBitmap the request decodes to a Bitmap; otherwise Glide chooses the resource
        // type.
        RequestBuilder<?> builder = asBitmap ? requestManager.asBitmap().load(model) : requestManager.load(model);
        return builder.apply(options);
    }

    private GlideImageLoader2 applyShape(String shape, int radiusDp) {
        // A shape other than "circle" or "round", including null, adds no transformation and still
        // returns this.
        if ("circle".equals(shape)) {
            options = options.transform(new CircleCrop());
        } else if ("round".equals(shape)) {
            // Converts dp to pixels with the system display density, rounding half up: 5 dp at
            // density 2.75 gives 13.75 + 0.5 = 14.25, so 14 px.
            int radius = (int) (radiusDp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
            // Math.max keeps the radius positive: 0 dp gives 0.5, which casts to 0, and becomes 1
            // px.
            options = options.transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1)));
        }
        return this;
    }
}
