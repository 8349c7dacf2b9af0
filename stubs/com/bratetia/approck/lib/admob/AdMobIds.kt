// Stand-in for the approck library's ad unit ids holder (the maker's library is not served).
package com.bratetia.approck.lib.admob

class AdMobIds {
    var interstitialId: String = ""
    var interstitialIdSplash: String = ""
    var bannerId: String = ""
    var nativeId: String = ""
    var rewardId: String = ""
}
