package app.ads;

import android.os.Build;
import com.blankj.utilcode.util.ActivityUtils;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Intent launching utilities.
 */
@SuppressWarnings("unused")
public final class IntentLauncher {
    /**
     * Key under which a fallback intent is nested in another intent's extras. This forms a chain
     * that is tried in order.
     */
    public static final String SUB_INTENT_KEY = "sub_intent_key";

    /**
     * @see #getInnermostIntent(Intent)
     */
    public static Intent getSubIntent(@NonNull Intent intent) {
        // API 33 and up use the typed getParcelableExtra; older versions use the untyped call. The
        // result is null when no sub-intent is attached.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                intent.getParcelableExtra(SUB_INTENT_KEY, Intent.class) :
                intent.getParcelableExtra(SUB_INTENT_KEY);
    }

    /**
     * Attaches {@code sub} to the innermost intent of {@code receiver}.
     *
     * @return The given {@code receiver}, or {@code sub} if {@code receiver} is null.
     */
    @SuppressWarnings("WeakerAccess")
    public static Intent attachSubIntent(@Nullable Intent receiver, @Nullable Intent sub) {
        // If both are null, null is returned. Otherwise sub goes at the end of the existing chain:
        // attaching C to A→B gives A→B→C.
        if (receiver == null && sub != null) {
            return sub;
        } else if (sub == null) {
            return receiver;
        } else {
            // The innermost intent is changed in place, and receiver stays the head of the chain.
            getInnermostIntent(receiver).putExtra(SUB_INTENT_KEY, sub);
            return receiver;
        }
    }

    /**
     * Iterates the sub-sub... intent to find the innermost one.
     */
    public static Intent getInnermostIntent(@NonNull final Intent intent) {
        final Intent sub = getSubIntent(intent);
        // Recurses once per link, so the depth equals the chain length.
        return sub != null ? getInnermostIntent(sub) : intent;
    }

    /**
     * @param context Something to start this activity.
     * @param intent  The desire intent to start.
     * @return True if the {@code intent}, or any sub assistant {@link Intent}s
     * were started successfully.
     * But still false if no one launched successfully.
     * @see #startActivityForResult(Activity, Intent, int)
     */
    public static boolean startActivity(@NonNull Context context, Intent intent) {
        return startActivity(new ContextLauncher(context), intent);
    }

    /**
     * @param context     Something to start this activity.
     * @param intent      The desire intent to start.
     * @param requestCode @requestCode used for {@link Activity#onActivityResult(int, int, Intent)}.
     * @return True if the {@code intent}, or any sub assistant {@link Intent}s
     * were started successfully.
     * But still false if no one launched successfully.
     */
    public static boolean startActivityForResult(@NonNull Activity context, @NonNull Intent intent,
                                                 int requestCode) {
        return startActivityForResult(new ActivityLauncher(context), intent, requestCode);
    }

    /**
     * @see #startActivity(Context, Intent)
     */
    public static boolean startActivity(@NonNull Activity context, Intent intent) {
        return startActivity(new ActivityLauncher(context), intent);
    }

    /**
     * @see #startActivityForResult(Activity, Intent, int)
     */
    public static boolean startActivityForResult(@NonNull Fragment context, @NonNull Intent intent,
                                                 int requestCode) {
        return startActivityForResult(new FragmentLauncher(context), intent, requestCode);
    }

    /**
     * @see #startActivity(Context, Intent)
     */
    public static boolean startActivity(@NonNull Fragment context, Intent intent) {
        return startActivity(new FragmentLauncher(context), intent);
    }

    /**
     * @see #startActivityForResult(Activity, Intent, int)
     */
    public static boolean startActivityForResult(@NonNull androidx.fragment.app.Fragment context,
                                                 @NonNull Intent intent, int requestCode) {
        return startActivityForResult(new SupportFragmentLauncher(context), intent, requestCode);
    }

    /**
     * @see #startActivity(Context, Intent)
     */
    public static boolean startActivity(@NonNull androidx.fragment.app.Fragment context, Intent intent) {
        return startActivity(new SupportFragmentLauncher(context), intent);
    }

    /**
     * @param context     Something to start this activity.
     * @param intent      The desire intent to start.
     * @param requestCode @requestCode used for {@link Activity#onActivityResult(int, int, Intent)}.
     * @return True if the {@code intent}, or any sub assistant {@link Intent}s
     * were started successfully.
     * But still false if no one launched successfully.
     */
    public static boolean startActivityForResult(@NonNull Launcher context, @NonNull Intent intent,
                                                  int requestCode) {
        // Any launch exception is printed, not thrown, and the next intent in the chain is tried.
        // It returns true on the first success and false only when the last one also fails.
        Intent sub = null;
        try {
            context.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            if ((sub = getSubIntent(intent)) == null) {
                return false;
            }
        }
        // The same requestCode is reused for every fallback.
        return startActivityForResult(context, sub, requestCode);
    }

    /**
     * @param context Something to start this activity.
     * @param intent  The desire intent to start.
     * @return True if the {@code intent}, or any sub assistant {@link Intent}s
     * were started successfully.
     * But still false if no one launched successfully.
     */
    public static boolean startActivity(@NonNull Launcher context, @NonNull Intent intent) {
        Intent sub = null;
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();

            // Same rule as for results: on failure the sub-intent is tried, and false comes back
            // only once the chain runs out.
            if ((sub = getSubIntent(intent)) == null) {
                return false;
            }
        }
        return startActivity(context, sub);
    }

    /**
     * Puts Context, Activity and both kinds of Fragment behind one interface, so the fallback
     * logic is written once.
     */
    public interface Launcher {

        void startActivity(@NonNull Intent intent);

        void startActivityForResult(@NonNull Intent intent, int requestCode);

    }

    public static class ContextLauncher implements Launcher {
        private final Context context;

        public ContextLauncher(@NonNull Context context) {
            this.context = context;
        }

        @Override
        public void startActivity(@NonNull Intent intent) {
            context.startActivity(intent);
        }

        @Override
        public void startActivityForResult(@NonNull Intent intent, int requestCode) {
            // If no Activity is found for this context, it does a plain start instead, so no
            // result is delivered for requestCode.
            final Activity activity = ActivityUtils.getActivityByContext(context);
            if (activity != null) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                this.startActivity(intent);
            }
        }

    }

    public static class ActivityLauncher implements Launcher {
        private final Activity activity;

        public ActivityLauncher(@NonNull Activity activity) {
            this.activity = activity;
        }

        @Override
        public void startActivity(@NonNull Intent intent) {
            activity.startActivity(intent);
        }

        @Override
        public void startActivityForResult(@NonNull Intent intent, int requestCode) {
            activity.startActivityForResult(intent, requestCode);
        }

    }

    /**
     * Wraps the framework android.app.Fragment. androidx fragments use SupportFragmentLauncher.
     */
    public static class FragmentLauncher implements Launcher {
        private final Fragment fragment;

        public FragmentLauncher(@NonNull Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void startActivity(@NonNull Intent intent) {
            fragment.startActivity(intent);
        }

        @Override
        public void startActivityForResult(@NonNull Intent intent, int requestCode) {
            fragment.startActivityForResult(intent, requestCode);
        }

    }

    public static class SupportFragmentLauncher implements Launcher {
        private final androidx.fragment.app.Fragment fragment;

        public SupportFragmentLauncher(@NonNull androidx.fragment.app.Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void startActivity(@NonNull Intent intent) {
            fragment.startActivity(intent);
        }

        @Override
        public void startActivityForResult(@NonNull Intent intent, int requestCode) {
            fragment.startActivityForResult(intent, requestCode);
        }

    }

}
