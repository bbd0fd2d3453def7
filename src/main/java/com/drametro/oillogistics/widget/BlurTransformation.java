/*
 * Glide bitmap transformation that blurs an image. It draws the source scaled down by the sampling
 * factor into a pooled bitmap, then runs three rounds of horizontal and vertical box blur over its
 * pixel array. Radius and sampling feed into equals, hashCode and the disk cache key, so Glide
 * caches and reuses each setting separately.
 */
package com.drametro.oillogistics.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that blurs the image: it is scaled down by the sampling factor, then box
 * blurred three times with the given radius (close to a gaussian blur).
 */
public class BlurTransformation extends BitmapTransformation {

    /**
     * Part of both the disk cache key and hashCode.
     */
    private static final String ID = "com.drametro.oillogistics.widget.BlurTransformation";

    private final int radius;
    private final int sampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        // Both values are kept at 1 or more, so the divisions by sampling and the blur window stay
        // valid; 0 or a negative value becomes 1.
        this.radius = Math.max(1, radius);
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // For example, 1000x600 with sampling 4 gives 250x150; the returned bitmap stays at this
        // reduced size. Math.max keeps images smaller than the factor at least 1 pixel wide and
        // high.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The canvas scale makes the full-size source, drawn at the origin, fill the reduced
        // bitmap.
        canvas.scale(1f / sampling, 1f / sampling);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);

        // Row-major array of ARGB ints, width entries per row.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        // Each round blurs rows from pixels into buffer, then columns from buffer back into
        // pixels, so the result always ends in pixels. Three box passes come close to a gaussian.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, radius, true);
            boxBlur(buffer, pixels, width, height, radius, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** One box-blur pass along rows (horizontal) or columns, from src into dst. */
    private static void boxBlur(int[] src, int[] dst, int width, int height, int r, boolean horizontal) {
        // Rows are walked for a horizontal pass and columns for a vertical one; length is the
        // number of pixels along each.
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            // Per-channel running sums over the window; count is always 2r+1.
            long a = 0, red = 0, green = 0, blue = 0;
            int count = 0;
            // The first window covers -r..r with clamped indices, so edge pixels repeat. With r=2
            // the indices 0,0,0,1,2 are read.
            for (int i = -r; i <= r; i++) {
                int p = src[index(line, clamp(i, length), width, horizontal)];
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                green += (p >> 8) & 0xff;
                blue += p & 0xff;
                count++;
            }
            for (int i = 0; i < length; i++) {
                // Per-channel average with integer division; the channels are packed back into
                // ARGB.
                dst[index(line, i, width, horizontal)] = (int) ((a / count) << 24 | (red / count) << 16
                        | (green / count) << 8 | (blue / count));
                // Sliding window: take out pixel i-r and add i+r+1, so the sums now cover
                // i+1-r..i+1+r for the next output.
                int out = src[index(line, clamp(i - r, length), width, horizontal)];
                int in = src[index(line, clamp(i + r + 1, length), width, horizontal)];
                // >>> 24 reads alpha unsigned; a signed shift would turn alpha 255 negative.
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                green += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                blue += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        // Indices outside 0..length-1 clamp to the nearest edge pixel.
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        // For a horizontal pass the line is the row; for a vertical pass the line is the column
        // and i the row.
        return horizontal ? line * width + i : i * width + line;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Radius and sampling are in the key, so each setting has its own disk cache entry.
        messageDigest.update((ID + radius + sampling).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        // Two instances match when radius and sampling are equal, which lets Glide treat them as
        // the same transformation.
        return o instanceof BlurTransformation
                && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        // For example, radius 25 and sampling 3 add 25000 + 30 = 25030 to the ID's hash.
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }
}
