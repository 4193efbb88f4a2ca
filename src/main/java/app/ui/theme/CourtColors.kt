package app.ui.theme

import androidx.compose.ui.graphics.Color
import app.theme.AppColors

// Colours of the live court view (replay): the user's side, the opponent's side, and the event
// caption accents. The values are not in the code that uses them; these are plain picks.
val TeamColor = Color(0xFF1E88E5)
val OpponentColor = Color(0xFFE53935)
val PositiveAccent = AppColors.win
val NegativeAccent = AppColors.loss
val DefenseAccent = Color(0xFF3949AB)
val FoulAccent = Color(0xFFFFA000)
