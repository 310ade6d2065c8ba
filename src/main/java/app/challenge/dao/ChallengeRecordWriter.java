/*
 * Writes one ChallengeRecordEntity inside a database transaction, inserting it through the DAO's
 * insert adapter when kind is 0 and updating it through the update adapter otherwise. The insert
 * path returns the new row id as a Long, and the update path returns Unit.
 */
package app.challenge.dao;

import adapter.EntityUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.evnelia.color.challenge.data.local.entity.ChallengeRecordEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ChallengeRecordWriter implements Callable<Object> {
    // 0 inserts the record, any other value updates it.
    public final int kind;
    public final ChallengeRecordEntity entity;
    public final ChallengeRecordDao challengeRecordDao;

    public ChallengeRecordWriter(ChallengeRecordDao challengeRecordDao, ChallengeRecordEntity challengeRecordEntity, int i) {
        this.kind = i;
        this.challengeRecordDao = challengeRecordDao;
        this.entity = challengeRecordEntity;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                this.challengeRecordDao.database.beginTransaction();
                try {
                    // If the insert throws, setTransactionSuccessful is skipped and endTransaction
                    // in the finally block rolls the transaction back.
                    long id = this.challengeRecordDao.insertAdapter.insertAndReturnId(this.entity);
                    this.challengeRecordDao.database.setTransactionSuccessful();
                    return Long.valueOf(id);
                } finally {
                    this.challengeRecordDao.database.endTransaction();
                }
            default:
                this.challengeRecordDao.database.beginTransaction();
                try {
                    EntityUpdateAdapter entityUpdateAdapter = this.challengeRecordDao.updateAdapter;
                    // The acquired statement is handed back in the inner finally even if binding
                    // or execution fails, before the transaction ends.
                    SupportSQLiteStatement stmt = entityUpdateAdapter.acquire();
                    try {
                        entityUpdateAdapter.bind(stmt, this.entity);
                        // The number of changed rows is neither checked nor returned, so updating
                        // a record that no longer exists completes without error.
                        stmt.executeUpdateDelete();
                    } finally {
                        entityUpdateAdapter.release(stmt);
                    }
                    this.challengeRecordDao.database.setTransactionSuccessful();
                } finally {
                    this.challengeRecordDao.database.endTransaction();
                }
                return Unit.INSTANCE;
        }
    }
}
