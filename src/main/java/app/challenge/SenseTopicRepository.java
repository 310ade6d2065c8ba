/*
 * Reads sense-challenge topics from the configuration value under "sense_topics_v2" and records
 * level unlocks in the database. loadSenseTopics parses the JSON with Moshi and converts it in
 * three nested passes, topic to level to challenge, resolving type names through SenseLevelType.
 * findSenseTopic parses again on every call and returns the topic with a matching id.
 * unlockSenseLevel writes an unlock row inside a transaction on the challenge DAO's Room database
 * and passes any suspension back to its caller.
 */
package app.challenge;

import app.challenge.dao.ChallengeDao;

import androidx.room.CoroutinesRoom;

import camera.StageInsertBlock;

import com.evnelia.color.challenge.data.local.entity.UnlockSenseLevelEntity;
import com.evnelia.color.challenge.data.remote.dto.SenseChallengeDto;
import com.evnelia.color.challenge.data.remote.dto.SenseLevelDto;
import com.evnelia.color.challenge.data.remote.dto.SenseTopicDto;
import com.evnelia.color.challenge.domain.model.SenseChallenge;
import com.evnelia.color.challenge.domain.model.SenseLevel;
import com.evnelia.color.challenge.domain.model.SenseLevelType;
import com.evnelia.color.challenge.domain.model.SenseTopic;

import config.ConfigReader;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;

import kotlin.jvm.internal.Intrinsics;

public final class SenseTopicRepository {
    public final ChallengeDao challengeDao;

    public SenseTopicRepository(ChallengeDao challengeDao) {
        this.challengeDao = challengeDao;
    }

    /**
     * Rejects a null id first, then scans a freshly parsed list and returns the first topic whose
     * id is equal to str by value. For ids "a" and "b", str "b" returns the second topic; str "c"
     * ends the loop and throws NoSuchElementException.
     */
    public static SenseTopic findSenseTopic(String str) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(str, "topicId");
        ArrayList arrayListLoadSenseTopics = loadSenseTopics();
        Iterator iterator = arrayListLoadSenseTopics.iterator();
        while (iterator.hasNext()) {
            SenseTopic senseTopic = (SenseTopic) iterator.next();
            if (Intrinsics.areEqual(senseTopic.getId(), str)) {
                return senseTopic;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    public static ArrayList loadSenseTopics() throws java.io.IOException {
        Iterable iterable;
        // An empty or whitespace-only value skips Moshi and yields an empty list.
        String str = new ConfigReader(18).getString("sense_topics_v2");
        if (!kotlin.text.StringsKt.isBlank(str)) {
            Moshi.Builder builder = new Moshi.Builder();
            builder.add(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory());
            iterable = (List) builder.build().adapter(Types.newParameterizedType(List.class, SenseTopicDto.class)).fromJson(str);
            // A JSON null parses to null and becomes an empty list too.
            if (iterable == null) {
                iterable = kotlin.collections.CollectionsKt.emptyList();
            }
        } else {
            iterable = kotlin.collections.CollectionsKt.emptyList();
        }
        Iterable<SenseTopicDto> iterable2 = (List) iterable;
        // The capacity is the list's size; 10 is used only when the iterable is not a Collection.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable2, 10));
        for (SenseTopicDto senseTopicDto : iterable2) {
            Intrinsics.checkNotNullParameter(senseTopicDto, "<this>");
            String id = senseTopicDto.getId();
            String name = senseTopicDto.getName();
            String thumbnail = senseTopicDto.getThumbnail();
            Iterable<SenseLevelDto> levels = senseTopicDto.getLevels();
            ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(levels, 10));
            for (SenseLevelDto senseLevelDto : levels) {
                Intrinsics.checkNotNullParameter(senseLevelDto, "<this>");
                int id2 = senseLevelDto.getId();
                String topicId = senseLevelDto.getTopicId();
                String name2 = senseLevelDto.getName();
                String thumbnail2 = senseLevelDto.getThumbnail();
                String color = senseLevelDto.getColor();
                // The level's type name and each challenge's type name are resolved separately
                // from their own fields, so a challenge can carry a different type from its level.
                SenseLevelType byName = SenseLevelType.Companion.getByName(senseLevelDto.getType());
                Iterable<SenseChallengeDto> challenges = senseLevelDto.getChallenges();
                ArrayList arrayList3 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(challenges, 10));
                for (SenseChallengeDto senseChallengeDto : challenges) {
                    Intrinsics.checkNotNullParameter(senseChallengeDto, "<this>");
                    // Colors and answer are passed through unchanged from the DTO.
                    arrayList3.add(new SenseChallenge(senseChallengeDto.getId(), senseChallengeDto.getLevel(), senseChallengeDto.getTopicId(), SenseLevelType.Companion.getByName(senseChallengeDto.getType()), senseChallengeDto.getColors(), senseChallengeDto.getAnswer()));
                }
                // Every level is built with false as its last argument; no database state is read
                // while loading.
                arrayList2.add(new SenseLevel(id2, topicId, name2, thumbnail2, color, byName, arrayList3, false));
            }
            // Levels keep their JSON order inside each topic, and topics keep theirs in the
            // result.
            arrayList.add(new SenseTopic(id, name, thumbnail, arrayList2));
        }
        return arrayList;
    }

    public final Object unlockSenseLevel(int i, String str, kotlin.coroutines.Continuation continuation) {
        UnlockSenseLevelEntity unlockSenseLevelEntity = new UnlockSenseLevelEntity(0, str, i);
        ChallengeDao challengeDao = this.challengeDao;
        // Calling getClass() throws if challengeDao is null, before database is read.
        challengeDao.getClass();
        // The insert block runs through Room's suspending execute with the transaction flag true.
        Object objE = CoroutinesRoom.execute(challengeDao.database, true, new StageInsertBlock(5, challengeDao, unlockSenseLevelEntity), continuation);
        // A COROUTINE_SUSPENDED result is returned as is so the caller suspends; any other result
        // is discarded in favour of Unit.
        return objE == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objE : Unit.INSTANCE;
    }
}
