/*
 * Applies one FillChallengeWinEntity to the database inside a transaction, inserting it when kind
 * is 0 and updating it otherwise. call runs write and returns Unit in both cases, so no row id or
 * change count reaches the caller.
 */
package app.challenge.dao;

import adapter.EntityUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.evnelia.color.challenge.data.local.entity.FillChallengeWinEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class FillChallengeWinWriter implements Callable<Object> {
    public final FillChallengeWinDao dao;
    public final FillChallengeWinEntity entity;
    // 0 inserts the entity, any other value updates it.
    public final int kind;

    public FillChallengeWinWriter(FillChallengeWinDao challengeDao, FillChallengeWinEntity item, int i) {
        this.kind = i;
        this.dao = challengeDao;
        this.entity = item;
    }

    public final Unit write() {
        switch (this.kind) {
            case 0:
                this.dao.database.beginTransaction();
                try {
                    // A failure here skips setTransactionSuccessful, so endTransaction rolls the
                    // insert back.
                    this.dao.insertAdapter.insert(this.entity);
                    this.dao.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    this.dao.database.endTransaction();
                }
            default:
                this.dao.database.beginTransaction();
                try {
                    EntityUpdateAdapter entityUpdateAdapter = this.dao.updateAdapter;
                    // The update statement is returned to the adapter in the inner finally, before
                    // the transaction is ended.
                    SupportSQLiteStatement stmt = entityUpdateAdapter.acquire();
                    try {
                        entityUpdateAdapter.bind(stmt, this.entity);
                        // The affected-row count is discarded, so an entity with no matching row
                        // leaves the table unchanged without raising an error.
                        stmt.executeUpdateDelete();
                    } finally {
                        entityUpdateAdapter.release(stmt);
                    }
                    this.dao.database.setTransactionSuccessful();
                } finally {
                    this.dao.database.endTransaction();
                }
                return Unit.INSTANCE;
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Both branches do the same thing; the choice between insert and update is made inside
        // write.
        switch (this.kind) {
            case 0:
                write();
                return Unit.INSTANCE;
            default:
                write();
                return Unit.INSTANCE;
        }
    }
}
