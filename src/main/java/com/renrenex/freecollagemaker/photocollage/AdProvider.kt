package com.renrenex.freecollagemaker.photocollage

/**
 * Defines the supported ad providers.
 */
enum class AdProvider {
    /**
     * Google AdMob.
     */
    GOOGLE_ADS,

    /**
     * AppLovin.
     */
    APPLOVIN
}
