/*
 * Plays a frame animation on an ImageView by posting a Runnable to a Handler that sets one
 * drawable resource per tick, every frameDuration milliseconds. The ticker walks frameIndex to the
 * last frame, then either wraps and reports a repeat or marks the run finished and stops
 * reposting. start, restart and startAnimation post the ticker. pause and cancel remove it but
 * keep the handler, while stop and release also drop the handler, after which no start method
 * posts again. An optional FrameListener hears start, per-frame progress, repeat and end.
 */
package app.ads;

import android.os.Handler;
import android.widget.ImageView;

import java.util.concurrent.TimeUnit;


public class FrameAnimator2 {

    /**
     * Of these, only MODE_FINISHED is ever assigned, by showFrame when the animator is stopped.
     */
    public static final int MODE_STOPPED = 1;
    public static final int MODE_RUNNING = 2;
    public static final int MODE_PAUSED = 3;
    public static final int MODE_FINISHED = 4;

    public float progress = 0f;
    public int[] frames;
    public int currentFrame;
    public int frameIndex;
    public int frameDuration;
    public ImageView imageView;
    public boolean stopped;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the animator, so it
     * must be created on a thread with a Looper, normally the main thread.
     */
    public Handler handler = new Handler();
    public int lastFrameIndex;
    public boolean autoStart = true;
    public int tick = 0;
    public boolean singleShot;

    /** Whether a non-repeating animation has played its last frame. */
    public boolean finished = false;

    public int[] durations;

    public int resetFrame;
    public int parentWidth;

    public int stopState;
    public boolean repeat;
    public FrameListener listener;

    public FrameAnimator2(ImageView imageView, int[] frames, int frameTime, boolean isRepeat) {

        this.imageView = imageView;
        this.frames = frames;
        this.frameDuration = frameTime;
        lastFrameIndex = frames.length - 1;
        repeat = isRepeat;

        // Shows the first frame right away; no start callback fires because no listener can be set
        // yet.
        showFrame(0);
    }

    public void stop() {
        if (handler != null) {
            handler.removeCallbacks(frameTicker);
            handler = null;
        }
    }

    public void start() {
        this.stopped = false;
        if (handler != null) {

            // Removing first keeps a single ticker pending, so calling start while running does
            // not double the frame rate; frameIndex is kept, so playback resumes where it paused.
            handler.removeCallbacks(frameTicker);
            handler.postDelayed(frameTicker, frameDuration);
        }
    }

    public long getDuration() {
        // The int product is widened to long, e.g. 100 ms times 10 frames gives 1000.
        return frameDuration * frames.length;
    }


    public final void showFrame(final int i) {
        // A paused animator records the finished state and skips the image update, so the view
        // keeps its current frame.
        if (stopped) {
            stopState = MODE_FINISHED;
            resetFrame = 0;
            return;
        }
        if (i == 0 && listener != null) {
            listener.onAnimationStart();
        }
        if (listener != null) {
            // Progress is the frame's share of the array in whole percent, truncated: frame 3 of
            // 10 gives 30, and the last frame gives 90, never 100.
            listener.onFrameChanged((int) ((i * 1.0f) / frames.length * 100));
        }
        imageView.setImageResource(frames[i]);
    }

    public void startAnimation() {
        this.stopped = false;
        this.tick = 0;
        this.progress = 0f;
        this.finished = false;
        // Unlike restart, this does not remove a ticker that is already pending.
        if (handler != null) {
            handler.postDelayed(frameTicker, frameDuration);
        }
    }

    public void restart() {
        this.stopped = false;
        this.tick = 0;
        this.progress = 0f;
        this.finished = false;
        if (handler != null) {
            handler.removeCallbacks(frameTicker);
            handler.postDelayed(frameTicker, frameDuration);
        }
    }


    public Runnable frameTicker = new Runnable() {

        @Override
        public void run() {
            // Example with three frames and no repeat: ticks show frames 0, 1 and 2. The fourth
            // tick sees index 3, reports the end, sets finished, resets the index to 0 and posts
            // nothing more, so a later restart plays from frame 0.
            if (frameIndex > lastFrameIndex) {

                if (!repeat) {
                    if (listener != null) listener.onAnimationEnd();
                    finished = true;
                } else if (listener != null) {
                    listener.onAnimationRepeat();
                }
                frameIndex = 0;
            }

            if (!finished) {
                showFrame(frameIndex);
                frameIndex++;
                handler.postDelayed(this, frameDuration);
            }
        }
    };

    /**
     * Whether the animator is stopped
     */
    public boolean isStopped() {
        return stopped;
    }

    public void setListener(FrameListener listener) {
        this.listener = listener;
    }

    public void setDuration(int duration) {
        this.frameDuration = duration;
    }

    public void setDurations(int[] durations) {
        this.durations = durations;
    }

    public void setFrames(int[] frames) {
        this.frames = frames;
        // Keeps the wrap point in step with the new array; frameIndex is not reset, and an index
        // past the new end is treated as the end of a cycle on the next tick.
        this.lastFrameIndex = frames.length - 1;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    public void setParentWidth(int parentWidth) {
        this.parentWidth = parentWidth;
    }


    /**
     * Listener for receiving callbacks when the frame changes.
     */
    public interface FrameListener {
        public void onFrameChanged(int progress);

        public void onAnimationStart();

        public void onAnimationRepeat();

        public void onAnimationEnd();
    }

    public FrameAnimator2() {
    }

    /** A repeating animator for this view; set its frames and interval, then start it. */
    public static FrameAnimator2 with(ImageView imageView) {
        FrameAnimator2 animator = new FrameAnimator2();
        animator.imageView = imageView;
        animator.repeat = true;
        return animator;
    }

    public FrameAnimator2 frames(int[] frames) {
        setFrames(frames);
        return this;
    }

    public FrameAnimator2 interval(long interval, TimeUnit unit) {
        // The interval is converted to milliseconds and cut to int, e.g. 2 SECONDS gives 2000.
        setDuration((int) unit.toMillis(interval));
        return this;
    }

    /** Holds the current frame; start goes on from it. */
    public void pause() {
        stopped = true;
        if (handler != null) {
            handler.removeCallbacks(frameTicker);
        }
    }

    public void cancel() {
        // Same as pause, so start can resume afterwards.
        pause();
    }

    /** Stops for good: start does nothing afterwards. */
    public void release() {
        stop();
    }

    public static class Builder {
        public ImageView imageView;
        public int[] frameRes;
        public int duration;
        public Boolean repeat;
        public int parentWidth;

        public Builder(ImageView ivPreview) {
            imageView = ivPreview;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setImageView(ImageView ivPreview) {
            this.imageView = ivPreview;
            return this;
        }

        public Builder setParentWidth(int parentWidth) {
            this.parentWidth = parentWidth;
            return this;
        }


        public Builder setRepeat(Boolean repeat) {
            this.repeat = repeat;
            return this;
        }

        public Builder setFrames(int[] frameRes) {
            this.frameRes = frameRes;
            return this;
        }
    }


}
