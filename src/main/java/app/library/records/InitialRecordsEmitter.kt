/*
 * Passes a copy of the given filter list to the owner's levelDelegate by suspending on emit.
 */
package app.library.records

import com.evnelia.color.challenge.domain.model.viral.ViralFilter

class InitialRecordsEmitter(
    private val owner: TipsViewModel,
    private val list: List<ViralFilter>
) {

    suspend fun emit() {

        owner.levelDelegate.emit(list.toList())

    }

}
