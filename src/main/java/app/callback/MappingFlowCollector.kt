/*
 * Forwards values to a downstream collector after converting them. Mode 0 unwraps a store state,
 * and any other mode maps a list of challenge record entities element by element.
 */
package app.callback

import com.evnelia.color.challenge.data.local.entity.ChallengeRecordEntity
import kotlinx.coroutines.flow.FlowCollector
import mapper.mapChallengeRecord

class MappingFlowCollector(val downstream: FlowCollector<Any?>, val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val v = value
        when (mode) {
            // A Data state emits its value. An Error or Final state rethrows the exception it
            // holds, and Uninitialized throws IllegalStateException. A value matching none of
            // these emits nothing.
            0 -> {
                when (v) {
                    is Error -> throw v.exception
                    is Final -> throw v.exception
                    is Data -> downstream.emit(v.value)

                    Uninitialized -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }

            else -> {
                val list = v as List<ChallengeRecordEntity>
                // The list is presized to the input's length, so an empty input emits an empty
                // list.
                val list2 = ArrayList<Any?>(list.size)
                val iter = list.iterator()

                while (iter.hasNext()) {
                    list2.add(mapChallengeRecord(iter.next()))
                }

                downstream.emit(list2)
            }
        }
    }
}
