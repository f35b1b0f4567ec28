package com.sellefen.collagic.activities

import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.collage.click.EmptyNativeAdCallback
import app.collage.click.IntroClickListener
import app.collage.click.LanguageSelectedListener
import app.collage.click.NativeAdBinder
import app.collage.click.NativeAdFailureListener
import app.ui.databinding.AdBannerBaseBinding
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.NativeAd
import com.sellefen.collagic.R
import language.LanguageEntry
import options.RequestOptions
import com.google.android.gms.ads.AdRequest
import java.util.Locale

/**
 * First screen: language choice, a skip and a start button (start asks for the storage permissions below
 * API 29, then opens the collage screen), the intro dialog, a native ad and a banner.
 */
class IntroActivity : AppCompatActivity() {
    @JvmField var binding: AdBannerBaseBinding? = null
    /** Set when the user skips the intro; the skip then goes on as a start. */
    @JvmField var skipRequested = false
    /** Drops the selection the spinner reports by itself when it is first laid out. */
    @JvmField var ignoreNextSelection = false
    @JvmField var sharedPreferences: SharedPreferences? = null
    @JvmField var nativeAd: NativeAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val preferences = getSharedPreferences(PREFERENCES_NAME, MODE_PRIVATE)
        sharedPreferences = preferences
        // The saved language is applied before the views are made, so they show it.
        val savedLanguage = preferences.getString("selected_language", null)
        if (savedLanguage != null && savedLanguage != getLanguageCode()) {
            setLocale(savedLanguage, false)
        }
        val binding: AdBannerBaseBinding = DataBindingUtil.setContentView(this, R.layout.activity_intro)
        this.binding = binding

        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, LANGUAGES)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinner.adapter = adapter
        val current = LANGUAGES.indexOfFirst { it.code == getLanguageCode() }
        // The listener is set first, so the flag drops the spinner's own report of this selection.
        ignoreNextSelection = true
        binding.spinner.onItemSelectedListener = LanguageSelectedListener(LANGUAGES, this)
        binding.spinner.setSelection(if (current >= 0) current else 0, false)

        binding.firstButton.setOnClickListener(IntroClickListener(this, 0))
        binding.thirdButton.setOnClickListener(IntroClickListener(this, 1))
        binding.secondButton.setOnClickListener(IntroClickListener(this, 2))

        AdLoader.Builder(this, getString(R.string.ad_unit_native))
            .forNativeAd(NativeAdBinder(this))
            .withAdListener(NativeAdFailureListener(this))
            .build()
            .loadAd(AdRequest(RequestOptions(AD_REQUEST_KIND)))
        binding.adView.setAdListener(EmptyNativeAdCallback())
        binding.adView.loadAd(AdRequest(RequestOptions(AD_REQUEST_KIND)))
    }

    override fun onDestroy() {
        nativeAd?.destroy()
        nativeAd = null
        super.onDestroy()
    }

    /** The language the screen currently shows. */
    fun getLanguageCode(): String = resources.configuration.locales[0].language

    /** Switches the app's language; with [recreate] the screen is made again to show it. */
    fun setLocale(languageCode: String, recreate: Boolean) {
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
        if (recreate) {
            recreate()
        }
    }

    fun openCollageActivity() {
        startActivity(Intent(this, CollageActivity::class.java))
        finish()
    }

    companion object {
        private const val PREFERENCES_NAME = "settings"
        private const val AD_REQUEST_KIND = 4
        @JvmField
        val LANGUAGES = listOf(
            LanguageEntry("en", "English"),
            LanguageEntry("es", "Español"),
            LanguageEntry("fr", "Français"),
            LanguageEntry("de", "Deutsch"),
            LanguageEntry("pt", "Português"),
        )
    }
}
