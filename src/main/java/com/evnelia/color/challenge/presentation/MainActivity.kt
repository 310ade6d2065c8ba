package com.evnelia.color.challenge.presentation

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.data.prefs.PreferencesStorage
import app.notification.scheduler.scheduleDailyReminder
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.Language
import java.util.Locale

/**
 * Hosts every screen: a NavHostFragment on res/xml/nav_graph.xml, which starts at the splash screen.
 * The saved language (current_language) is applied to it; LanguageToggleHandler restarts it with
 * FROM_LANGUAGE after the language changes.
 */
class MainActivity : AppCompatActivity(R.layout.activity_main) {
    override fun attachBaseContext(newBase: Context) {
        val id = PreferencesStorage(newBase).preferences.getInt("current_language", 1)
        val locale = Locale.forLanguageTag(Language.getById(id).localeCode)
        val configuration = Configuration(newBase.resources.configuration).apply { setLocale(locale) }
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The daily reminder (DailyWorker on WorkManager): started once, each run schedules the next.
        scheduleDailyReminder(applicationContext)
    }
}
