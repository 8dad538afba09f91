// Stand-in for android-gif-drawable's pl.droidsonroids.gif.GifImageView (the served one loads native
// code when it inflates). Here it is a plain ImageView that shows its drawable (a GIF's first frame).
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
