package app.galromex.levelplay;

import sources.FragmentSource;

/**
 * Holds a FragmentSource together with an index; it has no behaviour of its own.
 */
public final class IndexedSource extends ya.b_2 {
    public final int index;
    public final FragmentSource source;

    public IndexedSource(FragmentSource source2, int i) {
        this.index = i;
        this.source = source2;
    }
}
