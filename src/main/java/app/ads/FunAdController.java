/*
 * Runs one FunAdSdk ad slot at a time. load releases any previous slot, keeps the activity weakly
 * along with the slot id and callback, and asks the FunAdSdk factory to load; show then hands a
 * cleared container to the factory for that slot. Two adapter listeners turn the SDK's events into
 * AdCallbacks2.DrawCallback calls, and release destroys the slot and drops the factory and
 * callback. show needs a prior load, since it reads the activity reference and the factory that
 * load sets.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.fun.ad.sdk.FunAdFactory;
import com.fun.ad.sdk.FunAdInteractionListener;
import com.fun.ad.sdk.FunAdLoadListener;
import com.fun.ad.sdk.FunAdSdk;
import com.fun.ad.sdk.FunAdSlot;

import java.lang.ref.WeakReference;

public class FunAdController {
    public FunAdFactory adFactory;

    public WeakReference<Activity> activityRef;
    public String slotId;
    public AdCallbacks2.DrawCallback listener;

    /**
     * destroyAd runs with the old slot id before that id is cleared. Listeners already handed to
     * the SDK keep their own reference to the callback, so nulling the field does not silence
     * them.
     */
    public void release() {
        if (listener != null) {
            listener = null;
        }
        FunAdFactory funAdFactory = this.adFactory;
        if (funAdFactory != null) {
            funAdFactory.destroyAd(this.slotId);
            this.slotId = "";
        }
        this.adFactory = null;
    }

    public void load(Activity activity, String slotId, AdCallbacks2.DrawCallback loadCallback) {
        release();

        this.activityRef = new WeakReference<>(activity);
        this.slotId = slotId;
        this.listener = loadCallback;
        this.adFactory = FunAdSdk.getAdFactory();

        FunAdSlot slot = new FunAdSlot.Builder().setSid(slotId).build();

        this.adFactory.loadAd(activity, slot, this.createLoadListener(activity, loadCallback));
    }

    /**
     * Returns false when the container is null, no factory is held, or the activity has been
     * garbage-collected. A true result only means the show request was passed to the factory.
     */
    public boolean show(ViewGroup viewGroup, Object o) {
        Activity activity = this.activityRef.get();

        if (viewGroup == null || this.adFactory == null || activity == null) {
            return false;
        }

        viewGroup.removeAllViews();
        viewGroup.setBackgroundColor(ViewCompat.MEASURED_STATE_MASK); // draw in black
        // The interaction listener wraps this.listener as it stands now, that is, the callback
        // from the latest load.
        this.adFactory.showAd(activity, viewGroup, this.slotId, this.createInteractionListener(this.listener));

        return true;
    }

    public final FunAdInteractionListener createInteractionListener(final AdCallbacks2.DrawCallback callback) {
        return new FunAdInteractionListener() {

            @Override
            public void a(String s) {
                if(callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void b(String s) {
                if(callback != null) {
                    callback.onAdSkip();
                }
            }

            @Override
            public void c(String error) {
                // The SDK's error text is not forwarded; the callback gets Integer.MIN_VALUE and
                // whatever message StringUtil.decode produces.
                String msg = StringUtil.decode("");

                if(callback != null) {
                    callback.onError(Integer.MIN_VALUE, msg);
                }
            }

            @Override
            public void d(String s) {
                // A show event is reported with both onAdShown arguments null.
                if(callback != null) {
                    callback.onAdShown(null, null);
                }
            }

            @Override
            public void e(String s) {

            }
        };
    }

    public final FunAdLoadListener createLoadListener(final Activity activity, final AdCallbacks2.DrawCallback callback) {
        return new FunAdLoadListener() {
            @Override
            public void b(String code) {
                String msg = StringUtil.decode("");

                if(callback != null) {
                    callback.onError(Integer.MIN_VALUE, msg);
                }
            }

            @Override
            public void a(String ign) {
                // Posts to the main looper, so onAdLoaded runs on that thread whichever thread the
                // SDK called from. The null check happens inside the posted task, and 5 and null
                // are passed as fixed arguments.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if(callback == null) {
                            return;
                        }

                        callback.onAdLoaded(5, null);
                    }
                });
            }
        };
    }
}
