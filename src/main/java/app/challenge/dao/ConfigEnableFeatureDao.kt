package app.challenge.dao

/** The fill-win DAO's type as AppDatabase and FillChallengeRepository name it; FillChallengeWinDao is its one implementation. */
interface ConfigEnableFeatureDao
