// Build step run by the pom (generate-sources): unpacks the AARs that Maven copied into target/aars,
// puts their classes on the class path, rewrites their resources into a form Debian's aapt v1 reads,
// builds the small framework package that declares android:lStar, runs aapt over the app's and the
// libraries' resources (R classes and target/app-resources.apk) and writes Robolectric's test config.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Every step resolves its inputs and outputs from the two static paths below, so main sets them
 * before calling any helper.
 */
public class Prepare {
    /**
     * target is the absolute build directory from the first argument, and base is its parent, the
     * project root from which the src/main paths are resolved.
     */
    static Path target, base;

    public static void main(String[] args) throws Exception {
        target = Paths.get(args[0]).toAbsolutePath();
        base = target.getParent();
        List<String> packages = new ArrayList<>();
        List<Path> resDirs = new ArrayList<>();
        // Main AARs supply classes, package names and filtered res folders, while the test call
        // passes null lists so its AARs contribute classes only.
        unpack(target.resolve("aars/main"), target.resolve("classes"), packages, resDirs);
        unpack(target.resolve("aars/test"), target.resolve("test-classes"), null, null);
        // Built before the aapt command because that command includes the resulting apk with -I.
        Path lstar = lStarPackage();
        Path gen = target.resolve("gen-r");
        // Cleared on each run so that R.java files of libraries no longer present don't stay
        // behind and get hashed and compiled.
        deleteTree(gen);
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-I", lstar.toString(), "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        // One -S per filtered library res folder, in the order unpack added them, which is sorted
        // by AAR file name.
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Path assets = base.resolve("src/main/assets");
        // Assets are passed only when the folder exists, although the test config below names the
        // path either way.
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // aapt writes an extra R.java for each package in the colon-joined list, so collected
        // packages [a.b, c.d] become "a.b:c.d:io.tortavio.resources".
        packages.add("io.tortavio.resources");
        cmd.addAll(List.of("-J", gen.toString(), "--extra-packages", String.join(":", packages),
                "-F", target.resolve("app-resources.apk").toString()));
        // Writes R.java sources under gen by package path, and writes the resource apk that the
        // test config points to.
        run(cmd);
        Path app = target.resolve("gen-r-app");
        deleteTree(app);
        // These two R.java files leave gen, so gen afterwards holds only the libraries' R classes;
        // the move throws if aapt did not write either one, and it has no existing target because
        // gen-r-app was just deleted.
        for (String p : List.of("io/valretec/prodapp", "io/tortavio/resources")) {
            Files.createDirectories(app.resolve(p));
            Files.move(gen.resolve(p + "/R.java"), app.resolve(p + "/R.java"));
        }
        compileLibraryR(gen);
        // Robolectric reads this file from the class path, which is why it goes under
        // test-classes.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_merged_resources=" + base.resolve("src/main/res") + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_resource_apk=" + target.resolve("app-resources.apk") + "\n"
                + "android_custom_package=io.valretec.prodapp\n");
    }

    /** The libraries' R classes are large and change only with the resources: compiled here, when they change. */
    static void compileLibraryR(Path gen) throws Exception {
        List<Path> sources;
        // Sorted so that the digest does not depend on the order in which the file system lists
        // the files.
        try (Stream<Path> s = Files.walk(gen)) { sources = s.filter(p -> p.toString().endsWith(".java")).sorted().toList(); }
        java.security.MessageDigest md = java.security.MessageDigest.getInstance("SHA-256");
        // The hash covers file contents in sorted path order, not the file names.
        for (Path f : sources) md.update(Files.readAllBytes(f));
        String hash = java.util.HexFormat.of().formatHex(md.digest());
        Path stamp = target.resolve("gen-r.hash");
        // A matching stamp means these sources were already compiled into target/classes, so javac
        // is skipped.
        if (Files.exists(stamp) && Files.readString(stamp).equals(hash)) return;
        // The classes are compiled into the same directory that holds the unpacked library
        // classes.
        List<String> args = new ArrayList<>(List.of("-nowarn", "-encoding", "UTF-8", "-d", target.resolve("classes").toString()));
        for (Path f : sources) args.add(f.toString());
        if (javax.tools.ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])) != 0)
            throw new IllegalStateException("javac failed on the libraries' R classes");
        // The stamp is written only after javac succeeds, so a failed compile is tried again on
        // the next run.
        Files.writeString(stamp, hash);
    }

    /** Unzips each AAR once; its jars go into classes, its package and filtered res are collected. */
    static void unpack(Path aars, Path classes, List<String> packages, List<Path> resDirs) throws IOException {
        if (!Files.isDirectory(aars)) return;
        List<Path> files;
        // Sorted by file name, which makes the order of packages and res folders the same on every
        // run.
        try (Stream<Path> s = Files.list(aars)) { files = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList(); }
        for (Path aar : files) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = target.resolve("aar/" + name);
            // The marker name holds the classes folder name ("classes" or "test-classes"), so
            // extraction is tracked separately for each destination.
            Path done = dir.resolve(".unpacked-" + classes.getFileName());
            if (!Files.exists(done)) {
                // A partial earlier extraction is removed before the AAR is unzipped again.
                deleteTree(dir);
                unzip(aar, dir, e -> true);
                // Jar manifests are skipped, and an entry already written by an earlier jar is
                // overwritten.
                for (Path jar : jars(dir)) unzip(jar, classes, e -> !e.equals("META-INF/MANIFEST.MF"));
                // The marker is written last, so an interrupted extraction is redone on the next
                // run.
                Files.writeString(done, "");
            }
            if (packages == null) continue;
            Path manifest = dir.resolve("AndroidManifest.xml");
            Path res = dir.resolve("res");
            // Only AARs with a manifest and a res folder holding at least one regular file
            // contribute resources.
            if (Files.exists(manifest) && Files.isDirectory(res) && hasFiles(res)) {
                // The first package attribute in the manifest is taken; a package that is already
                // listed is not added again, and the res folder is added even if no package was
                // found.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
                Path out = target.resolve("aar-res/" + name);
                // Runs on every build, because filterRes clears and rewrites out each time.
                filterRes(res, out);
                resDirs.add(out);
            }
        }
    }

    static List<Path> jars(Path dir) throws IOException {
        List<Path> jars = new ArrayList<>();
        // classes.jar comes first, then any jars under libs in listing order.
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs")))
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
        return jars;
    }

    static boolean hasFiles(Path dir) throws IOException {
        // Empty subfolders do not count; only a regular file anywhere below dir makes this true.
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    /**
     * Matches folder names ending in -v and two digits from 30 to 99, so "values-v31" matches
     * while "values-v21" and "drawable-v4" do not.
     */
    static final Pattern QUALIFIER_V30 = Pattern.compile(".*-v([3-9][0-9])$");
    /**
     * DOTALL lets a macro body span lines, and the lazy body stops at the first closing tag;
     * trailing whitespace is consumed so removal leaves no blank gap.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>\\s*", Pattern.DOTALL);

    /** Rewrites a library's res folder into what aapt v1 (framework API 29) accepts. */
    static void filterRes(Path res, Path out) throws IOException {
        // Clears earlier output so that files the library dropped do not remain.
        deleteTree(out);
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).toList(); }
        // The first pass gathers macros from every values folder, including the -v30+ ones that
        // are not copied; a later file with the same macro name replaces the earlier value.
        for (Path f : files)
            if (f.getParent().getFileName().toString().startsWith("values")) {
                Matcher m = MACRO.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        for (Path f : files) {
            String folder = f.getParent().getFileName().toString();
            // Everything under an API 30+ qualifier folder is left out of the output.
            if (QUALIFIER_V30.matcher(folder).matches()) continue;
            Path dest = out.resolve(res.relativize(f).toString());
            Files.createDirectories(dest.getParent());
            // Files that are not XML are copied unchanged.
            if (!f.toString().endsWith(".xml")) { Files.copy(f, dest); continue; }
            String text = Files.readString(f);
            // Up to three passes resolve macros whose values name other macros, stopping early
            // once no "@macro/" is left; <item>@macro/m</item> with m set to @string/x becomes
            // <item>@string/x</item>.
            for (int i = 0; i < 3 && text.contains("@macro/"); i++)
                for (Map.Entry<String, String> e : macros.entrySet())
                    text = text.replace("@macro/" + e.getKey() + "<", e.getValue() + "<")
                            .replace("\"@macro/" + e.getKey() + "\"", "\"" + e.getValue() + "\"");
            if (folder.startsWith("values")) {
                text = MACRO.matcher(text).replaceAll("");
                // Both the self-closing and the empty-element forms of <id name="x"> become <item
                // type="id" name="x"/>.
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // Drops the format attribute from declarations of android: attributes, whether it
                // comes before or after the name.
                text = text.replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1")
                        .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                // <dimen name="w">50%</dimen> becomes <item type="dimen" format="fraction"
                // name="w">50%</item>.
                text = text.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%)</dimen>",
                        "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            } else {
                // Outside values folders, quoted @id/ references become @+id/, so each id is
                // declared where it is used.
                text = text.replace("\"@id/", "\"@+id/");
            }
            Files.writeString(dest, text);
        }
    }

    /** A tiny framework package declaring android:lStar, which aapt's API 29 framework lacks. */
    static Path lStarPackage() throws Exception {
        Path dir = target.resolve("lstar");
        Path apk = target.resolve("lstar.apk");
        // The apk is built once and reused after that.
        if (Files.exists(apk)) return apk;
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(dir.resolve("res/values/attrs.xml"), "<resources>\n"
                + "  <attr name=\"lStar\" format=\"float\"/>\n"
                + "  <public type=\"attr\" name=\"lStar\" id=\"0x01010647\"/>\n</resources>\n");
        // -x makes aapt assign resource ids as a non-application (framework) package, matching the
        // public id declared above.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    static void unzip(Path zip, Path dest, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !keep.test(e.getName())) continue;
                Path out = dest.resolve(e.getName()).normalize();
                // An entry whose normalized path falls outside dest is skipped.
                if (!out.startsWith(dest)) continue;
                Files.createDirectories(out.getParent());
                // Copies the current entry from the stream, overwriting a file left by an earlier
                // extraction.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // All merged output is read before waitFor, so the process cannot stall on a full pipe.
        String out = new String(p.getInputStream().readAllBytes());
        int rc = p.waitFor();
        // On success only lines containing "rror" (such as "Error" or "error") are printed; on
        // failure every line is printed.
        for (String line : out.split("\n"))
            if (rc != 0 || line.contains("rror")) System.out.println(line);
        if (rc != 0) throw new IllegalStateException("aapt failed: " + rc);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts each path before its parent, so every directory is already empty
            // when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(f);
        }
    }
}
