/*
 * Holds one gallery item's image and video paths, id, mute flag and model; viewsReference, outside
 * the constructor, stays out of equality.
 */
package ru.talvomex.qar.gallery

import ru.talvomex.qar.IndexModel

data class ImageVideoData(val imagePath: String,
                          val videoPath: String,
                          val id: Int,
                          var isMuted: Boolean,
                          val fullModel: IndexModel) {

    var viewsReference: GalleryRowPagerItemReferences? = null
}
