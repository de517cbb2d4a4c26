/*
 * Works out the size and gravity of a video view from the video size held in videoWidth and
 * videoHeight, the screen size, and the screen's height-to-width ratio. setVideoSize has to run
 * first. While either video dimension is 0, doMeasure returns the measure-spec sizes unchanged.
 * Portrait videos are widened so they fill the available height. On screens at least twice as tall
 * as wide with AdSettings enabled, ColorUtils.getBarHeight is first subtracted from that height.
 */
package app.ads;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MeasureHelper {
    public int videoWidth, videoHeight;

    /**
     * Returns true for a tablet, or for a screen exactly 1080 wide and 1920 high. The swapped
     * 1920x1080 does not count.
     */
    public static boolean isLargeScreen() {
        int screenWidth = ScreenInfo.screenWidth;
        int screenHeight = ScreenInfo.screenHeight;
        // check tablet
        if (DeviceUtils.isTablet() || (screenHeight == 1920 && screenWidth == 1080)) {
            return true;
        }
        return false;
    }

    /**
     * Changes FrameLayout params in place and returns the same object, while null and other types
     * come back untouched. Later rules override earlier ones: center first, then bottom for a
     * portrait video on a screen with ratio 2 or more, then the large-screen rule.
     */
    public ViewGroup.LayoutParams adjustLayoutParams(ViewGroup.LayoutParams params) {
        if (params == null) {
            return params;
        }

        if (params instanceof FrameLayout.LayoutParams) {
            int ww = ColorUtils.getScreenWidth(AppContext.getContext());
            int hh = ColorUtils.getScreenHeight(AppContext.getContext());
            float ratio = hh / Float.valueOf(ww);

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) params;

            layoutParams.gravity = Gravity.CENTER;

            // tall screen with a portrait video: keep it at the bottom
            if (ratio >= 2 && videoWidth < videoHeight) {
                layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            }

            if (isLargeScreen() && videoWidth > 0 && videoHeight > 0) {
                // Computes the height the video takes when scaled to the screen width. For
                // example, 1280x720 on a 1080-wide screen gives 720*1080/1280 = 607, which is
                // lower than the screen, so the video is centered.
                int nh = videoHeight * ww / videoWidth;

                // center the video if it is lower than the screen, else anchor it at the top
                if (nh < hh) {
                    layoutParams.gravity = Gravity.CENTER;
                } else {
                    layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                }
            }

            return layoutParams;
        }

        return params;
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }

    public int[] doMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Starts from the measure-spec sizes. getDefaultSize uses the video size only when the
        // spec is UNSPECIFIED.
        int width = View.getDefaultSize(videoWidth, widthMeasureSpec);
        int height = View.getDefaultSize(videoHeight, heightMeasureSpec);
        int ww = ColorUtils.getScreenWidth(AppContext.getContext());
        int hh = ColorUtils.getScreenHeight(AppContext.getContext());
        float ratio = hh / Float.valueOf(ww);

        if (videoWidth > 0 && videoHeight > 0) {
            // A landscape or square video keeps its aspect ratio. For example, width 1080 and a
            // 1920x1080 video give a height of 1080/1920*1080 = 607.
            if (videoWidth >= videoHeight) {
                Logger2.log("MeasureHelper", "videoWidth>videoHeight: " + videoWidth + "," + videoHeight);
                if (ratio < 1) {
                    // landscape screen: fit to the height
                    width = Float.valueOf(Float.valueOf(height) / videoHeight * videoWidth).intValue();
                } else {
                    // portrait screen: fit to the width
                    height = Float.valueOf(Float.valueOf(width) / videoWidth * videoHeight).intValue();
                }
            } else {
                // This branch handles a portrait video. It runs unless the ratio is 2 or more and
                // AdSettings is enabled.
                if (ratio < 2 || !AdSettings.getSettings().isEnabled()) {

                    Logger2.log("MeasureHelper", "screen<2: " + ww + "," + hh);

                    if (ratio < 1) {
                        width = Float.valueOf(Float.valueOf(height) / videoHeight * videoWidth).intValue();
                    } else {
                        // One pixel is taken off the width and another off the scaled height. For
                        // example, width 1080 and a 720x1280 video give width 1079 and nh =
                        // 1280*1079/720 - 1 = 1917.
                        width--;
                        int nh = videoHeight * width / videoWidth - 1;
                        // video lower than the view -> widen it so it fills the height
                        if (nh < height && !isLargeScreen()) {
                            // Widens the video in proportion to fill the height, using integer
                            // division. With height 2000 and nh 1917, width becomes 1079*2000/1917
                            // = 1125, which is more than the spec width.
                            width = width * height / nh;
                        } else {
                            // Otherwise the height shrinks to the scaled video height.
                            height = nh;
                        }
                    }
                } else if (ratio >= 2) {
                    // tall screen with the setting on: leave room for the bar
                    int bh = ColorUtils.getBarHeight(AppContext.getContext());

                    Logger2.log("MeasureHelper", "screen>=2: " + ww + "," + hh + ", bar: " + bh);

                    width--;
                    // Removes the bar height before fitting, so a height of 2340 with a bar of 120
                    // is fitted as 2220.
                    height -= bh;
                    int nh = videoHeight * width / videoWidth - 1;
                    // video lower than the view -> widen it so it fills the height
                    if (nh < height) {
                        width = width * height / nh;
                    } else {
                        height = nh;
                    }
                }
            }
        }

        // Returns the result as {width, height}.
        return new int[]{width, height};
    }

}
