package app.data.converters

import androidx.room.TypeConverter
import app.model.Position

/** Room column converters: positions as comma-joined names, name lists joined by U+001F. */
class Converters {
    @TypeConverter
    fun fromPositionList(positions: List<Position>): String = positions.joinToString(",") { it.name }

    @TypeConverter
    fun toPositionList(value: String): List<Position> =
        if (value.isEmpty()) emptyList() else value.split(",").map { Position.valueOf(it) }

    @TypeConverter
    fun fromStringList(names: List<String>): String = names.joinToString("\u001F")

    @TypeConverter
    fun toStringList(value: String): List<String> = if (value.isEmpty()) emptyList() else value.split("\u001F")
}
