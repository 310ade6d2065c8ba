/*
 * A one-second CountDownTimer that drives FullscreenNativeActivity, with action picking its
 * behavior. Action 0 shows the remaining seconds in the ad's tvCountDown and hides its imageClose
 * button on every tick, then calls startCountdown when finished. Any other action does nothing per
 * tick and calls setupViews when finished. Each callback returns early once the activity is
 * finishing.
 */
package app.ads3;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import databinding.ActivityFullscreenNativeBinding;

import com.veltelix.ads.NativeAdView;
import com.veltelix.ads.ads.FullscreenNativeActivity;
import com.coloringchallenge.draw.paint.quiz.lorvebex.R;

public final class NativeAdCountdownTimer extends CountDownTimer {
    public final int action;
    public final FullscreenNativeActivity activity;

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        int i = this.action;
        FullscreenNativeActivity fullscreenNativeActivity = this.activity;
        switch (i) {
            case 0:
                // Returning early for a finishing activity keeps the timer from touching views
                // that are being torn down.
                if (fullscreenNativeActivity.isFinishing()) {
                    return;
                }
                fullscreenNativeActivity.startCountdown();
                return;
            default:
                if (fullscreenNativeActivity.isFinishing()) {
                    return;
                }
                fullscreenNativeActivity.setupViews();
                return;
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        switch (this.action) {
            case 0:
                FullscreenNativeActivity fullscreenNativeActivity = this.activity;
                if (fullscreenNativeActivity.isFinishing()) {
                    return;
                }
                // The binding, its native ad view and each child view may be absent; any missing
                // one just skips that update.
                ActivityFullscreenNativeBinding fullscreenBinding = fullscreenNativeActivity.binding;
                if (fullscreenBinding != null) {
                    View adView = (NativeAdView) fullscreenBinding.nativeAd;
                    if (adView != null) {
                        TextView tvCountDown = (TextView) adView.findViewById(R.id.tvCountDown);
                        if (tvCountDown != null) {
                            tvCountDown.setVisibility(View.VISIBLE);
                            // Integer division truncates, so 2999 ms left displays "2" and
                            // anything under 1000 ms displays "0".
                            tvCountDown.setText(String.valueOf(millisUntilFinished / 1000));
                        }
                    }
                }
                ActivityFullscreenNativeBinding fullscreenBinding2 = fullscreenNativeActivity.binding;
                if (fullscreenBinding2 != null) {
                    View adView = (NativeAdView) fullscreenBinding2.nativeAd;
                    if (adView != null) {
                        View closeButton = adView.findViewById(R.id.imageClose);
                        if (closeButton != null) {
                            // INVISIBLE, so the close button keeps its space but cannot be
                            // tapped while the countdown runs.
                            closeButton.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                return;
            default:
                return;
        }
    }

    /**
     * Ticks every 1000 ms over a total of j milliseconds; for example, j = 5000 gives about five
     * ticks before onFinish.
     */
    public NativeAdCountdownTimer(FullscreenNativeActivity fullscreenNativeActivity, long j, int i) {
        super(j, 1000L);
        this.action = i;
        this.activity = fullscreenNativeActivity;
    }
}
