/*
 * A Marker kind with no overrides: it hands the AR controller the entry's first media-content
 * file, bound to the entry's marker image.
 */
package ru.talvomex.qar.zodiak

import cn.easyar.samples.helloarvideo.EasyARController
import ru.talvomex.qar.IndexModel
import ru.talvomex.qar.Marker

class ZodiakMarker(index: Int, arController: EasyARController, model: IndexModel) : Marker(index, arController, model)
