package app.screen.browse

class SenseTopicFlowCollector(private val viewModel: TopicListViewModel) { suspend operator fun invoke() = viewModel.run {
    // The loaded result replaces the whole UI state instead of merging into it.
    senseTopicRepository.loadSenseTopics().let { uiStateSource.value = it }
} }
