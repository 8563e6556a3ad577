/*
 * A Marker kind with no overrides of its own: like the base class, it binds only the entry's first
 * media-content file to its marker image.
 */
package ru.talvomex.qar.ddd

import cn.easyar.samples.helloarvideo.EasyARController
import ru.talvomex.qar.IndexModel
import ru.talvomex.qar.Marker

class Marker3DContent(index: Int, arController: EasyARController, model: IndexModel) : Marker(index, arController, model)
