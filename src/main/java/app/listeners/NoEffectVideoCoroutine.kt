/*
 * Starts building the no-effect frame list asynchronously in the caller's scope. Only when
 * noEffect is true does it wait for that list and have the fragment encode those bitmaps as a
 * No_Effect video.
 */
package app.listeners

import app.share.ShareLayoutType
import com.zalrirel.facie.MainActivityFragments.SaveShareFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.io.File

class NoEffectVideoCoroutine(private val fragment: SaveShareFragment, private val noEffect: Boolean) {

    suspend fun invokeSuspend(someProps: CoroutineScope){




        val imageList = someProps.async {
            NoEffectImageListCoroutine(fragment).invokeSuspend()
        }

        val mainDispatcher = Dispatchers.Main

        if (noEffect){
            fragment.encodeVideo(
                ShareLayoutType.No_Effect,
                imageList.await() as ArrayList<android.graphics.Bitmap>
            )
        }
    }
}
