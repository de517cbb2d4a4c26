/*
 * Reads an image's pixel size once in the constructor, then re-decodes it downsampled, rotates
 * JPEGs by the orientation the Luban Checker reports, and writes the result to the output file as
 * PNG or JPEG. The constructor must run first because computeSampleSize works from the width and
 * height it stores. compressToFile opens the source up to four times, so each open() call has to
 * yield a fresh stream from the start of the image.
 */
package app.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import top.zibin.luban.Checker;

public class ImageCompressor {

    public File outputFile;
    public ImageSource source;
    public int width;
    public int height;
    public boolean forcePng;


    public ImageCompressor( ImageSource source , File outFile , boolean isPng ) throws IOException {
        this.outputFile = outFile;
        this.source = source;
        this.forcePng = isPng;

        final BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is parsed, so no pixels are decoded; outWidth and outHeight hold the
        // full, unscaled size.
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        try (InputStream in = this.source.open()) {
            BitmapFactory.decodeStream( in , null , options);
        }
        this.width = options.outWidth;
        this.height = options.outHeight;
    }

    public File compressToFile() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = computeSampleSize();
        Bitmap scaleBitmap;
        try (InputStream in = source.open()) {
            scaleBitmap = BitmapFactory.decodeStream( in, null , options );
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        boolean isJpg;
        try (InputStream in = source.open()) {
            isJpg = Checker.SINGLE.isJPG( in );
        }
        if( isJpg )
            try (InputStream in = source.open()) {
                scaleBitmap = rotateBitmap( scaleBitmap, Checker.SINGLE.getOrientation( in ) );
            }
        // PNG is chosen when forced or when the decoded bitmap carries alpha, which JPEG cannot
        // store; every other case is JPEG.
        boolean isPng = this.forcePng ? true : scaleBitmap.hasAlpha() ? true : false;
        Bitmap.CompressFormat format = isPng ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        // Quality 60 applies to JPEG; PNG is lossless and ignores it. The bitmap is recycled right
        // after, so it must not be touched past that point.
        scaleBitmap.compress(format, 60, baos);
        scaleBitmap.recycle();
        FileOutputStream os = new FileOutputStream(outputFile);
        os.write(baos.toByteArray());
        os.flush();
        os.close();
        baos.close();
        return outputFile;
    }


    //图片压缩比
    public final int computeSampleSize() {
        // Odd sides are rounded up to even and written back into the fields, so a 3001x2000 image
        // reports 3002x2000 afterwards; repeat calls change nothing more.
        if( width % 2 == 1 ) width++;
        if( height % 2 == 1 ) height++;
        int max = Math.max( width, height );
        int min = Math.min( width, height );
        float pixelSize = (float) min / max;
        // The aspect ratio picks the rule. Near-square images step by long side: 3000x4000 gives
        // ratio 0.75 and max 4000, so 2, while 1200x1600 gives 1. A ratio in (0.5, 0.5625] divides
        // the long side by 1280, at least 1, so 1080x1920 (exactly 0.5625) gives 1. Narrower
        // images divide by 1280 / ratio and round up: 1000x3000 gives ceil(3000 / 3840) = 1.
        if( pixelSize <= 1 && pixelSize > 0.5625 ){
            if( max < 1664 ) return 1;
            else if( max < 4990 ) return 2;
            else if( max > 4990 && max < 10240 ) return 4;
            else return max / 1280;
        }else if( pixelSize <= 0.5625 && pixelSize > 0.5 )
            return max / 1280 == 0 ? 1 : max / 1280;
        else
            return (int) Math.ceil(max / (1280.0 / pixelSize));
    }

    /**
     * Builds a new bitmap from the whole source through a rotation matrix with filtering; a 90 or
     * 270 rotation swaps the output's width and height.
     */
    public final Bitmap rotateBitmap( Bitmap bitmap, int degree ) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);

        Bitmap newBitmap = Bitmap.createBitmap( bitmap ,  0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true );
        return newBitmap;
    }

}
