package app.ui.navigation

import android.content.Context
import androidx.navigation.NavHostController
import app.navigation.PlayerDetailLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Opens a player's detail route from the player's name (kind 0, e.g. an album card): looks the
 * player up on [scope] and navigates when found.
 */
class NavigateAction(
    private val scope: CoroutineScope,
    private val context: Context,
    private val navController: NavHostController,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(name: Any?): Any? {
        val loader = PlayerDetailLoader(context, name as String, navController)
        scope.launch { loader(this) }
        return Unit
    }
}
