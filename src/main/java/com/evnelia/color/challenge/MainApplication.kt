/*
 * Runs app-wide setup once per process. It starts Koin with three option modules, then builds the
 * shared media cache from an LRU evictor and a database provider and publishes all three through
 * the companion. It also stores a TrackingConfig in a0_2.j and activates AppMetrica. AppsFlyer
 * starts only when that config carries a dev key, and a FeedbackConfiguration is stored last.
 */
package com.evnelia.color.challenge

import android.app.Application
import androidx.work.Configuration
import attribution.ConversionListener
import cache.LruCacheEvictor
import cache.MediaCache
import com.appsflyer.AppsFlyerLib
import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import com.bumptech.glide.c_2
import database.CacheDatabaseProvider
import app.di.BrushOptions
import app.di.FillOptions
import app.di.SharedOptions
import app.feedback2.FeedbackConfiguration
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import kotlin.jvm.internal.a0_2
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import tracking.TrackingConfig

class MainApplication : Application(), Configuration.Provider {

    /**
     * These are assigned only in onCreate, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    companion object {

        lateinit var simpleCache: MediaCache

        lateinit var leastRecentlyUsedCacheEvictor: LruCacheEvictor

        lateinit var exoDatabaseProvider: CacheDatabaseProvider
    }

    /** WorkManager starts on demand with its defaults (the daily reminder's DailyWorker). */
    override val workManagerConfiguration: Configuration get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@MainApplication)
            modules(SharedOptions.defaultBrush, BrushOptions.defaultFill, FillOptions.defaultStroke)
        }
        // The evictor and provider must exist before the cache, whose constructor takes both and
        // stores data under cacheDir.
        leastRecentlyUsedCacheEvictor = LruCacheEvictor()
        exoDatabaseProvider = CacheDatabaseProvider(this)
        simpleCache = MediaCache(this.cacheDir, leastRecentlyUsedCacheEvictor, exoDatabaseProvider)
        a0_2.j = TrackingConfig()

        val yandexConfig = AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build()
        AppMetrica.activate(applicationContext, yandexConfig)

        val trackingConfig = a0_2.j!!
        val devKey = trackingConfig.appsFlyerDevKey
        // AppsFlyer is only started when a dev key is configured
        if (devKey != null) {
            val appsFlyer = AppsFlyerLib.getInstance()
            // One flag drives both the conversion listener and AppsFlyer's debug logging.
            val debug = trackingConfig.debug
            appsFlyer.init(devKey, ConversionListener(debug), this)
            appsFlyer.start(this)
            appsFlyer.setDebugLog(debug)
            AppsFlyerAdRevenue.initialize(AppsFlyerAdRevenue.Builder(this).build())
        }
        c_2.d = FeedbackConfiguration()
    }
}
