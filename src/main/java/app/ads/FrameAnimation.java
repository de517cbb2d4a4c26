/*
 * Plays an array of drawable resources frame by frame in an ImageView while sliding the view back
 * and forth horizontally. A Runnable posted on a Handler shows one frame, advances frameIndex and
 * reposts itself after duration milliseconds; start, pause, restart and release control that
 * chain. Each showFrame call also shifts translationX by frames.length / 1.8 and mirrors the view
 * through scaleX when the direction flips at 0 or parentWidth. A Listener receives repeat,
 * progress and end callbacks.
 */
package app.ads;

import android.os.Handler;
import android.widget.ImageView;

public class FrameAnimation {
    public boolean forward = true;
    public int cycleCount = 0;
    public float offsetX = 0f;
    public boolean paused;
    public boolean stopped;
    public int playState;
    public int loopCount;
    public int duration;
    public boolean repeat;
    public int currentFrame;

    public int[] frames;
    public int[] durations;
    public int frameIndex;
    public int lastFrame;
    public int parentWidth;

    /**
     * Bound to the Looper of the thread that builds the object; after release sets it to null,
     * start, pause and restart do nothing.
     */
    public Handler handler = new Handler();
    public Runnable frameRunnable;
    public ImageView imageView;
    public Listener listener;

    /**
     * Values for playState; the code here only ever assigns STATE_FINISHED.
     */
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_STOPPED = 3;
    public static final int STATE_FINISHED = 4;

    public static class Builder {
        public int duration;
        public Boolean repeat;
        public int[] frames;
        public ImageView imageView;
        public int parentWidth;

        public Builder(ImageView ivPreview) {
            this.imageView = ivPreview;
        }

        public Builder withImageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder withFrames(int[] frames) {
            this.frames = frames;
            return this;
        }

        public Builder withDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder withRepeat(Boolean repeat) {
            this.repeat = repeat;
            return this;
        }

        public Builder withParentWidth(int parentWidth) {
            this.parentWidth = parentWidth;
            return this;
        }

    }
    public void release() {
        if (handler != null) {
            handler.removeCallbacks(frameRunnable);
            handler = null;
        }
    }

    public FrameAnimation() {
        frameIndex = 0;
        // This runnable loops without end, wrapping to 0 past lastFrame whatever repeat holds.
        // lastFrame stays 0 until setFrames is called, so call setFrames before start.
        frameRunnable = new Runnable() {

            @Override
            public void run() {
                if (frameIndex > lastFrame) {
                    frameIndex = 0;
                }
                showFrame(frameIndex);
                frameIndex++;
                handler.postDelayed(this, duration);
            }

        };
    }

    public FrameAnimation(ImageView imageView, int[] frames, int duration, boolean repeat) {
        frameIndex = 0;
        this.imageView = imageView;
        this.frames = frames;
        this.duration = duration;
        // frames must be non-empty, because showFrame(0) below reads frames[0].
        lastFrame = frames.length - 1;
        this.repeat = repeat;
        frameRunnable = new Runnable() {

            @Override
            public void run() {
                if (frameIndex > lastFrame) {
                    // This tests the constructor argument repeat, so a later setRepeat does not
                    // change when this runnable stops.
                    if (!repeat) {
                        frameIndex = 0;
                        // A finished run stops reposting; frameIndex is already back at 0, so
                        // restart replays from the first frame.
                        playState = STATE_FINISHED;
                        if (listener != null) {
                            listener.onAnimationEnd();
                        }
                        return;
                    }
                    frameIndex = 0;
                }
                showFrame(frameIndex);
                frameIndex++;
                // Reads the duration field, so setDuration changes the delay before the next
                // frame.
                handler.postDelayed(this, FrameAnimation.this.duration);
            }

        };
        // Draws the first frame immediately; no listener is set yet, so no callbacks fire.
        showFrame(frameIndex);
    }

    public final void showFrame(int frameIndex) {
        // Once pause has set stopped, a frame that is already queued draws nothing and marks the
        // run finished.
        if (stopped) {
            playState = STATE_FINISHED;
            loopCount = 0;
            return;
        }

        if (frameIndex == 0) {
            if (listener != null) {
                listener.onAnimationRepeat();
                // Only when a listener is present does the first sweep also reset the mirroring.
                if (cycleCount == 0) {
                    imageView.setScaleX(1.f);
                }
            }
        }
        if (listener != null) {
            // Progress is the percentage of frames shown before this one: index 3 of 10 frames
            // gives 30, and the last of 10 frames gives 90, never 100.
            listener.onProgress((int) (frameIndex * 1.f / frames.length * 100));
        }
        imageView.setImageResource(frames[frameIndex]);
        // Even cycles move right and odd cycles move left, each frame by frames.length / 1.8; for
        // example, 9 frames give 5 px per frame.
        if (cycleCount % 2 == 0) {
            forward = true;
            offsetX += frames.length / 1.8f;
        } else {
            forward = false;
            offsetX -= frames.length / 1.8f;
        }
        // Crossing parentWidth or 0 ends a sweep. With parentWidth 100 and 9 frames, the 21st
        // frame reaches 105 and switches to leftward motion; below 0 the offset is clamped and the
        // direction switches back. forward was chosen before this check, so the flip shows from
        // the next frame.
        if (offsetX > parentWidth) {
            cycleCount++;
        } else if (offsetX < 0) {
            offsetX = 0;
            cycleCount++;
        }
        if (forward) {
            imageView.setScaleX(1.f);
        } else {
            imageView.setScaleX(-1.0f);
        }
        imageView.setTranslationX(offsetX);
    }

    public void start() {
        stopped = false;
        cycleCount = 0;
        offsetX=0;
        if (handler != null) {
            // The first frame comes after one duration, not at once. start does not remove a
            // pending post, so calling it while running adds a second chain; restart removes the
            // pending post first.
            handler.postDelayed(frameRunnable, duration);
        }
    }
    public void pause() {
        // Setting stopped makes a frame that is already running return early, and the pending post
        // is removed.
        stopped = true;
        if (handler != null) {
            handler.removeCallbacks(frameRunnable);
        }
    }
    public void restart() {
        stopped = false;
        cycleCount = 0;
        offsetX=0;
        if (handler != null) {
            handler.removeCallbacks(frameRunnable);
            handler.postDelayed(frameRunnable, duration);
        }
    }

    public long getTotalDuration() {
        // Length of one pass in milliseconds: 10 frames of 100 ms give 1000.
        return duration * frames.length;
    }

    /**
     * Reports the stopped flag; the paused field is not read.
     */
    public boolean isPaused() {
        return stopped;
    }

    public void setFrames(int[] mFrameRes) {
        frames = mFrameRes;
        // Keeps lastFrame in step with the new array so the wrap check uses its length.
        lastFrame = mFrameRes.length - 1;
    }

    public interface Listener {

        void onAnimationStart();

        void onAnimationRepeat();

        void onAnimationEnd();

        void onProgress(int progress);
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }
    public void setDurations(int[] durations) {
        this.durations = durations;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    public void setListener(Listener listener) {
        this.listener = listener;

    }

    public void setParentWidth(int mParentWidth) {
        this.parentWidth = mParentWidth;
    }
}
