package app.challenge.viewmodel

/**
 * What the colour-sense result asks of the play screen: the same level again, or the next one
 * (level id + 1). ResultEventHandler dispatches on the ordinal (0 retry, 1 next); ResultNavigator
 * names the two OPEN_NEXT_LEVEL (its retry branch) and NAVIGATE_TO_PLAY.
 */
enum class ResultEvent {
    RETRY,
    NEXT;

    companion object {
        val OPEN_NEXT_LEVEL = RETRY
        val NAVIGATE_TO_PLAY = NEXT
    }
}
