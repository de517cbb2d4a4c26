/*
 * Wraps an ImageResource as a recyclable resource, passing size, recycling and draw preparation
 * straight through to the wrapped object.
 */
package app.ads;

import androidx.annotation.NonNull;

public class ImageResourceWrapper extends ResourceWrapper<ImageResource> implements RecyclableResource {
    
    public ImageResourceWrapper(ImageResource resource) {
        super(resource);
    }
    
    @Override
    @NonNull
    public Class<ImageResource> getResourceClass() {
        return ImageResource.class;
    }
    
    @Override
    public void recycle() {
        resource.stop();
        resource.recycle();
    }
    
    @Override
    public int getSize() {
        return resource.getSize();
    }
    
    @Override
    public void initialize() {
        // Bitmap.prepareToDraw builds the bitmap's drawing caches ahead of time, so the first draw
        // has less work to do.
        resource.getBitmap().prepareToDraw();
    }
}
