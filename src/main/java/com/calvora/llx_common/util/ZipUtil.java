package com.calvora.llx_common.util;

import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.zip.Adler32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * 压缩或解压缩文件的工具类
 *
 * <p>
 * 依赖的是java.util.zip包下的ZipEntry类，ZipFile类和ZipOutputStream类
 * </p>
 *
 *
 */

public class ZipUtil {
    /*
     * （核心的压缩方法）将文件压缩成zip格式
     *
     * @param sourceFile 需要被压缩的文件
     * @param zos zip输出流
     * @param name 压缩后的名称
     * @param prefix 需要从名称中去掉的前缀
     * @return 是否压缩成功
     */
    public static boolean compress(File sourceFile, ZipOutputStream zos, String name, String prefix) {
        byte[] buf = new byte[1024];
        // prefix is removed from the start of name. For a folder "data", name is "data" and
        // prefix is "data/", so the child "data/a.txt" becomes "a.txt". Entries are stored relative
        // to the folder, and the folder itself gets no entry unless it is empty.
        String realName = name.startsWith(prefix) ? name.substring(prefix.length()) : name;
        FileInputStream in = null;
        try {
            if (sourceFile.isDirectory()) {
                File[] listFiles = sourceFile.listFiles();
                // An empty directory gets an entry ending in "/" so it is recreated on extraction.
                // listFiles returns null if the directory cannot be read; the resulting exception
                // returns false.
                if (listFiles.length == 0) {
                    zos.putNextEntry(new ZipEntry(realName + "/"));
                } else {
                    for (File file : listFiles) {
                        if (!compress(file, zos, name + File.separator + file.getName(), prefix)) {
                            return false;
                        }
                    }
                }
            } else {
                zos.putNextEntry(new ZipEntry(realName));
                in = new FileInputStream(sourceFile);
                int len;
                while ((len = in.read(buf)) != -1) {
                    zos.write(buf, 0, len);
                    zos.flush();
                }
                zos.flush();
                zos.closeEntry();
                in.close();

            }
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
    }


    /**
     * 将文件或者文件夹压缩成ZIP格式
     *
     * @param sourceFile       需要压缩的文件或文件夹，文件夹
     * @param zipFilePath      生成的zip文件存在路径（包括文件名）
     * @return 是否压缩成功
     */
    public static boolean toZip(File sourceFile, File zipFilePath) {
        // zipFilePath needs a parent path. For a bare file name getParentFile() is null and this
        // line throws.
        if (!zipFilePath.getParentFile().exists()) {
            zipFilePath.getParentFile().mkdirs();
        }
        ZipOutputStream zos = null;
        try {
            zos = new ZipOutputStream(new CheckedOutputStream(new FileOutputStream(zipFilePath), new Adler32()));// 校验和输出流
            // 目录结构(保留压缩文件到第几层)
            String name = sourceFile.getName();
            // For a single file "a.txt", prefix "a.txt/" never matches, so the entry is "a.txt".
            return compress(sourceFile, zos, name, name + File.separator);
        } catch (Exception e) {
            return false;
        } finally {
            // Closing zos also closes the file stream it wraps.
            if (zos != null) {
                try {
                    zos.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * 将文件或者文件夹压缩成ZIP格式
     *
     * @param sourceFilePath   需要压缩的文件或文件夹，文件夹
     * @param zipFilePath      生成的zip文件存在路径（包括文件名）
     * @return 是否压缩成功
     */
    public static boolean toZip(String sourceFilePath, String zipFilePath) {
        return toZip(new File(sourceFilePath), new File(zipFilePath));
    }


    /**
     *
     * 解压文件到指定目录 解压后的文件名，和之前一致
     *
     * @param zipFile  待解压的zip文件
     * @param descDir  指定目录
     */
    public static boolean unZipFiles(File zipFile, String descDir) {
        // Entry names are appended directly to descDir, so it must end with "/".
        if (! descDir.endsWith("/")) {
            descDir += "/";
        }
        ZipFile zip = null;
        OutputStream out = null;
        try {
            // From SDK 23 entry names are decoded as GBK; below that, the default UTF-8 decoding
            // is used.
            if (Build.VERSION.SDK_INT>=23){
                zip = new ZipFile(zipFile, Charset.forName("GBK"));
            }else {
                zip = new ZipFile(zipFile);
            }
            // The trailing separator keeps the prefix test exact, so "/x/out/" does not match
            // "/x/out2/a".
            String destPath = new File(descDir).getCanonicalPath() + File.separator;
            for (Enumeration<? extends ZipEntry> entries = zip.entries(); entries.hasMoreElements();) {
                ZipEntry entry = entries.nextElement();
                String zipEntryName = entry.getName();
                // The pattern \\* used below matches a literal '*', which is turned into '/'.
                InputStream in = zip.getInputStream(entry);
                // 指定解压后的文件夹+当前zip文件的名称
                String outPath = (descDir + zipEntryName).replaceAll("\\*", "/");
                // 跳过会写到指定目录之外的条目
                if (!new File(outPath).getCanonicalPath().startsWith(destPath)) {
                    // The stream was opened above, so skipped entries still close it.
                    in.close();
                    continue;
                }
                // 判断路径是否存在,不存在则创建文件路径
                File file = new File(outPath.substring(0, outPath.lastIndexOf('/')));
                // The parent directory is the path up to the last '/', so "out/a/b.txt" gives
                // "out/a".
                if (!file.exists()) {
                    file.mkdirs();
                }
                // 判断文件全路径是否为文件夹,如果是文件夹,跳出当前循环
                if (new File(outPath).isDirectory()) {
                    // A directory entry like "a/" was already created by mkdirs above, so nothing
                    // is written for it.
                    continue;
                }
                // 否则输出流写数据到文件
                out = new FileOutputStream(outPath);
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at end of stream and never 0 with a non-empty buffer, so > 0
                // ends the loop the same way.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                in.close();
                out.flush();
                out.close();
            }
            // Returns true even when some entries were skipped by the path check.
            return true;
        } catch (Exception e) {

            // Any I/O or format error returns false, and files extracted before it stay on disk.
            return false;
        } finally {
            // Closing the ZipFile also closes its entry streams.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException e) {
                }
            }
        }

    }

    /**
     *
     * 解压文件到指定目录 解压后的文件名，和之前一致
     *
     * @param zipPath  待解压的zip文件路径
     * @param descDir  指定目录
     */
    public static boolean unZipFiles(String zipPath, String descDir) {
        return unZipFiles(new File(zipPath), descDir);
    }


}
