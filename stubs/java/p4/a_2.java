// Stand-in for an unidentified library class that the shrunk build merged into
// app/navigation/NavigationLambda (kinds 17 to 19, which nothing calls): only the members they read.
package p4;

public final class a_2 {
    private final String path;

    public a_2(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String A() {
        return path;
    }

    public String N() {
        return path;
    }
}
