/*
 * A Glide resource decoder that accepts every File and returns it unchanged, wrapped in a
 * FileResource, ignoring the requested width, height and options.
 */
package app.ads;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.file.FileResource;

import androidx.annotation.NonNull;

import java.io.File;

public class FileModelLoader implements ResourceDecoder<File, File> {
  @Override public boolean handles(@NonNull File source, @NonNull Options options) {
    return true;
  }

  @Override public Resource<File> decode(@NonNull File source, int width, int height,
      @NonNull Options options) {
    return new FileResource(source);
  }
}
