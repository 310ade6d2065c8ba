/*
 * Kind 0 returns the item cast to a SenseLevel, paired with levelId; any other kind returns a copy
 * of the language list with selection flags rewritten.
 */
package app.galromex.levelplay

import com.evnelia.color.challenge.domain.model.SenseLevel
import com.evnelia.color.challenge.domain.model.StatefulLanguage

class LanguageSelectCoroutine(private val kind: Int, private val item: Any?, private val levelId: Int) {
    fun run(): Any {
        return when (kind) {
            0 -> Pair(item as SenseLevel, levelId)
            else -> {
                // A non-list item fails this cast.
                val collection = item as List<StatefulLanguage>
                // Marks only the language with the given id as selected.
                collection.map { it -> it.copy(selected = it.language.id == levelId) }
            }
        }
    }
}
