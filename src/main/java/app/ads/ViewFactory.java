/*
 * Callback contract that builds a View for a given Context.
 */
package app.ads;

import android.content.Context;
import android.view.View;

public interface ViewFactory {
    View createView(Context context);
}
