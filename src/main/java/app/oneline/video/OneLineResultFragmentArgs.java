package app.oneline.video;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the one-line result screens (oneLineResultFragment and
 * oneLineResultV2Fragment), as OneLinePlayFragment sends them: the level, whether it was passed,
 * and the recorded video or the captured drawing.
 */
public final class OneLineResultFragmentArgs implements NavArgs {
    public final int levelId;
    public final boolean isCompleted;
    public final String videoPath;
    public final String photoPath;

    public OneLineResultFragmentArgs(int levelId, boolean isCompleted, String videoPath, String photoPath) {
        this.levelId = levelId;
        this.isCompleted = isCompleted;
        this.videoPath = videoPath;
        this.photoPath = photoPath;
    }

    /**
     * Absent keys give level 0, not passed and empty paths.
     */
    public static final OneLineResultFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(OneLineResultFragmentArgs.class.getClassLoader());
        String videoPath = bundle.getString("videoPath");
        String photoPath = bundle.getString("photoPath");
        return new OneLineResultFragmentArgs(
                bundle.getInt("levelId", 0),
                bundle.getBoolean("isCompleted", false),
                videoPath != null ? videoPath : "",
                photoPath != null ? photoPath : "");
    }

    @Override
    public final String toString() {
        return "OneLineResultFragmentArgs(levelId=" + this.levelId + ", isCompleted=" + this.isCompleted + ", videoPath=" + this.videoPath + ", photoPath=" + this.photoPath + ')';
    }
}
