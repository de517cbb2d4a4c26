/*
 * Helpers for a circular reveal effect: they compute a view's centre and radius in window
 * coordinates, clear a circle in a bitmap, and read the status bar height.
 */
package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

public class ViewUtils3 {

    public static boolean isSupported(){
        return true;
    }

    /**
     * Returns null for a null view, else centre x, centre y raised by other, and ratio times half
     * the diagonal; a 300x400 view has a diagonal of 500, so ratio 1.0 gives radius 250.
     */
    public static int[] getRevealCircle(View v, double ratio, int other){
        int[] arr=null;
        if(v!=null){
            arr = new int[3];
            int[] loc = new int[2];
            v.getLocationInWindow(loc);
            arr[0] = loc[0]+v.getWidth()/2;
            arr[1] = loc[1] + (v.getHeight()/2-other);
            arr[2] = (int) (ratio*((int) (Math.hypot(v.getWidth(), v.getHeight()) / 2.0)));
        }
        return arr;
    }

    public static void clearCircle(Bitmap bmp, int[] arr, int radius){
        Paint pa = new Paint();
        // CLEAR mode turns the drawn circle's pixels transparent; bmp must be mutable, and arr
        // must hold at least x and y.
        pa.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        Canvas cas = new Canvas(bmp);
        cas.drawCircle(arr[0], arr[1], radius, pa);
    }

    /**
     * 获取系统状态栏高度
     */
    public static int getStatusBarHeight(Context ctx){
        Resources r = ctx.getResources();
        // Looks up the platform dimen by name; 0 is returned when no id is found.
        int resid = r.getIdentifier("status_bar_height", "dimen", "android");
        int h = 0;
        if(resid>0){
            h = r.getDimensionPixelSize(resid);
        }
        return h;
    }
}
