package app.navigation

import android.content.Context
import androidx.navigation.NavHostController
import com.brarebex.data.db.AppDatabase
import com.brarebex.data.db.dao.PlayerDao
import com.brarebex.data.db.entity.PlayerEntity
import kotlinx.coroutines.CoroutineScope

/**
 * Looks a player up by the name in [playerId] (PlayerDao.findById matches the name) and opens
 * its detail route; nothing happens when no player has that name.
 */
public class PlayerDetailLoader(
    @JvmField public val context: Context,
    @JvmField public val playerId: String,
    @JvmField public val navController: NavHostController,
) : suspend (CoroutineScope) -> Unit {

  public override suspend fun invoke(scope: CoroutineScope) {
    val dao: PlayerDao = AppDatabase.getInstance(context).playerDao()
    val entity: PlayerEntity? = dao.findById(playerId)
    if (entity != null) {
      // The route uses entity.id, not playerId; for example id 7 gives "player_detail/7".
      val route = "player_detail/" + entity.id
      navController.navigate(route)
    }
  }
}
