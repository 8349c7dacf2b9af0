/*
 * Holds mutable ad unit identifiers, one field per ad format, including a separate interstitial
 * for the splash screen.
 */
package com.talrivan.internalspeakertester.ads_libs

class AdLovinIDs {
    var appOpenId: String = ""

    var interstitialId: String = "YOUR_INTERSTITIAL_AD_UNIT_ID"
    var interstitialIdSplash: String = ""

    var bannerId: String = "YOUR_BANNER_AD_UNIT_ID"

    var nativeId: String = "YOUR_NATIVE_AD_UNIT_ID"

    var rewardId: String = ""
}
