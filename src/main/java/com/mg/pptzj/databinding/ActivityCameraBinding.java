/*
 * Binds the activity_camera layout to typed fields for a RelativeLayout root. The fields hold
 * ImageView controls, a FrameLayout preview container and a nested RelativeLayout. Both inflate
 * overloads inflate the layout and hand the result to bind. bind looks up each required child by
 * ID, fails at the first one missing, and only then builds the instance. getRoot exposes the root
 * with its concrete RelativeLayout type.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class ActivityCameraBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView albumButton;

    @NonNull
    public final FrameLayout cameraPreviewLayout;

    @NonNull
    public final ImageView lightButton;

    @NonNull
    public final RelativeLayout photoLayout;

    @NonNull
    public final ImageView cancelButton;

    @NonNull
    public final ImageView sureButton;

    @NonNull
    public final ImageView takePhotoButton;

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent: the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater size the root from the
        // parent's layout params. The following addView does the attaching, so parent must not be
        // null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraBinding bind(@NonNull View rootView) {
        // Seven IDs are checked in a fixed order, album_button first and take_photo_button last. A
        // missing view throws a NullPointerException naming its resource, and lookups after it are
        // skipped.
        ImageView albumButton = ViewBindings.findChildViewById(rootView, R.id.album_button);
        if (albumButton == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.album_button);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // findChildViewById is generic, so the type is taken from this variable. If the view with
        // this ID is not a FrameLayout, the assignment throws ClassCastException rather than
        // returning null.
        FrameLayout cameraPreviewLayout = ViewBindings.findChildViewById(rootView, R.id.camera_preview_layout);
        if (cameraPreviewLayout == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.camera_preview_layout);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ImageView lightButton = ViewBindings.findChildViewById(rootView, R.id.light_button);
        if (lightButton == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.light_button);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The ID ll_photo_layout is bound as a RelativeLayout, so the view behind it in the layout
        // must be a RelativeLayout or a subclass.
        RelativeLayout photoLayout = ViewBindings.findChildViewById(rootView, R.id.ll_photo_layout);
        if (photoLayout == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.ll_photo_layout);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ImageView cancelButton = ViewBindings.findChildViewById(rootView, R.id.m_cancle_iv);
        if (cancelButton == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.m_cancle_iv);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ImageView sureButton = ViewBindings.findChildViewById(rootView, R.id.m_sure_iv);
        if (sureButton == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.m_sure_iv);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ImageView takePhotoButton = ViewBindings.findChildViewById(rootView, R.id.take_photo_button);
        if (takePhotoButton == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.take_photo_button);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The cast requires the layout's root element to be a RelativeLayout, matching the return
        // type of getRoot.
        return new ActivityCameraBinding((RelativeLayout) rootView, albumButton, cameraPreviewLayout, lightButton,
                photoLayout, cancelButton, sureButton, takePhotoButton);
    }

    /**
     * The constructor is private and only receives views that bind has already checked as
     * non-null.
     */
    private ActivityCameraBinding(@NonNull RelativeLayout rootView, @NonNull ImageView albumButton,
                                  @NonNull FrameLayout cameraPreviewLayout, @NonNull ImageView lightButton,
                                  @NonNull RelativeLayout photoLayout, @NonNull ImageView cancelButton,
                                  @NonNull ImageView sureButton, @NonNull ImageView takePhotoButton) {
        this.rootView = rootView;
        this.albumButton = albumButton;
        this.cameraPreviewLayout = cameraPreviewLayout;
        this.lightButton = lightButton;
        this.photoLayout = photoLayout;
        this.cancelButton = cancelButton;
        this.sureButton = sureButton;
        this.takePhotoButton = takePhotoButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // This narrows the ViewBinding return type to RelativeLayout, so callers can use
        // RelativeLayout methods on the root without casting.
        return rootView;
    }
}
