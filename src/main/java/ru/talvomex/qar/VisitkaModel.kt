/*
 * Mutable kotlinx-serializable record of a card's contact details, media and display settings;
 * every property is nullable with a default, so fields absent from input decode to these defaults.
 */
package ru.talvomex.qar

import kotlinx.serialization.Serializable

@Serializable
class VisitkaModel {
    var name: String?       = ""
    var email: String?       = ""
    var phone: String?       = ""
    var site: String?       = ""
    var avatar: String?       = ""
    var post: String?       = ""
    var address: String?       = ""
    /**
     * Both array properties here and below default to null rather than an empty array.
     */
    var social: Array<String?>?  = null
    var avatarSize: Int?       = 0
    var buttons: Array<FlaerButtonModel?>?  = null
    var layout: String?       = "vertical"
    var videoLocation: String?       = "on"
    var display_mode: Int?       = 0
}
