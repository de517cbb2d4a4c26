/*
 * Decodes frames from ParcelFileDescriptor sources; both constructors end in FrameDecoder with a
 * bitmap pool and FrameDecoder's file-descriptor initializer.
 */
package app.ads;

import android.content.Context;
import android.os.ParcelFileDescriptor;

/**
 * Decoder for {@link ParcelFileDescriptor} sources.
 */
@Deprecated
public class FileDescriptorDecoder extends FrameDecoder<ParcelFileDescriptor> {

  public FileDescriptorDecoder(Context context) {
    this(com.bumptech.glide.a.d(context).g());
  }

  public FileDescriptorDecoder(BitmapPool2 bitmapPool) {
    super(bitmapPool, new FrameDecoder.FileDescriptorInitializer());
  }
}
