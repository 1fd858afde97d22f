/*
 * Packs a folder and a single file with ZipUtil, checks the entry names through java.util.zip,
 * then unpacks and compares the text. It then tries an unreadable file, an entry naming a path
 * above its folder, and a file that isn't a zip. The helpers handle UTF-8 and look in
 * /proc/self/fd for files still held open.
 */
package com.calvora.llx_common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ZipUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void write(File file, String text) throws IOException {
        // Parents are made first, so nested names like sub/b.txt need no separate mkdir.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static Set<String> entries(File zip) throws IOException {
        try (ZipFile zipFile = new ZipFile(zip)) {
            // A TreeSet sorts the names, so the order in which ZipUtil wrote them doesn't matter.
            return zipFile.stream().map(ZipEntry::getName).collect(Collectors.toCollection(TreeSet::new));
        }
    }

    private static boolean isOpen(File file) throws IOException {
        // Linux only: each entry is a link to a file this process has open.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            try {
                // Compared with the real path, because the links are fully resolved.
                if (Files.readSymbolicLink(fd.toPath()).equals(file.toPath().toRealPath())) {
                    return true;
                }
            } catch (IOException e) {
                // the fd closed while listing
            }
        }
        return false;
    }

    @Test
    public void folderAndFilePackAndUnpack() throws IOException {
        File data = tmp.newFolder("data");
        write(new File(data, "a.txt"), "A");
        write(new File(data, "sub/b.txt"), "B");
        // A sub folder named like the packed folder must still come out as data/c.txt.
        write(new File(data, "data/c.txt"), "C");
        new File(data, "empty").mkdir();
        // zips/ doesn't exist yet, so toZip must make the parent folder itself.
        File zip = new File(tmp.getRoot(), "zips/data.zip");
        assertTrue(ZipUtil.toZip(data.getPath(), zip.getPath()));
        // Names are relative to data; of the folders, only the empty one gets its own entry,
        // ending in /.
        assertEquals(new TreeSet<>(Arrays.asList("a.txt", "data/c.txt", "empty/", "sub/b.txt")), entries(zip));

        File out = new File(tmp.getRoot(), "out");
        assertTrue(ZipUtil.unZipFiles(zip.getPath(), out.getPath()));
        assertEquals("A", read(new File(out, "a.txt")));
        assertEquals("B", read(new File(out, "sub/b.txt")));
        assertEquals("C", read(new File(out, "data/c.txt")));
        // unZipFiles must have closed the archive by the time it returns.
        assertFalse(isOpen(zip));
        assertTrue(new File(out, "empty").isDirectory());

        File single = new File(tmp.getRoot(), "zips/a.zip");
        // A single file is stored under its own name, with no folder part.
        assertTrue(ZipUtil.toZip(new File(data, "a.txt"), single));
        assertEquals(new TreeSet<>(Arrays.asList("a.txt")), entries(single));

        // A file that can't be read fails the whole folder.
        Files.createSymbolicLink(new File(data, "gone").toPath(), new File(tmp.getRoot(), "missing").toPath());
        // The link's target was never made, so reading it fails and toZip returns false.
        assertFalse(ZipUtil.toZip(data, new File(tmp.getRoot(), "zips/gone.zip")));
    }

    @Test
    public void unzipStaysInItsFolderAndRefusesBrokenArchives() throws IOException {
        File zip = tmp.newFile("slip.zip");
        // Written directly so that the archive can hold an entry named ../x.
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zip))) {
            zos.putNextEntry(new ZipEntry("../x"));
            zos.write('x');
            zos.putNextEntry(new ZipEntry("ok.txt"));
            zos.write('o');
        }
        File out = new File(tmp.getRoot(), "out");
        // ../x is not written beside out, yet the call returns true, and the later ok.txt is still
        // unpacked.
        assertTrue(ZipUtil.unZipFiles(zip, out.getPath()));
        assertFalse(new File(tmp.getRoot(), "x").exists());
        assertEquals("o", read(new File(out, "ok.txt")));

        File broken = tmp.newFile("broken.zip");
        write(broken, "not a zip");
        // Text that isn't a zip gives false rather than an exception.
        assertFalse(ZipUtil.unZipFiles(broken, out.getPath()));
    }
}
