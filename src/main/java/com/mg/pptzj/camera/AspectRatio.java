package com.mg.pptzj.camera;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SparseArrayCompat;

/**
 * Immutable class for describing proportional relationship between width and height.
 */
public class AspectRatio implements Comparable<AspectRatio>, Parcelable {

    /**
     * Instances are cached by reduced width, then by reduced height. As a result, of() returns one
     * shared instance for each reduced pair.
     */
    private static final SparseArrayCompat<SparseArrayCompat<AspectRatio>> cache =
            new SparseArrayCompat<>(16);

    public static final Creator<AspectRatio> CREATOR = new Creator<AspectRatio>() {
        @Override
        public AspectRatio createFromParcel(Parcel source) {
            // Reads width, then height, in the same order writeToParcel writes them. Going through
            // of() keeps the result reduced and cached.
            return AspectRatio.of(source.readInt(), source.readInt());
        }

        @Override
        public AspectRatio[] newArray(int size) {
            return new AspectRatio[size];
        }
    };

    private final int width;
    private final int height;

    private AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Euclid's algorithm. For example, gcd(1920, 1080) = 120. gcd(0, 0) is 0, so of(0, 0) throws
     * ArithmeticException on the division.
     */
    private static int gcd(int a, int b) {
        while (b != 0) {
            int c = b;
            //noinspection SuspiciousNameCombination
            b = a % b;
            a = c;
        }
        return a;
    }

    /**
     * Returns an instance of {@link AspectRatio} having the specified values of width and height.
     *
     * @param width  The width.
     * @param height The height.
     * @return An instance of {@link AspectRatio}.
     */
    public static AspectRatio of(int width, int height) {
        // Reduces before the cache lookup, so 1920x1080 becomes 16:9, and 8:6 and 4:3 give the
        // same instance. of(5, 0) reduces to 1:0.
        int gcd = gcd(width, height);
        width /= gcd;
        height /= gcd;
        SparseArrayCompat<AspectRatio> arrayHeight = cache.get(width);
        AspectRatio ratio;
        if (arrayHeight == null) {
            ratio = new AspectRatio(width, height);
            arrayHeight = new SparseArrayCompat<>();
            arrayHeight.put(height, ratio);
            cache.put(width, arrayHeight);
        } else {
            ratio = arrayHeight.get(height);
            if (ratio == null) {
                ratio = new AspectRatio(width, height);
                arrayHeight.put(height, ratio);
            }
        }
        return ratio;
    }

    /**
     * Parses the specified string as an aspect ratio.  The ratio must consist of two integers
     * separated by a {@code ':'} character.
     *
     * @param ratio The string to parse as an aspect ratio.
     * @return An instance of {@link AspectRatio}.
     */
    public static AspectRatio parse(String ratio) {
        // Splits at the first colon. For "4:3:2", parseInt gets "3:2" as the height and fails, so
        // the result is IllegalArgumentException.
        int position = ratio.indexOf(':');
        if (position == -1) {
            throw new IllegalArgumentException("Malformed aspect ratio: " + ratio);
        }
        try {
            int width = Integer.parseInt(ratio.substring(0, position));
            int height = Integer.parseInt(ratio.substring(position + 1));
            return AspectRatio.of(width, height);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Malformed aspect ratio: " + ratio, e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (this == o) {
            return true;
        } else if (o instanceof AspectRatio) {
            AspectRatio ratio = (AspectRatio) o;
            // Both sides hold reduced values, so comparing the fields compares the ratios.
            return width == ratio.width && height == ratio.height;
        }
        return false;
    }

    /**
     * For 16:9 the hash is (16 << 16) ^ 9 = 0x00100009.
     */
    @Override
    public int hashCode() {
        // assuming most sizes are <2^16, doing a rotate will give us perfect hashing
        return height ^ ((width << (Integer.SIZE / 2)) | (width >>> (Integer.SIZE / 2)));
    }

    @Override
    public String toString() {
        return width + ":" + height;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
    }

    /**
     * Returns the inverse of this instance.
     *
     * @return The inverse of this instance.
     */
    public AspectRatio inverse() {
        //noinspection SuspiciousNameCombination
        return AspectRatio.of(height, width);
    }

    public int getHeight() {
        return height;
    }

    /**
     * Checks whether the specified {@link Size} has the same aspect ratio.
     *
     * @param size The size to be checked.
     * @return {@code true} if the sizes have the same aspect ratio.
     */
    public boolean matches(Size size) {
        // Reduces the size the same way as of(). For example, 1280x720 becomes 16:9 and matches
        // 16:9.
        int gcd = gcd(size.getWidth(), size.getHeight());
        int width = size.getWidth() / gcd;
        int height = size.getHeight() / gcd;
        return this.width == width && this.height == height;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Returns the aspect ratio represented as a floating-point number obtained by dividing the width
     * by the height.  Note that there is a loss of precision, so avoid using this method where
     * exact comparison is required.
     *
     * @return The ratio as a floating-point number.
     */
    public float getRatio() {
        // A height of 0, as in 1:0, gives Infinity.
        return (float) width / height;
    }

    @Override
    public int compareTo(AspectRatio another) {
        // Equal ratios compare as 0. Any other pair is ordered by the float value of width /
        // height.
        if (equals(another)) {
            return 0;
        } else if (this.getRatio() - another.getRatio() > 0) {
            return 1;
        }
        return -1;
    }
}
