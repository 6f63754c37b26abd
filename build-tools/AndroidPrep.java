// Build step run by Maven (exec-maven-plugin, generate-sources): gathers the sources that take part in
// the build, unpacks the AndroidX/Material AARs onto the class path, and links all resources with
// Debian's aapt into one table, R classes and a resource APK for Robolectric.
// Usage: java build-tools/AndroidPrep.java <basedir> <targetdir> <excluded-sources list>
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * All state is static: main sets base and target before anything reads them, and frameworkAttrs
 * and macros fill up as AAR resources are rewritten and are read by later steps.
 */
public class AndroidPrep {
    /**
     * Used twice: known() dumps it to learn which android: attributes exist, and aapt package
     * links against it through -I.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static Path base, target;
    static Set<String> frameworkAttrs = new HashSet<>();

    /**
     * The order matters: gatherSources empties gathered-sources before aapt writes R.java there,
     * the compile AARs supply the packages and res folders that linkResources needs, and the
     * config names the resources.ap_ that linking writes.
     */
    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = Paths.get(args[1]).toAbsolutePath();
        gatherSources(Paths.get(args[2]));
        List<String> packages = new ArrayList<>();
        List<Path> resDirs = new ArrayList<>();
        unpackAars(target.resolve("aars/compile"), target.resolve("classes"), packages, resDirs);
        // Test AARs pass null lists, so only their jars are extracted, into test-classes.
        unpackAars(target.resolve("aars/test"), target.resolve("test-classes"), null, null);
        linkResources(packages, resDirs);
        writeRobolectricConfig();
    }

    // src/main/java less the excluded files, plus stubs/java, into one folder that both compilers read.
    static void gatherSources(Path excludedList) throws IOException {
        Path out = target.resolve("gathered-sources");
        deleteTree(out);
        Set<String> excluded = new HashSet<>();
        for (String line : Files.readAllLines(excludedList)) {
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#")) excluded.add(line);
        }
        Path src = base.resolve("src/main/java");
        copySources(src, out, p -> !isExcluded(src.relativize(p).toString(), excluded));
        Path stubs = base.resolve("stubs/java");
        // Stubs are copied after the main sources, so with REPLACE_EXISTING a stub replaces a
        // source file at the same relative path.
        if (Files.isDirectory(stubs)) copySources(stubs, out, p -> true);
    }

    /**
     * An entry matches a file exactly or, when it ends with '/', as a folder prefix: 'a/b/'
     * excludes 'a/b/C.java' and everything deeper, while 'a/b' excludes only that exact path.
     */
    static boolean isExcluded(String rel, Set<String> excluded) {
        for (String e : excluded) {
            if (rel.equals(e) || (e.endsWith("/") && rel.startsWith(e))) return true;
        }
        return false;
    }

    static void copySources(Path from, Path to, java.util.function.Predicate<Path> keep) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.filter(Files::isRegularFile).filter(keep).collect(Collectors.toList())) {
                Path dest = to.resolve(from.relativize(p).toString());
                Files.createDirectories(dest.getParent());
                Files.copy(p, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // Each AAR's classes.jar and libs/*.jar go into the class folder; its res/ is rewritten for aapt 1.
    static void unpackAars(Path dir, Path classes, List<String> packages, List<Path> resDirs) throws IOException {
        if (!Files.isDirectory(dir)) return;
        // The stamp holds the sorted AAR file names joined by newlines. When it matches exactly,
        // the jars were extracted on an earlier run and extraction is skipped, but resources are
        // still rewritten on every run.
        Path stamp = classes.resolve(".aars-unpacked");
        List<Path> aars;
        try (Stream<Path> s = Files.list(dir)) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        String names = aars.stream().map(p -> p.getFileName().toString()).collect(Collectors.joining("\n"));
        boolean unpacked = Files.exists(stamp) && Files.readString(stamp).equals(names);
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path resOut = target.resolve("aar-res/" + name);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    // classes.jar and every jar under libs/ are extracted into the same folder, so
                    // a class that two AARs both contain is left as the copy from the later AAR in
                    // sorted order.
                    if (!unpacked && (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))) {
                        extractJar(zip.getInputStream(e), classes);
                    }
                }
                // With null lists the loop moves on to the next AAR right after the jars.
                if (packages == null) continue;
                ZipEntry rtxt = zip.getEntry("R.txt");
                ZipEntry manifest = zip.getEntry("AndroidManifest.xml");
                // Only an AAR with both R.txt and a manifest adds its package, first occurrence
                // kept, so aapt writes an R class for it through --extra-packages.
                if (rtxt != null && manifest != null) {
                    String m = new String(zip.getInputStream(manifest).readAllBytes(), "UTF-8");
                    Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                    if (pm.find() && !packages.contains(pm.group(1))) packages.add(pm.group(1));
                }
                // Cleared each run so that a file now skipped as too new, or gone from the AAR, is
                // not left behind.
                deleteTree(resOut);
                boolean any = false;
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (!n.startsWith("res/") || e.isDirectory()) continue;
                    // The folder name between 'res/' and the file name:
                    // 'res/values-v21/values-v21.xml' gives 'values-v21'.
                    String folder = n.substring(4, n.lastIndexOf('/'));
                    if (tooNew(folder)) continue;
                    Path dest = resOut.resolve(n);
                    Files.createDirectories(dest.getParent());
                    byte[] data = zip.getInputStream(e).readAllBytes();
                    // Only XML is rewritten; other files, such as images, are written byte for
                    // byte.
                    if (n.endsWith(".xml")) data = rewrite(new String(data, "UTF-8"), folder).getBytes("UTF-8");
                    Files.write(dest, data);
                    any = true;
                }
                if (any) resDirs.add(resOut.resolve("res"));
            }
        }
        Files.createDirectories(classes);
        Files.writeString(stamp, names);
    }

    static void extractJar(InputStream in, Path classes) throws IOException {
        try (ZipInputStream z = new ZipInputStream(in)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String n = e.getName();
                // Since && binds tighter than ||, the skipped entries are directories, META-INF
                // entries other than META-INF/services/ files and .kotlin_module files, and any
                // module-info.class. So META-INF/MANIFEST.MF is skipped and META-INF/services/x is
                // kept.
                if (e.isDirectory() || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/") && !n.endsWith(".kotlin_module")
                        || n.endsWith("module-info.class")) continue;
                Path dest = classes.resolve(n);
                Files.createDirectories(dest.getParent());
                Files.copy(z, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // aapt 1 links against the API 29 framework: folders for API 31 and later are left out.
    static boolean tooNew(String folder) {
        Matcher m = Pattern.compile("-v(\\d+)").matcher(folder);
        // The first -v number decides: 'values-v31' and 'drawable-night-v33' are skipped, while
        // 'values-v30' and folders with no -v qualifier are kept.
        return m.find() && Integer.parseInt(m.group(1)) >= 31;
    }

    /**
     * Filled by rewrite() from the values files of every AAR and read by linkResources once all of
     * them are rewritten; a later macro with the same name replaces an earlier one.
     */
    static final Map<String, String> macros = new HashMap<>();

    static String rewrite(String xml, String folder) {
        if (folder.startsWith("values")) {
            Matcher mm = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(xml);
            while (mm.find()) macros.put(mm.group(1), mm.group(2).trim());
            // Macro definitions are recorded and then removed from the file; their uses are
            // replaced later in linkResources.
            xml = mm.replaceAll("");
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // A dimen whose value ends in % becomes a fraction item: <dimen name="w">50%</dimen>
            // turns into <item type="dimen" format="fraction" name="w">50%</item>.
            xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                    "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            xml = rewriteStyleables(xml);
            // style items naming framework attributes newer than API 29 are dropped
            Matcher im = Pattern.compile("\\s*<item name=\"android:([A-Za-z_]+)\"[^>]*>[^<]*</item>").matcher(xml);
            StringBuilder sb = new StringBuilder();
            while (im.find()) im.appendReplacement(sb, Matcher.quoteReplacement(known(im.group(1)) ? im.group() : ""));
            im.appendTail(sb);
            xml = sb.toString();
        } else {
            // attributes of framework attrs newer than API 29 are dropped from layouts, colours, drawables
            Matcher am = Pattern.compile("\\s+android:([A-Za-z_]+)=\"[^\"]*\"").matcher(xml);
            StringBuilder sb = new StringBuilder();
            while (am.find()) am.appendReplacement(sb, Matcher.quoteReplacement(known(am.group(1)) ? am.group() : ""));
            am.appendTail(sb);
            xml = sb.toString();
        }
        return xml;
    }

    static String rewriteStyleables(String xml) {
        // (?s) lets .*? cross lines, and the lazy match ends each block at its own closing tag.
        Matcher sm = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (sm.find()) {
            Matcher am = Pattern.compile("<attr([^>]*?)name=\"android:([A-Za-z_]+)\"([^>]*?)(/?)>").matcher(sm.group());
            StringBuilder block = new StringBuilder();
            while (am.find()) {
                String attr = am.group(2);
                String rest = (am.group(1) + am.group(3)).replaceAll("\\s*format=\"[^\"]*\"", "");
                // A known attribute keeps its android: name with any format removed: <attr
                // name="android:textColor" format="color"/> becomes <attr
                // name="android:textColor"/>. An unknown one is declared locally instead: <attr
                // name="android:foo"/> becomes <attr name="android_foo"
                // format="reference|color|dimension|float"/>.
                String repl = known(attr) ? "<attr name=\"android:" + attr + "\"" + rest + am.group(4) + ">"
                        : "<attr name=\"android_" + attr + "\" format=\"reference|color|dimension|float\"" + am.group(4) + ">";
                am.appendReplacement(block, Matcher.quoteReplacement(repl));
            }
            am.appendTail(block);
            sm.appendReplacement(sb, Matcher.quoteReplacement(block.toString()));
        }
        sm.appendTail(sb);
        return sb.toString();
    }

    static boolean known(String attr) {
        if (frameworkAttrs.isEmpty()) {
            try {
                Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
                // Every name that follows 'android:attr/' in the dump, whose stderr is merged in,
                // is taken as a framework attribute.
                Matcher m = Pattern.compile("android:attr/([A-Za-z_]+)").matcher(new String(p.getInputStream().readAllBytes()));
                while (m.find()) frameworkAttrs.add(m.group(1));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return frameworkAttrs.contains(attr);
    }

    static void linkResources(List<String> packages, List<Path> resDirs) throws Exception {
        // @macro/ references are expanded once every macro has been read
        for (Path dir : resDirs) {
            try (Stream<Path> s = Files.walk(dir)) {
                for (Path p : s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    String xml = Files.readString(p);
                    // Only the rewritten AAR folders are scanned, and a file with no macro
                    // reference is left untouched.
                    if (!xml.contains("@macro/")) continue;
                    Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(xml);
                    StringBuilder sb = new StringBuilder();
                    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                    m.appendTail(sb);
                    Files.writeString(p, sb.toString());
                }
            }
        }
        Path appRes = base.resolve("src/main/res");
        // every @+id used in any layout or menu is declared first, so aapt 1 knows it wherever it is read
        Set<String> ids = new TreeSet<>();
        List<Path> all = new ArrayList<>(resDirs);
        if (Files.isDirectory(appRes)) all.add(appRes);
        for (Path dir : all) {
            try (Stream<Path> s = Files.walk(dir)) {
                for (Path p : s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    Matcher m = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)").matcher(Files.readString(p));
                    while (m.find()) ids.add(m.group(1));
                }
            }
        }
        Path idRes = target.resolve("aar-res/_ids/res");
        Files.createDirectories(idRes.resolve("values"));
        Files.writeString(idRes.resolve("values/ids.xml"), "<resources>\n"
                + ids.stream().map(i -> "  <item type=\"id\" name=\"" + i + "\"/>\n").collect(Collectors.joining()) + "</resources>\n");

        Path rOut = target.resolve("gathered-sources");
        // aapt 1 takes the first match from left to right among the -S folders, so the generated
        // ids come first, then the app's own resources ahead of every AAR's. -m puts R.java in
        // package folders under -J.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-I", FRAMEWORK, "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-J", rOut.toString(), "-F", target.resolve("resources.ap_").toString()));
        // Packages a.b and c.d give '--extra-packages a.b:c.d', for which aapt writes an R class
        // with the same ids in each package.
        if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        cmd.addAll(List.of("-S", idRes.toString()));
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
        for (Path dir : resDirs) cmd.addAll(List.of("-S", dir.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO shows aapt's output in the build log; a nonzero exit fails the build step.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    static void writeRobolectricConfig() throws IOException {
        Path dir = target.resolve("test-classes/com/android/tools");
        Files.createDirectories(dir);
        // Written into test-classes so the file sits on the test class path at com/android/tools;
        // it names the app manifest and the resources.ap_ that linking wrote.
        Files.writeString(dir.resolve("test_config.properties"),
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=zone.xinzhi.app\n");
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Files.walk lists a folder before its contents, so the reversed order deletes
            // children before their parents.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
