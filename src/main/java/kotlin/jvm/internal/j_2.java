// j_2 stands for the app's file-name helper: s(path) is the part of a path or URL after its last '/'.
package kotlin.jvm.internal;

public final class j_2 {

    private j_2() {
    }

    /** The file name of path: everything after the last '/', or path itself when it has none. */
    public static String s(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
