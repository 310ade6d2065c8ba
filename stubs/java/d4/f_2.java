// Stand-in for an unidentified library class that the shrunk build merged into
// app/navigation/NavigationLambda (kind 15, which nothing calls): only the member that kind names.
package d4;

public final class f_2 {
}
