/*
 * Static helpers that read the app's bundled assets and raw resources, either copying them to
 * files or returning their text or lines, and that look up resource ids by name and type. Every
 * method goes through the application instance from Utils.getApp(), so that must be available
 * before any call. Asset read and copy failures are printed and turned into a fallback value
 * (false, empty text, an empty list) rather than thrown. Raw resource reads open the resource
 * without catching anything, so an unknown id is not handled here.
 */
package app.ads;

import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.StringUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.List;

public final class AssetUtils {
    public static final int BUFFER_SIZE = 8192;

    /**
     * Always throws, so the class is used only through its static methods.
     */
    public AssetUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Recursively copies an asset file or directory tree to destPath, returning true only when
     * every file was written.
     */
    public static boolean copyAssets(String assetsPath, String destPath) {
        boolean succeed = false;
        try {
            String[] assets = Utils.getApp().getAssets().list(assetsPath);
            // AssetManager.list gives a non-empty array only for a directory with entries. A plain
            // file, a missing path or an empty directory takes the else branch, where opening
            // anything but a file fails and yields false.
            if (assets != null && assets.length > 0) {
                // a directory: copy every child, succeeding only if all succeed
                boolean allCopied = true;
                for (String asset : assets) {
                    // The &= operator does not short-circuit, so later children are still copied
                    // after one fails. For children a and b, a failing and b succeeding leaves
                    // allCopied false, but b is still copied.
                    allCopied &= copyAssets(assetsPath + "/" + asset, destPath + "/" + asset);
                }
                succeed = allCopied;
            } else {
                succeed = FileIOUtils.writeFileFromIS(destPath, Utils.getApp().getAssets().open(assetsPath));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return succeed;
    }

    /**
     * Copies one raw resource stream into destPath. Unlike copyAssets, an unknown rawId throws
     * Resources.NotFoundException here instead of returning false.
     */
    public static boolean copyRawResource(@RawRes int rawId, String destPath) {
        return FileIOUtils.writeFileFromIS(destPath, Utils.getApp().getResources().openRawResource(rawId));
    }

    public static List<String> readAssetLines(String assetsFilePath) {
        // An empty charset name leaves the choice of decoding charset to ConvertUtils.
        return readAssetLines(assetsFilePath, "");
    }

    public static List<String> readAssetLines(String assetsFilePath, String charsetName) {
        try {
            return ConvertUtils.inputStream2Lines(Utils.getApp().getResources().getAssets().open(assetsFilePath), charsetName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only when opening the asset fails.
        return Collections.emptyList();
    }

    public static String readAssetText(String pathInApk) {
        return readAssetText(pathInApk, null);
    }

    /**
     * Reads the whole asset into bytes, then decodes them. A blank charsetName (null, empty or
     * whitespace) uses the platform default charset, and any read or encoding failure yields an
     * empty string.
     */
    public static String readAssetText(String pathInApk, String charsetName) {
        try {
            byte[] bytes = ConvertUtils.inputStream2Bytes(Utils.getApp().getAssets().open(pathInApk));
            if (bytes == null) return "";
            if (StringUtils.isSpace(charsetName)) {
                return new String(bytes);
            }
            try {
                return new String(bytes, charsetName);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return "";
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String readRawText(@RawRes int rawId) {
        return readRawText(rawId, null);
    }

    public static String readRawText(@RawRes int rawId, String charsetName) {
        byte[] bytes = ConvertUtils.inputStream2Bytes(Utils.getApp().getResources().openRawResource(rawId));
        // Unlike readAssetText, a null byte array yields null here, while an unsupported charset
        // still yields an empty string.
        if (bytes == null) return null;
        if (StringUtils.isSpace(charsetName)) {
            return new String(bytes);
        }
        try {
            return new String(bytes, charsetName);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static List<String> readRawLines(@RawRes int rawId) {
        return readRawLinesWithCharset(rawId, "");
    }

    public static List<String> readRawLinesWithCharset(@RawRes int rawId, String charsetName) {
        return ConvertUtils.inputStream2Lines(Utils.getApp().getResources().openRawResource(rawId), charsetName);
    }

    /**
     * getIdentifier returns 0 when no resource of this name and type exists in the app's own
     * package. The other get…Id methods below follow the same pattern with their own type name.
     */
    public static int getAnimId(String resourceName) {
        return Utils.getApp().getResources().getIdentifier(
                resourceName,
                "anim",
                Utils.getApp().getPackageName()
        );
    }

    public static int getColorId(String resourceName) {
        return Utils.getApp().getResources().getIdentifier(
                resourceName,
                "color",
                Utils.getApp().getPackageName()
        );
    }

    public static int getDimenId(String resourceName) {
        return Utils.getApp().getResources().getIdentifier(
                resourceName,
                "dimen",
                Utils.getApp().getPackageName()
        );
    }

    /**
     * Resolves through the application context, so theme attributes come from the application
     * theme rather than from an activity's theme.
     */
    public static Drawable getDrawable(@DrawableRes int resId) {
        return ContextCompat.getDrawable(Utils.getApp(), resId);
    }

    public static int getDrawableId(String resourceName) {
        return Utils.getApp().getResources().getIdentifier(
                resourceName,
                "drawable",
                Utils.getApp().getPackageName()
        );
    }

    public static int getIdId(String resourceName) {
        return Utils.getApp().getResources().getIdentifier(
                resourceName,
                "id",
                Utils.getApp().getPackageName()
        );
    }

    public static int getLayoutId(String resourceName) {
        return Utils.getApp().getResources().getIdentifier(
                resourceName,
                "layout",
                Utils.getApp().getPackageName()
        );
    }

    public static int getMenuId(String resourceName) {
        return Utils.getApp().getResources().getIdentifier(
                resourceName,
                "menu",
                Utils.getApp().getPackageName()
        );
    }

    public static int getMipmapId(String resourceName) {
        return Utils.getApp().getResources().getIdentifier(
                resourceName,
                "mipmap",
                Utils.getApp().getPackageName()
        );
    }

    public static int getStringId(String resourceName) {
        return Utils.getApp().getResources().getIdentifier(
                resourceName,
                "string",
                Utils.getApp().getPackageName()
        );
    }

    public static int getStyleId(String resourceName) {
        return Utils.getApp().getResources().getIdentifier(
                resourceName,
                "style",
                Utils.getApp().getPackageName()
        );
    }
}
