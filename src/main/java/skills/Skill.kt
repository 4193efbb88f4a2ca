package skills

/** A player's skill as the hero header shows it (chip label + details card); [selected] keeps the default chip colours. */
data class Skill(val name: String, val description: String, val selected: Boolean)
