/*
 * Holds the record detail screen's views: back, delete and share buttons, the play/pause control,
 * the photo and a media3 PlayerView. It has no bind of its own, so the fragment passes in the
 * views it found. The root is a FrameLayout rather than a ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import com.evnelia.color.challenge.presentation.custom_view.PlayPauseButton;

/**
 * Binding of fragment_challenge_record_detail.xml, built by the fragment from the views it looks up.
 */
public final class FragmentChallengeRecordDetailBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView btnBack;
    public final ImageView btnDelete;
    public final PlayPauseButton btnPlayPause;
    public final ImageView btnShare;
    public final LinearLayout btnShareV2;
    public final ConstraintLayout content;
    public final ImageView photoResult;
    public final PlayerView videoResult;

    /**
     * btnBack, btnDelete and btnShare are all ImageView, so mixing up their order still compiles.
     * btnShareV2 is a LinearLayout and cannot be passed where btnShare goes.
     */
    public FragmentChallengeRecordDetailBinding(FrameLayout root, ImageView btnBack, ImageView btnDelete, PlayPauseButton btnPlayPause, ImageView btnShare, LinearLayout btnShareV2, ConstraintLayout content, ImageView photoResult, PlayerView videoResult) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnDelete = btnDelete;
        this.btnPlayPause = btnPlayPause;
        this.btnShare = btnShare;
        this.btnShareV2 = btnShareV2;
        this.content = content;
        this.photoResult = photoResult;
        this.videoResult = videoResult;
    }

    @Override
    public final FrameLayout getRoot() {
        return root;
    }

}
