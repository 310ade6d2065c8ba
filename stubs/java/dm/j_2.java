// Stand-in for an unidentified library class that the shrunk build merged into
// app/navigation/NavigationLambda (kind 16, which nothing calls): only the field that kind reads.
package dm;

public final class j_2 {
    public Object c;
}
