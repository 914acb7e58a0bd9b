/*
 * Converts in place each .aar in the folder named by the first argument whose file name starts
 * with one of the later arguments and whose classes.jar still mentions android/support/. The
 * Jetifier processor writes a converted copy beside the AAR, which is then moved over it, so a
 * rerun skips AARs already converted.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.nio.file.Files;
import java.util.Set;
import java.util.zip.ZipFile;

/**
 * Rewrites the android.support references of the named AARs in a folder to AndroidX, as Gradle's
 * jetifier does (SmartRefreshLayout and RoundedImageView are published against the support library).
 * usage: java -cp 'target/jetifier/*' tools/Jetify.java DIR NAME-PREFIX...
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        // With no arguments at all, subList(1, 0) throws; with only a folder, no prefix matches
        // and nothing is converted.
        java.util.List<String> names = java.util.Arrays.asList(args).subList(1, args.length);
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        for (File aar : new File(args[0]).listFiles((d, n) -> n.endsWith(".aar"))) {
            if (names.stream().noneMatch(aar.getName()::startsWith) || !usesSupport(aar)) continue;
            File out = new File(aar.getPath() + ".jetified");
            processor.transform2(Set.of(new FileMapping(aar, out)), true, true);
            Files.move(out.toPath(), aar.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            System.out.println("jetified " + aar.getName());
        }
    }

    private static boolean usesSupport(File aar) throws Exception {
        try (ZipFile zip = new ZipFile(aar)) {
            var entry = zip.getEntry("classes.jar");
            if (entry == null) return false;
            // ISO-8859-1 maps each byte to one char, so this String round trip keeps the jar bytes
            // unchanged; entries are then scanned decompressed, and the first one containing
            // android/support/ returns true.
            String bytes = new String(zip.getInputStream(entry).readAllBytes(), java.nio.charset.StandardCharsets.ISO_8859_1);
            try (var in = new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(bytes.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1)))) {
                for (var e = in.getNextEntry(); e != null; e = in.getNextEntry())
                    if (new String(in.readAllBytes(), java.nio.charset.StandardCharsets.ISO_8859_1).contains("android/support/")) return true;
            }
        }
        return false;
    }
}
