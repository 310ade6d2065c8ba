package app.ads2;

/**
 * Holds constants only. The order of ATTRS fixes each attribute's index when styled attributes are
 * read.
 */
public abstract class AdStyles {

    /* Styleable attribute ids. */
    public static final int[] ATTRS = {2130968624, 2130969579};
}
