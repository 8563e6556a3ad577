package ru.talvomex.qar

import cn.easyar.samples.helloarvideo.EasyARController
import java.io.File

/**
 * One AR entry of a package, `arMap[index]`: set up, it hands its content files to the AR
 * controller, bound to its target image, for the controller to show while it tracks that image.
 * The kinds differ in what the controller does with the content.
 */
open class Marker(val index: Int, val arController: EasyARController, val model: IndexModel) {
    private var prefixPath = ""

    /** How many of the entry's media-content files this kind shows: the main media, and a mask where it has one. */
    protected open val contentCount = 1

    fun setAbsolutePrefixPath(path: String) {
        prefixPath = path
    }

    fun setup() {
        val entity = model.arMap!![index]
        val mediaTable = model.mediaTable!!
        fun resolve(i: Int) = File(prefixPath, mediaTable[i].relativePath).canonicalPath
        val content = entity.getMediaContent().take(contentCount).map { resolve(it.toInt()) }
        arController.bindContent(resolve(entity.marker_i), this, content)
    }
}

class MarkerAlbumPage(index: Int, arController: EasyARController, model: IndexModel) : Marker(index, arController, model)

class MarkerVideo(index: Int, arController: EasyARController, model: IndexModel) : Marker(index, arController, model)

class MarkerAlphaVideo(index: Int, arController: EasyARController, model: IndexModel) : Marker(index, arController, model)

/** A video with its mask: both files go to the controller. */
class MarkerMaskedVideo(index: Int, arController: EasyARController, model: IndexModel) : Marker(index, arController, model) {
    override val contentCount = 2
}
