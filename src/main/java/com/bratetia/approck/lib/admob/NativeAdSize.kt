/*
 * Lists the two layout sizes a native ad can be shown in.
 */
package com.bratetia.approck.lib.admob

enum class NativeAdSize {
    FULL,
    MEDIUM
}
