package app.screen.browse;

import com.evnelia.color.challenge.domain.model.SenseTopic;

import qm.b_2;

/** The sense topic row's click callback (a topic -> Unit function). */
public interface TopicClickHandler extends b_2<SenseTopic> {
}
