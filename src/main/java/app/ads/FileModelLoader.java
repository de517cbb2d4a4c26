package app.ads;

import androidx.annotation.NonNull;

import java.io.File;

public class FileModelLoader implements ResourceDecoder<File, File> {
  @Override public boolean handles(@NonNull File source, @NonNull DecodeOptions options) {
    return true;
  }

  @Override public Resource<File> decode(@NonNull File source, int width, int height,
      @NonNull DecodeOptions options) {
    return new FileResource(source);
  }
}
