/*
 * Declares an abstract database that hands out six DAOs; subclasses supply the implementations.
 * Each getter yields the type in its signature, so getChallengeRecordDao returns a StageDao.
 */
package com.evnelia.color.challenge.core.appdb

import app.challenge.dao.ChallengeDao
import app.challenge.dao.ChallengeRecordDao
import app.challenge.dao.ChallengeTopicDao
import app.challenge.dao.ConfigEnableFeatureDao
import app.challenge.dao.StageDao
import app.challenge.dao.TopicDao
import androidx.room.RoomDatabase as BaseDatabase

abstract class AppDatabase : BaseDatabase() {

    abstract fun getFillChallengeWinDao(): ChallengeRecordDao

    abstract fun getChallengeRecordDao(): StageDao

    abstract fun getUnlockFillLevelDao(): ChallengeTopicDao

    abstract fun getUnlockOneLineLevelDao(): TopicDao

    abstract fun getUnlockSenseLevelDao(): ChallengeDao

    abstract fun getConfigEnableFeatureDao(): ConfigEnableFeatureDao
}
