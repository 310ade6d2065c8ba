package app.screen.browse;

import com.evnelia.color.challenge.domain.model.SenseTopic;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The sense topic row's click callback (a topic -> Unit function). */
public interface TopicClickHandler extends Function1<SenseTopic, Unit> {
}
