// a_2.z = the shrunk build's outlined failed cast: the value is of no class the caller can use here.
package android.support.v4.media.session;

public final class a_2 {

    public static void z(Object value) {
        throw new ClassCastException(String.valueOf(value));
    }
}
