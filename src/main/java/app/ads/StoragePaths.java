/*
 * Resolves the app's storage directories once, when the class is first loaded, and keeps them as
 * constants; androidDir is built from rootDir, and the others come straight from StorageUtils.
 */
package app.ads;

import java.io.File;

public final class StoragePaths {
    public static final String rootDir;
    public static final String rootDirWithSlash;
    public static final String androidDir;
    public static final String downloadDir;
    public static final String cacheDir;
    public static final String filesDir;

    static {
        rootDir = StorageUtils.getRootDir();
        rootDirWithSlash = rootDir + File.separator;
        androidDir = rootDirWithSlash + "Android";
        downloadDir = StorageUtils.getDownloadDir();
        cacheDir = StorageUtils.getCacheDir();
        filesDir = StorageUtils.getFilesDir();
    }
}
