/*
 * Tracks Request2 objects for one owner and begins, pauses, clears or restarts them as a group.
 * The requests set holds them weakly through a WeakHashMap, so an entry can vanish once nothing
 * else references it. pendingRequests holds strong references to requests that were paused or
 * deferred. isPaused decides whether runRequest and restartRequests begin a request now or queue
 * it.
 */
package app.ads;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class RequestTracker {
    public static final String TAG = "RequestTracker";

    public final Set<Request2> requests = Collections.newSetFromMap(new WeakHashMap<>());
    public final List<Request2> pendingRequests = new ArrayList<>();
    public boolean isPaused;

    public boolean removeRequest(@Nullable Request2 request) {
        if (request == null) {
            // Null counts as handled: it returns true without touching either collection.
            return true;
        }
        boolean isOwnedByUs = requests.remove(request);
        // pendingRequests.remove comes first in the OR, so it always runs even when the set
        // removal already succeeded.
        isOwnedByUs = pendingRequests.remove(request) || isOwnedByUs;
        if (isOwnedByUs) {
            // A request unknown to this tracker is neither cleared nor reported as removed.
            request.clear();
        }
        return isOwnedByUs;
    }

    public void clearRequests() {
        for (Request2 request : BitmapUtil.snapshot(requests)) {
            removeRequest(request);
        }
        pendingRequests.clear();
    }

    public void clearAndQueueRunning() {
        // Unlike pauseAllRequests, this clears completed requests as well as running ones, and
        // queues both.
        isPaused = true;
        for (Request2 request : BitmapUtil.snapshot(requests)) {
            if (request.isRunning() || request.isComplete()) {
                request.clear();
                pendingRequests.add(request);
            }
        }
    }

    public void pauseAllRequests() {
        isPaused = true;
        for (Request2 request : BitmapUtil.snapshot(requests)) {
            if (request.isRunning()) {
                request.pause();
                pendingRequests.add(request);
            }
        }
    }

    public void restartRequests() {
        for (Request2 request : BitmapUtil.snapshot(requests)) {
            // Completed and failed requests are left alone. Every other request is cleared, then
            // either begun at once or queued, depending on isPaused.
            if (!request.isComplete() && !request.isFailed()) {
                request.clear();
                if (!isPaused) {
                    request.begin();
                } else {
                    pendingRequests.add(request);
                }
            }
        }
    }

    public void resumeRequests() {
        isPaused = false;
        for (Request2 request : BitmapUtil.snapshot(requests)) {
            // Chooses which requests to begin from each request's own state, not from
            // pendingRequests, which is simply emptied afterwards.
            if (!request.isComplete() && !request.isRunning()) {
                request.begin();
            }
        }
        pendingRequests.clear();
    }

    public void runRequest(@NonNull Request2 request) {
        requests.add(request);
        if (!isPaused) {
            request.begin();
        } else {
            request.clear();
            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                Log.v(TAG, "Paused, delaying request");
            }
            pendingRequests.add(request);
        }
    }

    @VisibleForTesting
    public void addRequest(Request2 request) {
        // Adds the request without beginning or queueing it, whatever isPaused says.
        requests.add(request);
    }

    public boolean isPaused() {
        return isPaused;
    }

    @Override
    public String toString() {
        return super.toString()
                + "{numRequests=" + requests.size()
                + ", isPaused=" + isPaused
                + "}";
    }
}
