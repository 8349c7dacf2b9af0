package com.renrenex.freecollagemaker.photocollage.util

/**
 * Unity Ads holder of [com.renrenex.freecollagemaker.photocollage.activities.BaseActivity.unityAds]; the app shows no Unity ads
 */
class UnityAdsManager
