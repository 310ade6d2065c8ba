package preview;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the one-line preview (oneLinePreviewFragment): the level to show.
 */
public final class OneLinePreviewFragmentArgs implements NavArgs {
    public final int levelId;

    public OneLinePreviewFragmentArgs(int levelId) {
        this.levelId = levelId;
    }

    /**
     * An absent key gives level 0, as the play screen's args do.
     */
    public static final OneLinePreviewFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(OneLinePreviewFragmentArgs.class.getClassLoader());
        return new OneLinePreviewFragmentArgs(bundle.containsKey("levelId") ? bundle.getInt("levelId") : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof OneLinePreviewFragmentArgs && this.levelId == ((OneLinePreviewFragmentArgs) obj).levelId);
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.levelId);
    }

    @Override
    public final String toString() {
        return "OneLinePreviewFragmentArgs(levelId=" + this.levelId + ')';
    }
}
