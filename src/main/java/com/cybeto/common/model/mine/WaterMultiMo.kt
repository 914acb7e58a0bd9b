/*
 * Open base class that defines the constants 0 for home banner and 1 for home list.
 */
package com.cybeto.common.model.mine

import com.cybeto.common.model.BaseReqModel

open class WaterMultiMo : BaseReqModel() {
    companion object {
        const val HOME_BANNER = 0
        const val HOME_LIST = 1
    }
}
