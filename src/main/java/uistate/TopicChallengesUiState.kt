package uistate

import com.evnelia.color.challenge.domain.model.FillChallenge

/** The states of the topic challenges list before its challenges are loaded. */
object TopicChallengesUiState {
    /** Nothing loaded yet: the list shows no challenge. */
    @JvmField
    val LOADING: List<FillChallenge> = emptyList()
}
