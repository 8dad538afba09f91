// Stand-in for the SmartCropper view me.pqpo.smartcropperlib.view.CropImageView (the real one detects
// document edges with native code). Here it is a plain ImageView that shows its image.
package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
