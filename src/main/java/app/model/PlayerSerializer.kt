/*
 * Converts Player to and from any kotlinx.serialization format as a structure of ten indexed
 * elements. The descriptor fixes each element's name, index and optionality, and childSerializers
 * lists the matching serializers in the same order. deserialize and serialize address elements by
 * those same indices, so all four must change together. Decoding fills locals with defaults,
 * records each element read as one bit of a mask and rejects input lacking any required element.
 * Encoding always writes the required elements and writes optional ones only when they differ from
 * their defaults or the format asks for defaults.
 */
package app.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The opt-in is needed because GeneratedSerializer, PluginGeneratedSerialDescriptor and
 * throwMissingFieldException are internal or experimental library APIs.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object PlayerSerializer : GeneratedSerializer<Player> {
    /**
     * The boolean on each element marks it optional, so indices 0 to 4 are required and 5 to 9 may
     * be absent; that split is what the 0x1f mask checks after decoding.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dezesseiszero.engine.model.Player", this, 10).also {
        it.addElement("id", false)
        it.addElement("name", false)
        it.addElement("positions", false)
        it.addElement("rating", false)
        it.addElement("teamId", false)
        it.addElement("imageUrl", true)
        it.addElement("nation", true)
        it.addElement("year", true)
        it.addElement("skills", true)
        it.addElement("hint", true)
    }

    /**
     * The array must follow element index order. The list elements at 2 and 8 take their
     * serializers from Player.SERIALIZERS, and imageUrl at index 5 is the only nullable one.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val s = Player.SERIALIZERS
        return arrayOf(
            Long.serializer(),
            String.serializer(),
            s[2],
            Int.serializer(),
            Long.serializer(),
            String.serializer().nullable,
            String.serializer(),
            Int.serializer(),
            s[8],
            String.serializer(),
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Player {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val s = Player.SERIALIZERS
        // Bit i of seen is set once element i has been read, for example 0x10 for teamId at index
        // 4.
        var seen = 0
        // These starting values are what optional elements keep when absent (null image, empty
        // strings, zero year, empty skills), and they match the values serialize leaves out.
        var playerId = 0L
        var name = ""
        var positions: List<String> = emptyList()
        var rating = 0
        var teamId = 0L
        var imageUrl: String? = null
        var nation = ""
        var year = 0
        var skills: List<String> = emptyList()
        var hint = ""

        // A format that returns true here promises every element in index order, so all ten are
        // read without asking for indices and the mask becomes 0x3ff, all ten bits set.
        if (composite.decodeSequentially()) {
            playerId = composite.decodeLongElement(descriptor, 0)
            name = composite.decodeStringElement(descriptor, 1)
            // The current value is passed as the previous value; the unchecked cast relies on the
            // SERIALIZERS entry at this index handling List<String>.
            positions = composite.decodeSerializableElement(descriptor, 2, s[2] as KSerializer<List<String>>, positions)
            rating = composite.decodeIntElement(descriptor, 3)
            teamId = composite.decodeLongElement(descriptor, 4)
            imageUrl = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), imageUrl)
            nation = composite.decodeStringElement(descriptor, 6)
            year = composite.decodeIntElement(descriptor, 7)
            skills = composite.decodeSerializableElement(descriptor, 8, s[8] as KSerializer<List<String>>, skills)
            hint = composite.decodeStringElement(descriptor, 9)
            seen = 0x3ff
        } else {
            var flag = true
            // Elements may arrive in any order or be left out. The loop ends when
            // decodeElementIndex returns -1, the library's done marker; a repeated index
            // overwrites the earlier value and any index outside 0 to 9 throws
            // UnknownFieldException.
            while (flag) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    -1 -> flag = false
                    0 -> {
                        playerId = composite.decodeLongElement(descriptor, 0)
                        seen = seen or 0x1
                    }
                    1 -> {
                        name = composite.decodeStringElement(descriptor, 1)
                        seen = seen or 0x2
                    }
                    2 -> {
                        positions = composite.decodeSerializableElement(descriptor, 2, s[2] as KSerializer<List<String>>, positions)
                        seen = seen or 0x4
                    }
                    3 -> {
                        rating = composite.decodeIntElement(descriptor, 3)
                        seen = seen or 0x8
                    }
                    4 -> {
                        teamId = composite.decodeLongElement(descriptor, 4)
                        seen = seen or 0x10
                    }
                    5 -> {
                        imageUrl = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), imageUrl)
                        seen = seen or 0x20
                    }
                    6 -> {
                        nation = composite.decodeStringElement(descriptor, 6)
                        seen = seen or 0x40
                    }
                    7 -> {
                        year = composite.decodeIntElement(descriptor, 7)
                        seen = seen or 0x80
                    }
                    8 -> {
                        skills = composite.decodeSerializableElement(descriptor, 8, s[8] as KSerializer<List<String>>, skills)
                        seen = seen or 0x100
                    }
                    9 -> {
                        hint = composite.decodeStringElement(descriptor, 9)
                        seen = seen or 0x200
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        composite.endStructure(descriptor)
        // id, name, positions, rating and teamId are required elements
        if ((seen and 0x1f) != 0x1f) {
            // Example: input with id, name, positions and rating but no teamId leaves seen at
            // 0x0f. Since 0x0f and 0x1f gives 0x0f rather than 0x1f, this throws for the missing
            // element. Absent optional elements never touch these five bits.
            throwMissingFieldException(seen, 0x1f, descriptor)
        }
        // Optional fields that were never read keep the defaults assigned above.
        return Player(
            id = playerId,
            name = name,
            positions = positions,
            rating = rating,
            teamId = teamId,
            imageUrl = imageUrl,
            nation = nation,
            year = year,
            skills = skills,
            hint = hint,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Player) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // The required elements 0 to 4 are written unconditionally, in index order.
        composite.encodeLongElement(descriptor, 0, value.id)
        composite.encodeStringElement(descriptor, 1, value.name)
        val s = Player.SERIALIZERS
        composite.encodeSerializableElement(descriptor, 2, s[2] as KSerializer<List<String>>, value.positions)
        composite.encodeIntElement(descriptor, 3, value.rating)
        composite.encodeLongElement(descriptor, 4, value.teamId)
        // An optional element is skipped when it equals its default unless
        // shouldEncodeElementDefault asks for defaults, so decoding the output restores the same
        // value either way.
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.imageUrl != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.imageUrl)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.nation != "") {
            composite.encodeStringElement(descriptor, 6, value.nation)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.year != 0) {
            composite.encodeIntElement(descriptor, 7, value.year)
        }
        // This compares by list equality, so any empty list counts as the default and is omitted.
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.skills != emptyList<String>()) {
            composite.encodeSerializableElement(descriptor, 8, s[8] as KSerializer<List<String>>, value.skills)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.hint != "") {
            composite.encodeStringElement(descriptor, 9, value.hint)
        }
        composite.endStructure(descriptor)
    }
}
