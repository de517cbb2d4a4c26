/*
 * Abstracts a video player that reports its position and state, seeks, releases, and takes
 * progress ranges with start and end maps.
 */
package app.ads;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

public interface VideoPlaybackController {
    long getPosition();

    void seekTo(int position);

    void release();

    boolean isPlaying();

    boolean isPaused();

    boolean isCompleted();

    void updateProgressRanges(@NonNull List<Integer> ranges,
        @NonNull Map<Integer, Integer> startMap,
        @NonNull Map<Integer, Integer> endMap);
}
