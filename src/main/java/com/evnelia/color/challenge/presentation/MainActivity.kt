package com.evnelia.color.challenge.presentation

import androidx.appcompat.app.AppCompatActivity
import com.coloringchallenge.draw.paint.quiz.lorvebex.R

/**
 * Hosts every screen: a NavHostFragment on res/xml/nav_graph.xml, which starts at the splash screen.
 * LanguageToggleHandler restarts it with FROM_LANGUAGE after the language changes.
 */
class MainActivity : AppCompatActivity(R.layout.activity_main)
