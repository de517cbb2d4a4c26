// Stand-in for the warm-up that com.mc.api.McApi runs before its native call: the native library "mc" behind it
// can't be had here, so there is nothing to warm up; McApi's own loadLibrary reports the missing library.
package ads;

public final class SdkWarmup {
    private SdkWarmup() {
    }

    public static void warmUp() {
    }
}
