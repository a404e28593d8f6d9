/*
 * Glide bitmap transformation that redraws the source through a clamped shader into a rounded
 * rectangle inset by the margin. Radius and margin are converted once from dp to whole pixels.
 * Equality, hash and disk-cache key all use those pixel values, so Glide can match cached results
 * to the same settings.
 */
package gameplay.casinomobile.utils.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Rounds the corners of a loaded image: radius and margin are in dp.
 */
public class GlideRoundedCornersTransformation extends BitmapTransformation {

    private static final String ID = "gameplay.casinomobile.utils.transformation.GlideRoundedCornersTransformation";

    private final int radius;
    private final int margin;

    public GlideRoundedCornersTransformation(Context context, int radiusDp, int marginDp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Truncated: 8 dp at density 2.75 gives 22 px.
        this.radius = (int) (radiusDp * density);
        this.margin = (int) (marginDp * density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source size; outWidth and outHeight are not used, and the margin
        // band outside the rounded rectangle is left undrawn.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Marks the bitmap as having alpha so the undrawn corners and margin count as transparent.
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundedCornersTransformation
                && ((GlideRoundedCornersTransformation) o).radius == radius
                && ((GlideRoundedCornersTransformation) o).margin == margin;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + margin * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Pixel values go into the key, so the same dp settings on screens of different density
        // cache separately.
        messageDigest.update((ID + "(radius=" + radius + ", margin=" + margin + ")").getBytes(Charset.forName("UTF-8")));
    }
}
