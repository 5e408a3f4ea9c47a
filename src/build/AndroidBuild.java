// Build step that stands in for the Android Gradle plugin under Maven: AAR classes, jetifier,
// data-binding layouts, aapt resources and R classes, Robolectric's test config, the sources in the
// build, and the native `config` stand-in. Run by exec-maven-plugin: java -cp <jetifier> AndroidBuild.java
// <basedir> <framework-res.apk> <app package> <excludes, one path a line>
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Unpacks the AARs in target/aar, patches and merges their resources for aapt, generates R classes
 * and Robolectric's test config, copies the sources to compile, and builds the native stub.
 */
public class AndroidBuild {
    /**
     * AAR file names that start with one of these prefixes go through jetify before unpacking. The
     * match is by prefix, so "vlayout-1.2.4" is caught by "vlayout".
     */
    static final List<String> JETIFY = List.of("arouter-api", "vlayout");
    /**
     * Set once at the start of main and read by jetify, so main must assign them before any other
     * method runs.
     */
    static Path base, target;

    /**
     * Needs at least three arguments, or the array reads throw. The steps run in a fixed order:
     * unpack AARs, copy resources, run aapt, write the test config, copy sources, compile the
     * stub. A failing aapt or gcc stops the run there.
     */
    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = base.resolve("target");
        String framework = args[1], appPackage = args[2];
        // Splits on any whitespace, so excludes may be one per line or space-separated, and a path
        // containing a space cannot be excluded. Blank pieces, such as the leading one from a list
        // that starts with a newline, are dropped.
        Set<String> excludes = Arrays.stream(args.length > 3 ? args[3].split("\\s+") : new String[0])
                .map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toSet());
        Path classes = Files.createDirectories(target.resolve("classes"));
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        List<Path> aars;
        // target/aar must already exist, or Files.list throws. Sorting fixes the unpack order, and
        // with it which class wins when two AARs ship the same class file, since unzipClasses
        // overwrites.
        try (Stream<Path> s = Files.list(target.resolve("aar"))) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            // For example "vlayout-1.2.4.aar" gives name "vlayout-1.2.4" and the directory
            // target/aar/vlayout-1.2.4.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = target.resolve("aar").resolve(name);
            // An existing directory counts as already done, so jetify, unzip, patching and class
            // copying are all skipped. Classes deleted from target/classes alone are not restored
            // until that directory is removed too.
            if (!Files.isDirectory(dir)) {
                if (JETIFY.stream().anyMatch(name::startsWith)) aar = jetify(aar);
                unzip(aar, dir);
                patchResources(dir.resolve("res"), name);
                for (Path jar : jarsOf(dir)) unzipClasses(jar, classes);
            }
            // Runs for cached and fresh AARs alike, so every unpacked library with resources is
            // passed to aapt on each run.
            if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
            Path manifest = dir.resolve("AndroidManifest.xml"), rtxt = dir.resolve("R.txt");
            // Only libraries with a non-empty R.txt get a package entry, so aapt writes an R class
            // only for libraries that declare resources.
            if (Files.exists(manifest) && Files.exists(rtxt) && Files.size(rtxt) > 0) {
                // A plain regex over the manifest text; the first package="..." attribute found is
                // taken.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) packages.add(m.group(1));
            }
        }
        // The app's own R is already generated from the -M manifest, so its package must not also
        // appear in --extra-packages.
        packages.remove(appPackage);
        Path res = target.resolve("android/res");
        // Wiped first so that resources deleted from src/main/res do not linger from an earlier
        // run.
        deleteTree(res);
        copyResources(base.resolve("src/main/res"), res);
        Path rDir = target.resolve("generated-sources/r");
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // -m places R.java under package directories inside -J, and --auto-add-overlay lets later
        // -S directories add new resources instead of only overriding. aapt gives the first
        // matching -S directory precedence, so app resources override the library ones added after
        // them.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", framework, "-S", res.toString()));
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        // The packages are joined with colons; for example {a.b, c.d} becomes "a.b:c.d", and aapt
        // writes one R class per package.
        cmd.addAll(List.of("--extra-packages", String.join(":", packages), "-J", rDir.toString(),
                "-F", target.resolve("android/resources.ap_").toString()));
        run(cmd);
        // Robolectric reads this file from the test classpath and takes the resource apk, manifest
        // and package from it. It is written only after aapt has succeeded.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + target.resolve("android/resources.ap_") + "\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_custom_package=" + appPackage + "\n");
        // Cleared before copying so that newly excluded or deleted sources drop out. Stubs are
        // copied after the main sources, so a stub at the same relative path replaces the app
        // file.
        Path src = target.resolve("src");
        deleteTree(src);
        copySources(base.resolve("src/main/java"), src, excludes);
        copySources(base.resolve("stubs/android"), src, Set.of());
        // Compiled only when config.c exists. The include paths point into the running JDK so that
        // jni.h and its Linux companion header are found.
        Path native_ = base.resolve("stubs/native/config.c");
        if (Files.exists(native_)) {
            String javaHome = System.getProperty("java.home");
            Files.createDirectories(target.resolve("native"));
            run(List.of("gcc", "-shared", "-fPIC", "-I" + javaHome + "/include", "-I" + javaHome + "/include/linux",
                    "-o", target.resolve("native/libconfig.so").toString(), native_.toString()));
        }
    }

    /**
     * Writes the converted AAR under target/jetified with the same file name and returns that path
     * for unzip. The IOException is rethrown unchecked.
     */
    static Path jetify(Path aar) {
        Path out = target.resolve("jetified").resolve(aar.getFileName());
        try {
            Files.createDirectories(out.getParent());
            Processor p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                    false, false, true, false, false, null);
            p.transform(Set.of(new FileMapping(aar.toFile(), out.toFile())), true);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out;
    }

    static List<Path> jarsOf(Path dir) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        return jars;
    }

    /** aapt1 reads no aapt2-era syntax: three mechanical fixes to library resources. */
    static void patchResources(Path res, String name) throws IOException {
        // AARs without res/ have nothing to patch.
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                // For example <id name="x"/> becomes <item type="id" name="x"/>, and <attr
                // format="color|reference" name="android:textColor"/> becomes <attr
                // name="android:textColor"/>. The second pattern matches only when format comes
                // before name and "/>" follows with no space.
                String text = Files.readString(f), fixed = text
                        .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<attr format=\"[a-z|]+\" name=\"(android:[A-Za-z]+)\"/>", "<attr name=\"$1\"/>");
                // In layouts of libraries whose names start with "material", "@id/x" becomes
                // "@+id/x", so the id is declared where it is used.
                if (name.startsWith("material") && f.getParent().getFileName().toString().startsWith("layout")) {
                    fixed = fixed.replace("\"@id/", "\"@+id/");
                }
                // Files are rewritten only when something changed.
                if (!fixed.equals(text)) Files.writeString(f, fixed);
            }
        }
    }

    /** Copies res/, turning data-binding layouts into plain ones with the tags the binding classes expect. */
    static void copyResources(Path from, Path to) throws Exception {
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // The relative path is kept, so res/layout-land/a.xml lands at
                // to/layout-land/a.xml.
                Path out = to.resolve(from.relativize(f).toString());
                Files.createDirectories(out.getParent());
                String folder = f.getParent().getFileName().toString();
                // A file is treated as a data-binding layout when its text contains "<layout"
                // anywhere. Everything else, including non-layout XML, is copied byte for byte.
                if (folder.startsWith("layout") && f.toString().endsWith(".xml")
                        && Files.readString(f).contains("<layout")) {
                    stripDataBinding(f, out, folder);
                } else {
                    Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void stripDataBinding(Path in, Path out, String folder) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // With namespaces off, "xmlns:android" and "android:tag" are ordinary attribute names,
        // which the copying and tagging below depend on.
        f.setNamespaceAware(false);
        Document doc = f.newDocumentBuilder().parse(in.toFile());
        Element layout = doc.getDocumentElement();
        Element root = null;
        // Takes the first element child other than <data>; text and comment nodes are skipped.
        for (Node n = layout.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && !((Element) n).getTagName().equals("data")) { root = (Element) n; break; }
        }
        if (root == null) throw new IllegalStateException("no root view in " + in);
        // The namespace declarations live on <layout>, which is dropped below, so the new root
        // needs its own copy. A declaration the root already has is left alone.
        NamedNodeMap attrs = layout.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            Attr a = (Attr) attrs.item(i);
            if (a.getName().startsWith("xmlns:") && !root.hasAttribute(a.getName())) root.setAttribute(a.getName(), a.getValue());
        }
        String name = in.getFileName().toString().replaceAll("\\.xml$", "");
        // For example layout-land/activity_main.xml gives the tag "layout-land/activity_main_0".
        // Index 0 belongs to the root, which is why numbering starts at 1.
        root.setAttribute("android:tag", folder + "/" + name + "_0");
        // Must run before number, which reads the "bound" flag that this step sets.
        clearExpressions(root);
        // A one-element array, so that the recursive calls share and advance a single counter.
        int[] next = {1};
        number(root, next);
        // A document holds only one document element, so <layout> is removed before the root view
        // is appended in its place.
        doc.removeChild(layout);
        doc.appendChild(root);
        var t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        t.transform(new DOMSource(doc), new StreamResult(out.toFile()));
    }

    /** Document order: each view with an expression, each include and each include's parent takes the next index. */
    static void number(Element parent, int[] next) {
        // Example: root children are [TextView with @{..}, include, LinearLayout containing an
        // include]. The TextView gets binding_1, the include uses 2, the LinearLayout gets
        // binding_3, and its include uses 4.
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element)) continue;
            Element e = (Element) n;
            // Only direct include children count, via hasIncludeChild.
            boolean bound = e.getUserData("bound") != null || hasIncludeChild(e);
            if (e.getTagName().equals("include")) next[0]++;
            else if (bound) e.setAttribute("android:tag", "binding_" + next[0]++);
            // Recurses after numbering the element itself, which is what gives parents lower
            // indices than their children.
            number(e, next);
        }
    }

    static boolean hasIncludeChild(Element e) {
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && ((Element) n).getTagName().equals("include")) return true;
        }
        return false;
    }

    /**
     * Matches the whole trimmed value, for example "@{vm.name}" or "@={vm.text}"; DOTALL lets an
     * expression span lines.
     */
    static final Pattern EXPRESSION = Pattern.compile("@=?\\{.*\\}", Pattern.DOTALL);
    /**
     * For "@{vm.name, default=Hello}" group 1 is "Hello". [^}]* stops at any brace, so default
     * must be the last clause before the closing brace.
     */
    static final Pattern DEFAULT = Pattern.compile(",\\s*default\\s*=\\s*([^}]*)}$");

    static void clearExpressions(Element e) {
        NamedNodeMap attrs = e.getAttributes();
        // Walks backwards because removeAttribute shrinks the map; going forwards would skip the
        // attribute after each removed one.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            if (!EXPRESSION.matcher(a.getValue().trim()).matches()) continue;
            // Kept as DOM user data rather than an attribute, so the flag never reaches the
            // written XML.
            e.setUserData("bound", true, null);
            Matcher d = DEFAULT.matcher(a.getValue().trim());
            // The default value stays as a literal attribute; without a default, the attribute is
            // dropped.
            if (d.find()) a.setValue(d.group(1).trim()); else e.removeAttribute(a.getName());
        }
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) clearExpressions((Element) n);
        }
    }

    static void copySources(Path from, Path to, Set<String> excludes) throws IOException {
        // A missing source root, such as absent stubs/android, copies nothing.
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = from.relativize(f).toString();
                // Maven turns $$ in the pom's list into $
                if (excludes.contains(rel.replace("$$", "$")) || !(rel.endsWith(".kt") || rel.endsWith(".java"))) continue;
                // Only .kt and .java files reach here; every other file type is skipped.
                Path out = to.resolve(rel);
                Files.createDirectories(out.getParent());
                Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Entries whose normalized path leaves dir, such as "../x", are skipped.
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void unzipClasses(Path jar, Path classes) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // && binds tighter than ||, so directories are skipped, and META-INF entries are
                // skipped unless they end in .kotlin_module, which keeps Kotlin module metadata
                // next to the classes.
                if (e.isDirectory() || e.getName().startsWith("META-INF/") && !e.getName().endsWith(".kotlin_module")) continue;
                // Same containment check as in unzip, applied to the classes directory.
                Path out = classes.resolve(e.getName()).normalize();
                if (!out.startsWith(classes)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order puts children before their parents, so each directory is already
            // empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    static void run(List<String> cmd) throws IOException, InterruptedException {
        // inheritIO sends the tool's output to the build log. The failure message names only the
        // first two words, for example "failed: aapt package".
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 2)));
    }
}
