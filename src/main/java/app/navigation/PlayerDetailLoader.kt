package app.navigation

import H1.D_2
import X4.F_2
import android.content.Context
import com.brarebex.data.db.AppDatabase
import com.brarebex.data.db.dao.PlayerDao
import com.brarebex.data.db.entity.PlayerEntity
import ui.Screens

/**
 * A suspend state machine. label 0 means not yet started, and label 1 means resumed after
 * findById.
 */
public class PlayerDetailLoader(
    @JvmField public val context: Context,
    @JvmField public val playerId: String,
    @JvmField public val navController: D_2,
    completion: b5.d_2?
) : d5.i_2(2, completion), k5.e {
  @JvmField
  public var label: Int = 0

  public override fun create(value: Any?, completion: b5.d_2): b5.d_2 =
      PlayerDetailLoader(context, playerId, navController, completion)

  public override fun invoke(scope: Any?, completion: Any?): Any? =
      (create(scope, completion as b5.d_2) as PlayerDetailLoader).invokeSuspend(F_2.a)

  public override fun invokeSuspend(result: Any?): Any? {
    val suspended = c5.a_2.COROUTINE_SUSPENDED
    var outcome = result
    val current = label
    if (current != 0) {
      if (current != 1) {
        // Any label other than 0 or 1 is rejected.
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }
      Screens.throwOnFailure(outcome)
    } else {
      Screens.throwOnFailure(outcome)
      val dao: PlayerDao = AppDatabase.getInstance(context).playerDao()
      // The label is set before the call. A resume after suspension then takes the label 1 path
      // and treats the result as the entity.
      label = 1
      outcome = dao.findById(playerId, this)
      if (outcome === suspended) {
        return suspended
      }
    }

    val entity = outcome as PlayerEntity?
    if (entity != null) {
      // The route uses entity.id, not playerId. For example, id "p7" gives "player_detail/p7".
      val route = "player_detail/" + entity.id
      D_2.l(navController, route, null, 6)
    }

    return F_2.a
  }
}
