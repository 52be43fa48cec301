package com.zenlerix.pro.Utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.zenlerix.pro.R;

/**
 * The spinning ring that image loads show as their Glide placeholder until the picture arrives.
 */
public class CircularProgressBar {

    /**
     * Returns a new, already running spinner drawable for one image view.
     */
    public static Drawable getProgressBar(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        SpinnerDrawable drawable = new SpinnerDrawable(ContextCompat.getColor(context, R.color.colorPrimary),
                5f * density, 30f * density);
        drawable.start();
        return drawable;
    }

    /**
     * A three-quarter ring, centred in the bounds, turning once a second.
     */
    private static class SpinnerDrawable extends Drawable implements Animatable {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF arcBounds = new RectF();
        private final float diameter;
        private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 360f);
        private float rotation;

        SpinnerDrawable(int color, float strokeWidth, float diameter) {
            this.diameter = diameter;
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(strokeWidth);
            animator.setDuration(1000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(animation -> {
                rotation = (float) animation.getAnimatedValue();
                invalidateSelf();
            });
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            // The ring keeps its size, but shrinks to fit bounds smaller than it.
            float size = Math.min(diameter, Math.min(bounds.width(), bounds.height()) - paint.getStrokeWidth());
            if (size <= 0)
                return;
            float left = bounds.exactCenterX() - size / 2f;
            float top = bounds.exactCenterY() - size / 2f;
            arcBounds.set(left, top, left + size, top + size);
            canvas.drawArc(arcBounds, rotation, 270f, false, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }

        /**
         * The spin stops once the view hides or drops the drawable, as when Glide puts the loaded
         * picture in its place, and resumes when it is shown again.
         */
        @Override
        public boolean setVisible(boolean visible, boolean restart) {
            boolean changed = super.setVisible(visible, restart);
            if (visible)
                start();
            else
                stop();
            return changed;
        }

        @Override
        public void start() {
            if (!animator.isStarted())
                animator.start();
        }

        @Override
        public void stop() {
            animator.cancel();
        }

        @Override
        public boolean isRunning() {
            return animator.isRunning();
        }
    }
}
