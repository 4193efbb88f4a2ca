package app.theme

import androidx.compose.ui.graphics.Color

/** Fixed accent colours used beside the Material scheme (champion gold, win and loss marks). */
object AppColors {
    /** Same gold as the GOLD frame tint of the Hall of Fame cards. */
    val gold = Color(0xFFFFD700)
    val win = Color(0xFF4CAF50)
    val loss = Color(0xFFE53935)
}
