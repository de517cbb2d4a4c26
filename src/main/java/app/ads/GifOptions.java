package app.ads;

import com.bumptech.glide.load.DecodeFormat;

public final class GifOptions {
  // Decode format used for GIF frames.
  public static final ConfigOption<DecodeFormat> DECODE_FORMAT =
      ConfigOption.create("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);

  // Whether GIF animation is disabled; defaults to false.
  public static final ConfigOption<Boolean> DISABLE_ANIMATION =
      ConfigOption.create("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);
}
