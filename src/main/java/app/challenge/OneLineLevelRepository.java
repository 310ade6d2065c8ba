/*
 * Loads one-line stroke levels from the configuration value under "one_line_stroke" and records
 * level unlocks in the database. loadOneLineLevels parses the JSON into OneLineLevelDto records
 * and converts each one, together with its quest's points and lines, into domain objects.
 * findOneLineLevel reparses the whole list on every call and picks a level by number.
 * unlockOneLineLevel is a suspending write that inserts an unlock row through the Room database
 * held by the topic DAO.
 */
package app.challenge;

import app.challenge.dao.TopicDao;

import androidx.room.CoroutinesRoom;

import camera.StageInsertBlock;

import com.evnelia.color.challenge.data.local.entity.UnlockOneLineLevelEntity;
import com.evnelia.color.challenge.data.remote.dto.LineTrueDto;
import com.evnelia.color.challenge.data.remote.dto.OneLineLevelDto;
import com.evnelia.color.challenge.data.remote.dto.OneLineQuestDto;
import com.evnelia.color.challenge.data.remote.dto.PositionPointDto;
import com.evnelia.color.challenge.domain.model.LineTrue;
import com.evnelia.color.challenge.domain.model.OneLineLevel;
import com.evnelia.color.challenge.domain.model.OneLineQuest;
import com.evnelia.color.challenge.domain.model.PositionPoint;

import config.ConfigReader;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;

import kotlin.jvm.internal.Intrinsics;

public final class OneLineLevelRepository {
    public final TopicDao topicDao;

    public OneLineLevelRepository(TopicDao topicDao) {
        this.topicDao = topicDao;
    }

    /**
     * Parses the config string and returns a new list each time. Every level is built with false
     * as its final argument, and nothing here reads the database.
     */
    public static ArrayList loadOneLineLevels() throws java.io.IOException {
        Iterable iterable;
        String str = new ConfigReader(18).getString("one_line_stroke");
        // A blank or whitespace-only value skips parsing and produces an empty list.
        if (!kotlin.text.StringsKt.isBlank(str)) {
            Moshi.Builder builder = new Moshi.Builder();
            builder.add(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory());
            iterable = (List) builder.build().adapter(Types.newParameterizedType(List.class, OneLineLevelDto.class)).fromJson(str);
            // A JSON null parses to null and is treated the same as an empty list.
            if (iterable == null) {
                iterable = kotlin.collections.CollectionsKt.emptyList();
            }
        } else {
            iterable = kotlin.collections.CollectionsKt.emptyList();
        }
        Iterable<OneLineLevelDto> iterable2 = (List) iterable;
        // The capacity comes from the list's own size; 10 is used only for an iterable that is not
        // a Collection.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable2, 10));
        for (OneLineLevelDto oneLineLevelDto : iterable2) {
            Intrinsics.checkNotNullParameter(oneLineLevelDto, "<this>");
            int id = oneLineLevelDto.getId();
            int level = oneLineLevelDto.getLevel();
            String thumbnail = oneLineLevelDto.getThumbnail();
            OneLineQuestDto quest = oneLineLevelDto.getQuest();
            // A null quest makes this check throw before any point or line is read.
            Intrinsics.checkNotNullParameter(quest, "<this>");
            Iterable<PositionPointDto> points = quest.getPoints();
            ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(points, 10));
            // Points and lines keep the order they have in the JSON, because each list is filled
            // by iterating its source in order.
            for (PositionPointDto positionPointDto : points) {
                Intrinsics.checkNotNullParameter(positionPointDto, "<this>");
                arrayList2.add(new PositionPoint(positionPointDto.getX(), positionPointDto.getY()));
            }
            Iterable<LineTrueDto> lines = quest.getLines();
            ArrayList arrayList3 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(lines, 10));
            for (LineTrueDto lineTrueDto : lines) {
                Intrinsics.checkNotNullParameter(lineTrueDto, "<this>");
                arrayList3.add(new LineTrue(lineTrueDto.getFirstPoint(), lineTrueDto.getSecondPoint()));
            }
            OneLineQuest oneLineQuest = new OneLineQuest(arrayList2, arrayList3);
            arrayList.add(new OneLineLevel(id, level, thumbnail, oneLineQuest, false));
        }
        return arrayList;
    }

    /**
     * Linear scan over a freshly parsed list that returns the first level whose level number, not
     * id, equals i. With levels numbered 1, 2, 3 and i = 2, the second entry is returned; with i =
     * 4 the loop ends and NoSuchElementException is thrown. Each call repeats the full config
     * parse.
     */
    public static OneLineLevel findOneLineLevel(int i) throws java.io.IOException {
        ArrayList arrayLoadOneLineLevels = loadOneLineLevels();
        Iterator iterator = arrayLoadOneLineLevels.iterator();
        while (iterator.hasNext()) {
            OneLineLevel oneLineLevel = (OneLineLevel) iterator.next();
            if (oneLineLevel.getLevel() == i) {
                return oneLineLevel;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    public final Object unlockOneLineLevel(int i, kotlin.coroutines.Continuation continuation) {
        UnlockOneLineLevelEntity unlockOneLineLevelEntity = new UnlockOneLineLevelEntity(0, i);
        TopicDao topicDao = this.topicDao;
        // Calling getClass() throws if topicDao is null, before its database field is read.
        topicDao.getClass();
        // Room's suspending execute runs the insert block with the transaction flag set to true.
        Object objE = CoroutinesRoom.execute(topicDao.database, true, new StageInsertBlock(3, topicDao, unlockOneLineLevelEntity), continuation);
        // If execute suspended, the COROUTINE_SUSPENDED marker is passed up so the caller suspends
        // too; otherwise the insert result is dropped and Unit is returned.
        return objE == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objE : Unit.INSTANCE;
    }
}
