package camera

import app.challenge.dao.ChallengeDao
import app.challenge.dao.StageDao
import app.challenge.dao.TopicDao
import java.util.concurrent.Callable

/**
 * One insert in its own transaction, by kind: 2 a brain-gym Stage (StageDao), 3 a one-line level
 * unlock (TopicDao), 5 a sense level unlock (ChallengeDao).
 */
class StageInsertBlock(private val kind: Int, private val dao: Any, private val entity: Any) : Callable<Unit> {
    override fun call() {
        val database = when (kind) {
            2 -> (dao as StageDao).database
            3 -> (dao as TopicDao).database
            else -> (dao as ChallengeDao).database
        }
        val adapter = when (kind) {
            2 -> (dao as StageDao).insertAdapter
            3 -> (dao as TopicDao).insertAdapter
            else -> (dao as ChallengeDao).insertAdapter
        }
        database.beginTransaction()
        try {
            adapter.insert(entity)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
