package app.ads;

import com.blankj.utilcode.util.CloseUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public final class ZipUtils {

    public static final int BUFFER_SIZE = 8192;

    public ZipUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static boolean isBlank(final String s) {
        if (s == null) {
            return true;
        }
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean createDirIfNotExists(final File file) {
        if (file == null) {
            return false;
        }
        return file.exists() ? file.isDirectory() : file.mkdirs();
    }

    public static boolean createFileIfNotExists(final File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return file.isFile();
        }
        if (!createDirIfNotExists(file.getParentFile())) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static List<String> getZipComments(final File zipFile) throws IOException {
        if (zipFile == null) {
            return null;
        }
        List<String> comments = new ArrayList<>();
        try (ZipFile zip = new ZipFile(zipFile)) {
            for (Enumeration<? extends ZipEntry> entries = zip.entries();
                 entries.hasMoreElements(); ) {
                ZipEntry entry = entries.nextElement();
                comments.add(entry.getComment());
            }
        }
        return comments;
    }

    public static List<String> getZipEntryNames(final File zipFile) throws IOException {
        if (zipFile == null) {
            return null;
        }
        List<String> names = new ArrayList<>();
        try (ZipFile zip = new ZipFile(zipFile)) {
            for (Enumeration<? extends ZipEntry> entries = zip.entries();
                 entries.hasMoreElements(); ) {
                ZipEntry entry = entries.nextElement();
                names.add(entry.getName());
            }
        }
        return names;
    }

    public static List<File> unzipFileWithFilter(
            final File zipFile, final File destDir, String filePathFilter
    ) throws IOException {
        if (zipFile == null || destDir == null) {
            return null;
        }
        List<File> files = new ArrayList<>();
        try (ZipFile zip = new ZipFile(zipFile)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            if (isBlank(filePathFilter)) {
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    String entryName = entry.getName();
                    if (!unzipEntry(destDir, files, zip, entry, entryName)) {
                        return files;
                    }
                }
            } else {
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    String entryName = entry.getName();
                    if (entryName.contains(filePathFilter) && !unzipEntry(destDir, files, zip, entry, entryName)) {
                        return files;
                    }
                }
            }
        }
        return files;
    }

    public static boolean unzipEntry(
            File destDir,
            List<File> files,
            ZipFile zip,
            ZipEntry entry,
            String entryName
    ) throws IOException {
        String filePath = destDir + File.separator + entryName;
        File file = new File(filePath);
        if (!isInsideDir(destDir, file)) {
            throw new IOException("Entry is outside of the target dir: " + entryName);
        }
        files.add(file);
        if (entry.isDirectory()) {
            if (!createDirIfNotExists(file)) {
                return false;
            }
        } else {
            if (!createFileIfNotExists(file)) {
                return false;
            }
            BufferedInputStream bis = null;
            OutputStream os = null;
            try {
                bis = new BufferedInputStream(zip.getInputStream(entry));
                os = new BufferedOutputStream(new FileOutputStream(file));
                byte[] buffer = new byte[BUFFER_SIZE];
                int len;
                while ((len = bis.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                }
            } finally {
                CloseUtils.closeIO(bis, os);
            }
        }
        return true;
    }

    private static boolean isInsideDir(final File dir, final File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
        return filePath.equals(dirPath) || filePath.startsWith(prefix);
    }

    /**
     * 使用指定路径名称的压缩文件路径  解压出 所有的文件到另外的路径名称
     *
     * @param zipFilePath  压缩包的路径
     * @param destDirPath  存放解压出来的文件 的路径
     */
    public static List<File> unzipFile(final String zipFilePath, final String destDirPath) throws IOException {
        return unzipFileWithFilter(zipFilePath, destDirPath, null);
    }

    /**
     * 解压 压缩包中指定文件名称的文件 , 解压到指定的路径
     * @param zipFilePath  压缩包的文件的路径
     * @param destDirPath   解压出来的文件夹的路径
     * @param filePathFilter  只解压 文件名称中   包含这个过滤关键字的文件
     */
    public static List<File> unzipFileWithFilter(
            final String zipFilePath,
            final String destDirPath,
            final String filePathFilter
    ) throws IOException {
        return unzipFileWithFilter(toFile(zipFilePath), toFile(destDirPath), filePathFilter);
    }

    public static boolean zipFileWithComment(final File srcFile, final File destFile, final String comment)
            throws IOException {
        if (srcFile == null || destFile == null) {
            return false;
        }
        ZipOutputStream zos = null;
        try {
            zos = new ZipOutputStream(new FileOutputStream(destFile));
            return zipRecursive(srcFile, "", zos, comment);
        } finally {
            if (zos != null) {
                CloseUtils.closeIO(zos);
            }
        }
    }

    public static boolean zipRecursive(
            final File file, final String filePrefix, final ZipOutputStream zos, final String comment
    ) throws IOException {
        String filePath = filePrefix + (isBlank(filePrefix) ? "" : File.separator) + file.getName();
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();// 把磁盘中的文件列表包含到一个数组中
            if (listFiles != null && listFiles.length > 0) {
                // 递归检查文件 是文件还是文件夹
                for (File listFile : listFiles) {
                    if (!zipRecursive(listFile, filePath, zos, comment)) {
                        return false;
                    }
                }
            } else {
                ZipEntry entry = new ZipEntry(filePath + "/");
                entry.setComment(comment);
                zos.putNextEntry(entry);
                zos.closeEntry();
            }
        } else {
            BufferedInputStream bis = null;
            try {
                bis = new BufferedInputStream(new FileInputStream(file));
                ZipEntry entry = new ZipEntry(filePath);
                entry.setComment(comment);
                zos.putNextEntry(entry);
                byte[] buffer = new byte[BUFFER_SIZE];
                int len;
                while ((len = bis.read(buffer, 0, BUFFER_SIZE)) != -1) {
                    zos.write(buffer, 0, len);
                }
                zos.closeEntry();
            } finally {
                CloseUtils.closeIO(bis);
            }
        }
        return true;
    }

    public static boolean zipFilesWithComment(final Collection<File> srcFiles, final File destFile, final String comment)
            throws IOException {
        if (srcFiles == null || destFile == null) {
            return false;
        }
        ZipOutputStream zos = null;
        try {
            zos = new ZipOutputStream(new FileOutputStream(destFile));
            for (File srcFile : srcFiles) {
                if (!zipRecursive(srcFile, "", zos, comment)) {
                    return false;
                }
            }
            return true;
        } finally {
            if (zos != null) {
                zos.finish();
                CloseUtils.closeIO(zos);
            }
        }
    }

    public static boolean zipFilePathsWithComment(
            final Collection<String> srcFilePaths, final String destFilePath, final String comment
    ) throws IOException {
        if (srcFilePaths == null || destFilePath == null) {
            return false;
        }
        ZipOutputStream zos = null;
        try {
            zos = new ZipOutputStream(new FileOutputStream(destFilePath));
            for (String srcFilePath : srcFilePaths) {
                if (!zipRecursive(toFile(srcFilePath), "", zos, comment)) {
                    return false;
                }
            }
            return true;
        } finally {
            if (zos != null) {
                zos.finish();
                CloseUtils.closeIO(zos);
            }
        }
    }

    public static File toFile(final String path) {
        return isBlank(path) ? null : new File(path);
    }

    /**
     * Return the files' name of zip.
     *
     * @param zipFilePath The path of ZIP file.
     * @return The files' name of zip
     * @throws IOException if an I/O error has occurred
     */
    public static List<String> getZipEntryNamesFromPath(String zipFilePath) throws IOException {
        return getZipEntryNames(toFile(zipFilePath));
    }

    /**
     * Return the files' comment of zip.
     *
     * @param zipFilePath The path of ZIP file.
     * @return the files' comment of zip
     * @throws IOException if an I/O error has occurred
     */
    public static List<String> getZipCommentsFromPath(String zipFilePath) throws IOException {
        return getZipComments(toFile(zipFilePath));
    }

    /**
     * Unzip the file.
     *
     * @param zipFile The ZIP file.
     * @param destDir The destination directory.
     * @return the unzipped files
     * @throws IOException if an I/O error has occurred
     */
    public static List<File> unzipFile(final File zipFile, final File destDir) throws IOException {
        return unzipFileWithFilter(zipFile, destDir, null);
    }

    /**
     * Zip the file.
     *
     * @param srcFile  The source of file.
     * @param destFile The destination of file.
     * @return {@code true}: success<br>{@code false}: failure
     * @throws IOException if an I/O error has occurred
     */
    public static boolean zipFile(final File srcFile, final File destFile) throws IOException {
        return zipFileWithComment(srcFile, destFile, null);
    }

    /**
     * Zip the file.
     *
     * @param srcFilePath  The path of source file.
     * @param destFilePath The path of destination file.
     * @return {@code true}: success<br>{@code false}: failure
     * @throws IOException if an I/O error has occurred
     */
    public static boolean zipFile(final String srcFilePath, final String destFilePath) throws IOException {
        return zipFileWithComment(toFile(srcFilePath), toFile(destFilePath), null);
    }

    /**
     * Zip the file.
     *
     * @param srcFilePath  The path of source file.
     * @param destFilePath The path of destination file.
     * @param comment      The comment.
     * @return {@code true}: success<br>{@code false}: failure
     * @throws IOException if an I/O error has occurred
     */
    public static boolean zipFileWithComment(
            final String srcFilePath, final String destFilePath, final String comment
    ) throws IOException {
        return zipFileWithComment(toFile(srcFilePath), toFile(destFilePath), comment);
    }

    /**
     * Zip the files.
     *
     * @param srcFiles The collection of source files.
     * @param destFile The destination of file.
     * @return {@code true}: success<br>{@code false}: failure
     * @throws IOException if an I/O error has occurred
     */
    public static boolean zipFiles(final Collection<File> srcFiles, final File destFile) throws IOException {
        return zipFilesWithComment(srcFiles, destFile, null);
    }

    /**
     * Zip the files.
     *
     * @param srcFilePaths The paths of source files.
     * @param destFilePath The path of destination file.
     * @return {@code true}: success<br>{@code false}: failure
     * @throws IOException if an I/O error has occurred
     */
    public static boolean zipFilePaths(final Collection<String> srcFilePaths, final String destFilePath)
            throws IOException {
        return zipFilePathsWithComment(srcFilePaths, destFilePath, null);
    }
}
