// Stand-in for the Mojito image viewer fork's IMojitoActivity (net.lanrorel.mojito, not served): the viewer activity as its cover sees it.
package net.lanrorel.mojito.callback

import android.content.Context

interface IMojitoActivity {
    fun getContext(): Context
}
