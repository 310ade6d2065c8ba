package color.sense.ui;

import com.evnelia.color.challenge.domain.model.SenseLevel;

import callback.ClickCallback;

/** The sense level row's click callback (a level -> Unit function). */
public interface LevelClickHandler extends ClickCallback<SenseLevel> {
}
