// Small replacement for the Leonids particle library (not served by any registry here), with the
// members the game calls: a one-shot burst of a drawable from a view's centre, drawn over the
// activity's content on the main thread and removed when the particles' time to live is over.
package com.plattysoft.leonids;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.plattysoft.leonids.modifiers.ScaleModifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Setters store values and return the same object for chaining; oneShot samples each particle's
 * speed and start angle once from the ranges, then adds a full-size view that redraws each frame,
 * placing each particle at v·t + a·t²/2 from the anchor's centre, with t in milliseconds since the
 * burst. Acceleration, rotation speed, fade and modifiers are read at each frame, so setting them
 * after oneShot alters a running burst. All particles share one drawable, so they get the same
 * alpha and scale.
 */
public class ParticleSystem {

    private final Activity activity;
    private final int maxParticles;
    private final Drawable drawable;
    private final long timeToLive;
    private final List<ScaleModifier> modifiers = new ArrayList<>();
    private final Random random = new Random();

    // Speeds in pixels per millisecond, acceleration in pixels per square millisecond.
    private float minSpeedX, maxSpeedX, minSpeedY, maxSpeedY;
    private float accelerationX, accelerationY;
    private int minRotation, maxRotation;
    // Degrees per second.
    private float rotationSpeed;
    private long fadeOutMillis;

    public ParticleSystem(Activity activity, int maxParticles, int drawableResId, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawable = activity.getResources().getDrawable(drawableResId).mutate();
        this.timeToLive = timeToLive;
    }

    public ParticleSystem setSpeedByComponentsRange(float minSpeedX, float maxSpeedX,
            float minSpeedY, float maxSpeedY) {
        this.minSpeedX = minSpeedX;
        this.maxSpeedX = maxSpeedX;
        this.minSpeedY = minSpeedY;
        this.maxSpeedY = maxSpeedY;
        return this;
    }

    public ParticleSystem setAcceleration(float acceleration, int angle) {
        double radians = Math.toRadians(angle);
        accelerationX = (float) (acceleration * Math.cos(radians));
        accelerationY = (float) (acceleration * Math.sin(radians));
        return this;
    }

    public ParticleSystem setInitialRotationRange(int minAngle, int maxAngle) {
        minRotation = minAngle;
        maxRotation = maxAngle;
        return this;
    }

    public ParticleSystem setRotationSpeed(float degreesPerSecond) {
        rotationSpeed = degreesPerSecond;
        return this;
    }

    public ParticleSystem setFadeOut(long millis) {
        fadeOutMillis = millis;
        return this;
    }

    public ParticleSystem addModifier(ScaleModifier modifier) {
        modifiers.add(modifier);
        return this;
    }

    public void oneShot(View anchor, int numParticles) {
        final ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        int[] anchorLocation = new int[2];
        int[] contentLocation = new int[2];
        anchor.getLocationInWindow(anchorLocation);
        content.getLocationInWindow(contentLocation);
        final float originX = anchorLocation[0] - contentLocation[0] + anchor.getWidth() / 2f;
        final float originY = anchorLocation[1] - contentLocation[1] + anchor.getHeight() / 2f;

        final int count = Math.min(numParticles, maxParticles);
        final float[] speedX = new float[count];
        final float[] speedY = new float[count];
        final float[] rotation = new float[count];
        for (int i = 0; i < count; i++) {
            speedX[i] = between(minSpeedX, maxSpeedX);
            speedY[i] = between(minSpeedY, maxSpeedY);
            rotation[i] = between(minRotation, maxRotation);
        }

        final long startTime = SystemClock.uptimeMillis();
        final View layer = new View(activity) {
            @Override
            protected void onDraw(Canvas canvas) {
                long t = SystemClock.uptimeMillis() - startTime;
                if (t >= timeToLive) {
                    return;
                }
                int alpha = 255;
                if (fadeOutMillis > 0 && timeToLive - t < fadeOutMillis) {
                    alpha = (int) (255 * (timeToLive - t) / fadeOutMillis);
                }
                float scale = 1f;
                for (ScaleModifier modifier : modifiers) {
                    scale *= modifier.scaleAt(t);
                }
                int halfWidth = drawable.getIntrinsicWidth() / 2;
                int halfHeight = drawable.getIntrinsicHeight() / 2;
                drawable.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
                drawable.setAlpha(alpha);
                for (int i = 0; i < count; i++) {
                    canvas.save();
                    canvas.translate(originX + speedX[i] * t + accelerationX * t * t / 2,
                            originY + speedY[i] * t + accelerationY * t * t / 2);
                    canvas.rotate(rotation[i] + rotationSpeed * t / 1000f);
                    canvas.scale(scale, scale);
                    drawable.draw(canvas);
                    canvas.restore();
                }
                postInvalidateOnAnimation();
            }
        };
        content.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                content.removeView(layer);
            }
        }, timeToLive);
    }

    private float between(float min, float max) {
        return min + random.nextFloat() * (max - min);
    }
}
