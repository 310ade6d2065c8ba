/*
 * Handles a filter tap. With the required permissions granted it navigates to that filter's record
 * screen; otherwise it launches the permission request through the fragment's result launcher.
 */
package app.library.records

import com.evnelia.color.challenge.domain.model.viral.ViralFilter
import com.evnelia.color.challenge.presentation.library.challenge_record_list.ChallengeRecordListFragment

class ViralFilterClickHandler(private val fragment: ChallengeRecordListFragment) {

    suspend operator fun invoke(filter: ViralFilter) {

        if (fragment.sharedDependency.hasRequiredPermissions()) {
            fragment.navigateToFilterRecord(filter)
        } else {
            fragment.resultLauncher.launch(fragment.sharedDependency.getRequiredPermissions())
        }
    }

}
