/*
 * Checks translations in three ways. The first switches to Spanish through settings and reads the
 * home cards after the restart. The second resolves strings under each Language entry's localeCode
 * through a configuration context. The third compares every string's format placeholders between
 * the default text and each translation. Only the first test launches the app through the shell
 * helpers; the other two use just the application's resources.
 */
package com.evnelia.color.challenge.presentation

import android.content.res.Configuration
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.Language
import com.evnelia.color.challenge.presentation.shell.destination
import com.evnelia.color.challenge.presentation.shell.launchApp
import com.evnelia.color.challenge.presentation.shell.settle
import com.evnelia.color.challenge.presentation.shell.tap
import com.evnelia.color.challenge.presentation.shell.tapRow
import com.evnelia.color.challenge.presentation.shell.view
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's texts follow the language chosen in the language list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LocaleStringsTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun afterChoosingEspanolHomeIsInSpanish() {
        val app = launchApp()
        app.view<View>(R.id.btn_setting).tap()
        // Row 0 of the settings list opens the language list.
        app.tapRow(R.id.rv_setting, 0)
        assertEquals("languageFragment", app.destination)
        app.tapRow(R.id.rv_language, 1) // Español
        app.view<View>(R.id.btn_check).tap()

        // The intent the old activity started is used to build and set up the new activity, as the
        // restart would.
        val restarted = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app.get()).nextStartedActivity).setup()
        settle()
        assertEquals("homeFragment", restarted.destination)
        val cards = restarted.view<RecyclerView>(R.id.rv_features)
        val texts = (0 until cards.adapter!!.itemCount).map { position ->
            val card = cards.findViewHolderForAdapterPosition(position)!!.itemView
            card.findViewById<TextView>(R.id.tv_title)!!.text.toString() to card.findViewById<TextView>(R.id.tv_sub)!!.text.toString()
        }
        assertEquals(listOf(
            "Rellenar colores" to "Vierte los colores en el orden correcto",
            "Sentido del color" to "Encuentra la casilla de color distinto",
            "Un solo trazo" to "Dibuja la forma de un solo trazo",
            "Mi biblioteca" to "Tus fotos y vídeos guardados",
        ), texts)
    }

    @Test
    fun everyListedLanguageHasItsTextsUnderTheLocaleTheAppApplies() {
        val app = RuntimeEnvironment.getApplication()
        // The default-locale string is the baseline that every other language must differ from.
        val english = app.getString(R.string.feature_fill_name)
        for (language in Language.entries) {
            // Copies the app configuration with only the locale changed;
            // createConfigurationContext then resolves strings as that locale would.
            val configuration = Configuration(app.resources.configuration).apply { setLocale(Locale.forLanguageTag(language.localeCode)) }
            val localized = app.createConfigurationContext(configuration)
            if (language != Language.ENGLISH) assertNotEquals(language.name, english, localized.getString(R.string.feature_fill_name))
            // Format arguments survive the translation.
            assertEquals(true, localized.getString(R.string.streak_lost_fmt, 7).contains("7"))
        }
    }

    @Test
    fun everyTextKeepsItsFormatArgumentsAndTheLaterOnesAreTranslated() {
        val app = RuntimeEnvironment.getApplication()
        // Matches placeholders such as %s, %d, %1$s and %2$d.
        val format = Regex("%\\d*\\$?[sd]")
        // Each of these strings must differ from English in every other listed language.
        val later = listOf(R.string.stage, R.string.skip, R.string.next, R.string.play_record, R.string.try_now, R.string.watch_ad, R.string.streak_title, R.string.get_started,
            R.string.duration_15s, R.string.show_view_bounds, R.string.no_records)
        for (language in Language.entries.filter { it != Language.ENGLISH }) {
            val configuration = Configuration(app.resources.configuration).apply { setLocale(Locale.forLanguageTag(language.localeCode)) }
            val localized = app.createConfigurationContext(configuration)
            // Reflection reads each static id on R.string, and a string with no translation
            // resolves to the default and passes trivially. Sorting lets a translation reorder its
            // placeholders but not add, drop or change any of them.
            R.string::class.java.fields.map { it.getInt(null) }.forEach { id ->
                assertEquals(app.resources.getResourceEntryName(id), format.findAll(app.getString(id)).map { it.value }.sorted().toList(),
                    format.findAll(localized.getString(id)).map { it.value }.sorted().toList())
            }
            later.forEach { assertNotEquals(language.name, app.getString(it), localized.getString(it)) }
        }
    }
}
