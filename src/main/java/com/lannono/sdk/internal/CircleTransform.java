/*
 * Crops a bitmap to its centered square and redraws it as an anti-aliased circle, as a Picasso
 * transformation cached under the key "circle".
 */
package com.lannono.sdk.internal;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.squareup.picasso.Transformation;

public final class CircleTransform implements Transformation {

    @Override
    public final String key() {
        return "circle";
    }

    @Override
    public final Bitmap transform(@NonNull Bitmap source) {
        // The side is the shorter edge; a 200x100 source gives size 100, crop origin x =
        // (200-100)/2 = 50, y = 0.
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap squaredBitmap = Bitmap.createBitmap(source, (source.getWidth() - size) / 2,
                (source.getHeight() - size) / 2, size, size);
        // createBitmap can return the source itself when nothing is cropped, so recycle only a
        // distinct input.
        if (squaredBitmap != source) {
            source.recycle();
            source = squaredBitmap;
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, source.getConfig());
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        // Picasso expects the input recycled when a different bitmap is returned.
        source.recycle();
        return bitmap;
    }
}
