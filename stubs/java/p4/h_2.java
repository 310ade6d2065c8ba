// Stand-in for an unidentified library class that the shrunk build merged into
// app/navigation/NavigationLambda (kinds 21 and 22, which nothing calls): only the members they read.
package p4;

public final class h_2 {
    private final String name;

    public h_2(String name) {
        this.name = name;
    }

    public String I() {
        return name;
    }

    public String C() {
        return name;
    }
}
