/*
 * Nested data classes for a sticker response: a status string plus data entries, each holding
 * emoji packs with a name, a tray image URI and sticker URIs.
 */
package com.renrenex.freecollagemaker.photocollage.models

data class StickerResponse(

    var data: List<Data>,
    var status: String

) {

    data class Data(


        var emojiPack: List<StickerType>

    ) {

        data class StickerType(

            var name: String,
            var trayImageUri: String,

            var emojis: List<Sticker>

        ) {

            data class Sticker(

                var uri: String

            )

        }

    }

}
