/*
 * Nested data classes model a background listing: a status string and a list of types, each
 * grouping pattern packs that carry a name, a tray image URI and pattern URIs.
 */
package com.renrenex.freecollagemaker.photocollage.models

data class BackgroundResponse(var data: List<BackgroundType>,
                              var status: String) {

    data class BackgroundType(var patternPack: List<BackgroundSubType>) {

        data class BackgroundSubType(var name: String,
                                     var patterns: List<Background>,
                                     var trayImageUri: String) {
            data class Background(var uri: String)
        }
    }
}
