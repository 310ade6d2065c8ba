package app.filter.ui

import kotlinx.coroutines.CoroutineScope

/** FilterPreviewViewModel's start job: publishes the viral filters through FilterFlowCollector. */
class FilterPreviewStartBlock(private val viewModel: FilterPreviewViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FilterFlowCollector(viewModel).run()
    }
}
