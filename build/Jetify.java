/*
 * Walks the folder named by the first argument, collects every path ending in .class, and
 * overwrites each one with a copy whose constant-pool strings have the support-library names in
 * MAP replaced. main builds the whole list and closes the walk before any file is written. rewrite
 * then copies the class-file header, steps through the constant pool entry by entry so it can find
 * where each entry ends, sends only the Utf8 text through map, and appends the rest of the file
 * untouched.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * What Android's Jetifier does for libraries still naming the support library (SmartRefreshLayout
 * 2.0.5): rewrites the support class names in the class files under a folder to AndroidX.
 * Run by build/aapt.sh: java build/Jetify.java FOLDER
 */
public class Jetify {

    /**
     * Pairs are applied in this order with String.replace, so the longer class names must come
     * before their package prefixes: "android/support/v4/view/ViewPager" has to become
     * androidx/viewpager/widget/ViewPager before the "android/support/v4/view/" pair would turn it
     * into androidx/core/view/ViewPager.
     */
    private static final String[][] MAP = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/v4/app/", "androidx/fragment/app/"},
            {"android/support/v4/content/", "androidx/core/content/"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/widget/", "androidx/core/widget/"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws IOException {
        List<Path> classes;
        // try-with-resources closes the directory walk before any file is rewritten.
        try (Stream<Path> files = Files.walk(Paths.get(args[0]))) {
            classes = files.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path file : classes) {
            Files.write(file, rewrite(Files.readAllBytes(file)));
        }
    }

    /**
     * Every pair is applied to the result of the one before and replaces every occurrence, so
     * descriptors such as "Landroid/support/v4/app/Fragment;" are rewritten as well as bare class
     * names.
     */
    private static String map(String s) {
        for (String[] m : MAP) {
            s = s.replace(m[0], m[1]);
        }
        return s;
    }

    /** Only the constant pool's Utf8 entries change; nothing in a class file points at offsets in it. */
    private static byte[] rewrite(byte[] bytes) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(bytes));
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buf);
        // The magic number, minor version and major version, copied unchanged.
        out.write(in.readNBytes(8));
        // The count is one more than the number of slots, and slots are numbered from 1, which is
        // why the loop starts at 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1:
                    // readUTF and writeUTF use the same two-byte length prefix and modified UTF-8
                    // as a class-file Utf8 entry, so a string that grows gets its length rewritten
                    // to match.
                    out.writeUTF(map(in.readUTF()));
                    break;
                case 5:
                case 6:
                    out.write(in.readNBytes(8));
                    // Long and Double entries hold 8 bytes and take two pool slots, so the next
                    // index is skipped.
                    i++;
                    break;
                // Class, String, MethodType, Module and Package entries hold a single two-byte
                // index.
                case 7: case 8: case 16: case 19: case 20:
                    out.write(in.readNBytes(2));
                    break;
                // MethodHandle is a one-byte kind followed by a two-byte index.
                case 15:
                    out.write(in.readNBytes(3));
                    break;
                default:
                    // Integer, Float, the field, method and interface-method refs, NameAndType,
                    // Dynamic and InvokeDynamic each hold four bytes.
                    out.write(in.readNBytes(4));
            }
        }
        // The entry count and order are unchanged, so every pool index used after the pool still
        // points at the same entry.
        out.write(in.readAllBytes());
        return buf.toByteArray();
    }
}
