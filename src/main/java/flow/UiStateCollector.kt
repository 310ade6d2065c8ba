package flow

import com.evnelia.color.challenge.domain.model.FillChallenge
import kotlinx.coroutines.flow.StateFlow

/** The topic challenges state as the screen reads it: read-only, the challenges with their wins. */
class UiStateCollector(state: StateFlow<List<FillChallenge>>) : StateFlow<List<FillChallenge>> by state
