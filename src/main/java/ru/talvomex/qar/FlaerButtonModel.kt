package ru.talvomex.qar

import kotlinx.serialization.Serializable

/**
 * A card's or flyer's button: what it shows and what it opens.
 */
@Serializable
class FlaerButtonModel {
    var title: String?       = ""
    var link: String?       = ""
}
