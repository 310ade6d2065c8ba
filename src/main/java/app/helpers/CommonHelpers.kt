/*
 * Collects unrelated helpers in one class: a preference summary, video preload registration, a
 * Preferences reader and writer backed by PreferencesProto, navigation route and URI helpers,
 * view-model lookup, input-method text deletion, and builders of signature strings. Several
 * methods read or fill static registries such as VideoFileManager.caches, ViewHelper.cacheCleaner
 * and NavigatorRegistry.annotationNames, so their effects are shared by every caller.
 * readPreferences and writePreferences convert between proto value cases and Kotlin types, and
 * both handle the same seven types. Of the companion functions, only getNavigatorName keeps state
 * of its own, a per-class cache filled on first use.
 */
package app.helpers

import android.content.Context
import android.content.res.Resources
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.view.inputmethod.InputConnection
import androidx.datastore.preferences.protobuf.e0_2
import androidx.datastore.preferences.protobuf.j0_2
import androidx.lifecycle.i1_2
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import app.callback.PreferencesException
import app.callback.ProtoWriter
import app.callback.SummaryProvider
import app.dispatch.CompositionSpan
import app.dispatch.Dispatcher
import app.lambda.PreferenceValue
import app.lambda.PreferencesProto
import app.lambda.StringSet
import app.prefs.PreferenceKey
import app.prefs.Preferences
import app.ui.callbacks.NavigationCallbacks
import app.ui.callbacks.NavigatorName
import app.ui.callbacks.NavigatorRegistry
import app.ui.callbacks.NavigatorViewModel
import collections.AnalyticsParamsBuilder
import collections.CollectionUtils
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import extras.Extras
import lists.ListPair
import reset.Resettable
import startup.Initializable
import stop.Stoppable
import text.StringSearch
import videocache.VideoFileCache
import videocache.VideoFileManager
import videoinfo.VideoInfoModel
import videopreload.Releasable
import videopreload.VideoPreloadListener
import videostore.VideoCache
import viewhelpers.ViewHelper
import viewmodels.ViewModelLookup
import java.io.FileInputStream
import java.io.IOException
import java.util.AbstractList
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashSet
import java.util.logging.Logger

/**
 * The initialize, reset and stop overrides have empty bodies, so calls through those interfaces
 * change nothing here; provideSummary is the only override with behaviour.
 */
class CommonHelpers : Initializable, Resettable, Releasable, SummaryProvider, Stoppable {
    override fun initialize() {}
    override fun reset() {}
    override fun provideSummary(preference: Preference): CharSequence? {
        // Any Preference that is not an EditTextPreference fails this cast with
        // ClassCastException. A null or empty text shows the not_set string, and any other text is
        // shown as it is.
        val editTextPreference = preference as EditTextPreference
        return if (TextUtils.isEmpty(editTextPreference.text)) editTextPreference.context.getString(R.string.not_set) else editTextPreference.text
    }
    override fun stop() {}

    /**
     * Registers a listener on the one VideoFileCache kept for the info's cache key, creating and
     * storing that cache if none exists yet. It then runs the shared cache cleaner.
     */
    fun preloadVideo(context: Context, info: VideoInfoModel?, videoPreloadListener: VideoPreloadListener) {
        // The lock on the VideoFileManager class makes the lookup and insertion into the shared
        // caches map atomic, so two callers with the same key cannot create two caches.
        synchronized(VideoFileManager::class.java) {
            // A null info creates no cache and adds no listener, but execution still goes on to
            // the cache cleaner after the lock.
            if (info == null) {
                if (kotlin.jvm.internal.k_2.f) kotlin.jvm.internal.k_2.m(
                    "Logger",
                    " url\u3001dir and hash is must property   in VideoInfoModel"
                )
            } else {
                val videoCaches = VideoFileManager.caches
                var videoFileCache = videoCaches[info.cacheKey()]
                // Only the first request for a key builds a VideoFileCache. Later requests reuse
                // it, so several listeners can gather on one cache.
                if (videoFileCache == null) {
                    videoFileCache = VideoFileCache(
                        context,
                        info
                    )
                    videoCaches[info.cacheKey()] = videoFileCache
                    kotlin.jvm.internal.k_2.l("VideoFileManager", "preloadVideo:  cache size = ", info.cacheSize(), info.cacheKey())
                }

                videoFileCache.addListener(videoPreloadListener)
                kotlin.jvm.internal.k_2.l("VideoFileManager", "preloadVideo:  cache size = ", info.cacheSize(), info.cacheKey())
            }
        }
        if (kotlin.jvm.internal.k_2.f) kotlin.jvm.internal.k_2.m("Logger", "Exec clear video cache-- Pre")
        // The clear runs outside the lock and on every call, including a call with a null info. It
        // is skipped only when no cleaner has been set.
        val cacheCleaner = ViewHelper.cacheCleaner
        if (cacheCleaner != null) {
            (cacheCleaner as VideoCache).clear()
        }
    }

    /**
     * Parses a PreferencesProto from the stream and rebuilds a Preferences object entry by entry,
     * choosing the put overload from each value's case.
     */
    fun readPreferences(stream: FileInputStream): Preferences {
        val preferencesProto = try {
            PreferencesProto.parseFrom(stream)
        } catch (ex: j0_2) {
            throw PreferencesException(ex)
        }

        val prefs = Preferences(false)
        prefs.checkNotFrozen()

        val preferencesMap = preferencesProto.getPreferencesMap()
        for ((key, value) in preferencesMap) {
            // An entry whose value case is VALUE_NOT_SET or null aborts the whole read. No partial
            // Preferences is returned.
            when (value.getValueCase()) {
                PreferenceValue.ValueCase.BOOLEAN -> prefs.put(PreferenceKey(key), value.getBoolean())
                PreferenceValue.ValueCase.FLOAT -> prefs.put(PreferenceKey(key), value.getFloat())
                PreferenceValue.ValueCase.DOUBLE -> prefs.put(PreferenceKey(key), value.getDouble())
                PreferenceValue.ValueCase.INTEGER -> prefs.put(PreferenceKey(key), value.getInteger())
                PreferenceValue.ValueCase.LONG -> prefs.put(PreferenceKey(key), value.getLong())
                PreferenceValue.ValueCase.STRING -> prefs.put(PreferenceKey(key), value.getString())
                PreferenceValue.ValueCase.STRING_SET -> prefs.put(
                    PreferenceKey(key),
                    AnalyticsParamsBuilder.toSet(value.getStringSet().getStringsList())
                )
                PreferenceValue.ValueCase.VALUE_NOT_SET -> throw PreferencesException("Value not set.")
                null -> throw PreferencesException("Value case is null.")
            }
        }

        // The result is a second Preferences built with the flag true over a mutable copy of the
        // filled map. The working instance built with false is discarded.
        val frozenMap = Collections.unmodifiableMap(prefs.preferencesMap)
        return Preferences(CollectionUtils.toMutableMap(frozenMap), true)
    }

    @Throws(IOException::class)
    fun writePreferences(t: Any, output: ProtoWriter) {
        // t must be a Preferences, or this cast throws ClassCastException before anything is
        // written.
        val preferences = Collections.unmodifiableMap((t as Preferences).preferencesMap)
        val preferencesProto = PreferencesProto.newBuilder()
        for ((key, value) in preferences) {
            val name = key.name
            // The order of the is checks picks the setter. A Set is written as a StringSet, and
            // its elements are cast to String while they are added.
            val preferenceValue = when (value) {
                is Boolean -> {
                    val preferenceValueBuilder = PreferenceValue.newBuilder()
                    preferenceValueBuilder.d()
                    PreferenceValue.setBoolean(preferenceValueBuilder.d as PreferenceValue, value)
                    preferenceValueBuilder.a() as PreferenceValue
                }
                is Float -> {
                    val preferenceValueBuilder = PreferenceValue.newBuilder()
                    preferenceValueBuilder.d()
                    PreferenceValue.setFloat(preferenceValueBuilder.d as PreferenceValue, value)
                    preferenceValueBuilder.a() as PreferenceValue
                }
                is Double -> {
                    val preferenceValueBuilder = PreferenceValue.newBuilder()
                    preferenceValueBuilder.d()
                    PreferenceValue.setDouble(preferenceValueBuilder.d as PreferenceValue, value)
                    preferenceValueBuilder.a() as PreferenceValue
                }
                is Int -> {
                    val preferenceValueBuilder = PreferenceValue.newBuilder()
                    preferenceValueBuilder.d()
                    PreferenceValue.setInteger(preferenceValueBuilder.d as PreferenceValue, value)
                    preferenceValueBuilder.a() as PreferenceValue
                }
                is Long -> {
                    val preferenceValueBuilder = PreferenceValue.newBuilder()
                    preferenceValueBuilder.d()
                    PreferenceValue.setLong(preferenceValueBuilder.d as PreferenceValue, value)
                    preferenceValueBuilder.a() as PreferenceValue
                }
                is String -> {
                    val preferenceValueBuilder = PreferenceValue.newBuilder()
                    preferenceValueBuilder.d()
                    PreferenceValue.setString(preferenceValueBuilder.d as PreferenceValue, value)
                    preferenceValueBuilder.a() as PreferenceValue
                }
                is Set<*> -> {
                    val preferenceValueBuilder = PreferenceValue.newBuilder()
                    val stringSetBuilder = StringSet.newBuilder()
                    stringSetBuilder.d()
                    StringSet.addAllStrings(stringSetBuilder.d as StringSet, value as Iterable<String>)
                    preferenceValueBuilder.d()
                    PreferenceValue.setStringSet(preferenceValueBuilder.d as PreferenceValue, stringSetBuilder)
                    preferenceValueBuilder.a() as PreferenceValue
                }
                else -> throw IllegalStateException(
                    "PreferencesSerializer does not support type: " +
                            value!!.javaClass.name
                )
            }
            preferencesProto.d()
            // Entries go into the proto map under the key's name, so the written message is keyed
            // by name, not by PreferenceKey.
            PreferencesProto.mutablePreferencesMap(preferencesProto.d as PreferencesProto).put(name, preferenceValue)
        }
        val message: e0_2 = preferencesProto.a() as PreferencesProto
        val serializedSize = message.a()
        val logger: Logger = androidx.datastore.preferences.protobuf.r_2.d
        // The encoder buffer is capped at 4096 bytes
        val bufferSize = if (serializedSize > 4096) 4096 else serializedSize
        val encoder = androidx.datastore.preferences.protobuf.q_2(output, bufferSize)
        message.c(encoder)
        if (encoder.h > 0) {
            encoder.e0()
        }
    }

    companion object {

        @Volatile
        @JvmField
        var defaultInstance: CommonHelpers? = null
        @JvmField
        var cachedDelegate: NavigationCallbacks? = null

        /**
         * Each of these fields holds a separate CommonHelpers instance.
         */
        @JvmField
        val summaryProvider = CommonHelpers()
        @JvmField
        val noOpInstance = CommonHelpers()
        @JvmField
        val pairInstance = CommonHelpers()
        @JvmField
        val routeMatcherInstance = CommonHelpers()
        @JvmField
        val resourceNameInstance = CommonHelpers()

        @JvmField
        var sharedInstance: CommonHelpers? = null

        @JvmStatic
        fun buildInitSignatures(vararg classSignatures: String): Array<String> {
            val result = ArrayList<String>(classSignatures.size)
            for (signature in classSignatures) {
                result += "<init>($signature)V"
            }
            return result.toTypedArray()
        }

        @JvmStatic
        fun createListPair(list: ArrayList<*>, otherList: AbstractList<*>): ListPair {
            return ListPair(list, otherList)
        }

        @JvmStatic
        fun getNavigationUri(route: String?): String {
            return if (route != null) {
                "android-app://androidx.navigation/$route"
            } else {
                ""
            }
        }

        @JvmStatic
        fun routeMatches(current: String, matchingRoute: String?): Boolean {
            if (current == matchingRoute) {
                return true
            }
            // Only a non-empty route fully wrapped in one pair of parentheses is unwrapped
            var valid = current.isNotEmpty()
            // Holds the depth of open parentheses; it is not a brace count.
            var curlyBrackets = 0
            var i = 0
            while (i < current.length) {
                val character = current[i]
                // The post-increment means i already points past the character, so the closing
                // check compares against the length. For "(home)" the final ')' brings the depth
                // to 0 at i == 6 == length, which is valid. For "(a)(b)" the depth hits 0 at i ==
                // 3, so it is rejected.
                if (i++ == 0 && character != '(') {
                    valid = false
                    break
                }
                if (character == '(') {
                    curlyBrackets++
                } else if (character == ')' && --curlyBrackets == 0 && i != current.length) {
                    valid = false
                    break
                }
            }
            // An unbalanced string such as "((a)" ends with a depth of 1 and is rejected. Only one
            // layer is removed, so "((a))" is compared as "(a)".
            valid = valid && curlyBrackets == 0
            return if (valid) StringSearch.trim(current.substring(1, current.length - 1)).toString() == matchingRoute else false
        }

        @JvmStatic
        fun resourceIdToName(resourceId: Int, context: Context): String {
            // Ids at or below this threshold, which includes every negative id, return their
            // decimal text without a resource lookup.
            return if (resourceId <= 0x00FFFFFF) {
                resourceId.toString()
            } else {
                try {
                    context.resources.getResourceName(resourceId)
                } catch (e: Resources.NotFoundException) {
                    resourceId.toString()
                }
            }
        }

        @JvmStatic
        fun getNavigatorViewModel(store: i1_2): NavigatorViewModel {
            val factory = NavigatorViewModel.FACTORY
            val defaultCreationExtras = Extras.EMPTY
            val provider = ViewModelLookup(store, factory, defaultCreationExtras)
            val modelClass = NavigatorViewModel::class
            val qualifiedName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key is the default-key prefix followed by the qualified class name, so every
            // lookup on the same store uses the same key.
            return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass) as NavigatorViewModel
        }

        /**
         * Returns the `@Navigator.Name` annotation value of [navigatorClass], cached per class.
         *
         * @return The navigator name annotation value.
         */
        @JvmStatic
        fun getNavigatorName(navigatorClass: Class<*>): String {
            val names = NavigatorRegistry.annotationNames
            var name: String? = names[navigatorClass]
            // On a cache miss the annotation is read by reflection. A missing annotation or an
            // empty value throws IllegalArgumentException through require, and nothing is cached.
            if (name == null) {
                val navigatorName: NavigatorName? =
                    navigatorClass.getAnnotation(
                        NavigatorName::class.java
                    )
                name = navigatorName?.value
                require(isNotEmpty(name)) { "No @Navigator.Name annotation found for ${navigatorClass.simpleName}" }
                names[navigatorClass] = name!!
            }
            return name
        }

        @JvmStatic
        fun deleteSurroundingText(
            connection: InputConnection?,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean,
        ): Boolean {
            val lock = Dispatcher.LOCK
            // Returns false with no change when an argument is null, a length is negative, there
            // is no selection, or the selection covers a range.
            if (editable == null || connection == null || beforeLength < 0 || afterLength < 0) return false
            var beforeDeletionStart = Selection.getSelectionStart(editable)
            var afterDeletionEnd = Selection.getSelectionEnd(editable)
            if (beforeDeletionStart == -1 || afterDeletionEnd == -1) return false
            if (beforeDeletionStart != afterDeletionEnd) {
                // Only a collapsed selection is handled
                return false
            }
            // Counts are in code points. For example, in "a😀b" with the cursor at 3 and
            // beforeLength 1, the loop sees the low surrogate at 2 and then the high surrogate at
            // 1, so the start becomes 1 and both chars are included.
            if (inCodePoints) {
                // Walk back over whole code points; an unpaired surrogate gives -1
                var remainingBefore = Math.max(beforeLength, 0)
                var start = beforeDeletionStart
                var startBound = -1
                if (start >= 0 && editable.length >= start && remainingBefore >= 0) {
                    var waitingForHigh = false
                    while (true) {
                        if (remainingBefore == 0) {
                            startBound = start
                            break
                        }
                        start--
                        if (start < 0) {
                            // Reaching the start of the text while still waiting for a high
                            // surrogate gives -1. Otherwise deletion is capped at index 0 even if
                            // fewer code points were found.
                            startBound = if (waitingForHigh) -1 else 0
                            break
                        }
                        val character = editable[start]
                        if (waitingForHigh) {
                            // A low surrogate with no high surrogate before it stops the walk with
                            // startBound still -1. A high surrogate met directly also stops it,
                            // since it cannot end a pair.
                            if (!Character.isHighSurrogate(character)) break
                            remainingBefore--
                            waitingForHigh = false
                        } else if (!Character.isSurrogate(character)) {
                            remainingBefore--
                        } else if (Character.isHighSurrogate(character)) {
                            break
                        } else {
                            waitingForHigh = true
                        }
                    }
                }
                beforeDeletionStart = startBound

                // Walk forward over whole code points; an unpaired surrogate gives -1
                var remainingAfter = Math.max(afterLength, 0)
                val textLength = editable.length
                var end = afterDeletionEnd
                var endBound = -1
                if (end >= 0 && textLength >= end && remainingAfter >= 0) {
                    var waitingForLow = false
                    while (true) {
                        if (remainingAfter == 0) {
                            endBound = end
                            break
                        }
                        if (end >= textLength) {
                            // Reaching the end of the text in the middle of a pair gives -1.
                            // Otherwise the end is capped at the text length.
                            endBound = if (waitingForLow) -1 else textLength
                            break
                        }
                        val character = editable[end]
                        if (waitingForLow) {
                            // Mirrors the backward walk: a high surrogate needs a low surrogate
                            // right after it, and a low surrogate met first stops the walk with
                            // -1.
                            if (!Character.isLowSurrogate(character)) break
                            remainingAfter--
                            end++
                            waitingForLow = false
                        } else if (!Character.isSurrogate(character)) {
                            remainingAfter--
                            end++
                        } else if (Character.isLowSurrogate(character)) {
                            break
                        } else {
                            end++
                            waitingForLow = true
                        }
                    }
                }
                afterDeletionEnd = endBound
                // Any unpaired surrogate met within the requested counts rejects the whole call,
                // leaving the text unchanged.
                if (beforeDeletionStart == -1 || afterDeletionEnd == -1) return false
            } else {
                // In char units the range is simply clamped to the text, so an oversized length
                // deletes up to the boundary.
                beforeDeletionStart = Math.max(beforeDeletionStart - beforeLength, 0)
                afterDeletionEnd = Math.min(afterDeletionEnd + afterLength, editable.length)
            }
            var shouldDelete = false
            val compositionSpans: Array<out CompositionSpan>? =
                editable.getSpans(beforeDeletionStart, afterDeletionEnd, CompositionSpan::class.java)
            // When no CompositionSpan overlaps the range, nothing is deleted and the method
            // returns false, even though the range is valid.
            if (compositionSpans != null && compositionSpans.isNotEmpty()) {
                var areaStart = beforeDeletionStart
                var areaEnd = afterDeletionEnd
                for (compositionSpan in compositionSpans) {
                    val spanStart = editable.getSpanStart(compositionSpan)
                    val spanEnd = editable.getSpanEnd(compositionSpan)
                    // The area covers the requested range and every overlapping span, so a span
                    // that only partly overlaps is still removed whole.
                    areaStart = Math.min(spanStart, areaStart)
                    areaEnd = Math.max(spanEnd, areaEnd)
                }
                areaStart = Math.max(areaStart, 0)
                areaEnd = Math.min(areaEnd, editable.length)
                // The delete is wrapped in a batch edit on the connection, so it is grouped as a
                // single edit.
                connection.beginBatchEdit()
                editable.delete(areaStart, areaEnd)
                connection.endBatchEdit()
                shouldDelete = true
            }
            return shouldDelete
        }

        @JvmStatic
        fun buildSignatureSet(internalName: String, vararg signatures: String): LinkedHashSet<String> =
            linkedSetOf<String>().apply {
                signatures.forEach { add("$internalName.$it") }
            }

        @JvmStatic
        fun javaLangSignatureSet(className: String, vararg signatures: String): LinkedHashSet<String> =
            buildSignatureSet("java/lang/$className", *signatures)

        @JvmStatic
        fun javaUtilSignatureSet(className: String, vararg memberSignatures: String): LinkedHashSet<String> =
            buildSignatureSet("java/util/$className", *memberSignatures)

        @JvmStatic
        fun isNotEmpty(value: String?): Boolean = value != null && value.length > 0
    }
}
