package ru.talvomex.qar

import kotlinx.serialization.Serializable

/**
 * A package's index: its media table, the AR entries that bind a marker image to its content, and
 * its meta. Fields missing from decoded input keep these defaults.
 */
@Serializable
class IndexModel {
    var arMap: List<ArEntity>?  = null
    var mediaTable: List<Media>?  = null
    var meta: Meta       = Meta()

    @Serializable
    class ArEntity {
        /** Media-table index of the marker image. */
        var marker_i: Int       = 0
        /** Media-table indices of the content, comma separated: the main media, then an optional mask. */
        var content_i: String       = ""

        fun getMediaContent() = content_i.split(",")
    }

    @Serializable
    class Media {
        var relativePath: String       = ""
        /** One of the [MediaType] values. */
        var type: String?       = null
    }

    @Serializable
    class Meta {
        /** One of the [CategoryType] values. */
        var category: String?       = null
    }
}

enum class MediaType(val value: String) {
    LAYOUT("layout"),
    MARKER("marker"),
    VIDEO_AR("video_ar"),
    AR_ALPHA_VIDEO("ar_alpha_video"),
    AR_ALPHA_V_VIDEO("ar_alpha_v_video"),
    CONTENT_3D("content_3d")
}

enum class CategoryType(val value: String) {
    CARD("card"),
    FLAER("flaer"),
    CALENDAR_CIRCLE("calendar_circle"),
    CALENDAR_DESKTOP("calendar_desktop"),
    CALENDAR_A3("calendar_a3")
}
