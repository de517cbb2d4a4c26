/*
 * Empty marker interface whose use is restricted to the library scope.
 */
package app.ads;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface InternalMarker {
}
