package app.ads;

import android.graphics.Bitmap;

/**
 * 位图缓存
 */
@SuppressWarnings({"BooleanMethodIsAlwaysInverted", "unused", "WeakerAccess"})
public interface BitmapCache {

  // This cache stores nothing. Lookups always return null, and both size and maximum size stay 0.
  BitmapCache EMPTY = new BitmapCache() {

    @Override
    public int getMaxSize() {
      return 0;
    }

    @Override
    public Bitmap getBitmap(String url) {
      return null;
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
    }

    @Override
    public int size() {
      return 0;
    }
  };

  int getMaxSize();

  /**
   * Returns the Bitmap associated with {@code url}, if available.
   */
  Bitmap getBitmap(String url);

  /**
   * Stores {@code bitmap} for {@code url}.
   */
  void putBitmap(String url, Bitmap bitmap);

  int size();

}
