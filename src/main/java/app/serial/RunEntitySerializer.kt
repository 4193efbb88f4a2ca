/*
 * Converts RunEntity to and from any kotlinx.serialization format through explicit per-element
 * calls against a 16-element descriptor kept in the companion object. The element indices 0 to 15
 * link the descriptor, childSerializers, deserialize and serialize, so a field added or moved must
 * change in all four at the same index. deserialize reads the elements in order or in any order,
 * and records each one it reads as a bit in a mask that it passes to RunEntity's constructor.
 * serialize writes every element, except that id and seasonId are skipped while they hold their
 * default values.
 */
package app.serial

import com.brarebex.data.db.entity.RunEntity
import app.model.PlayerTier
import app.model.Tournament
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

class RunEntitySerializer : GeneratedSerializer<RunEntity> {

    /**
     * Slot i serves element i of the descriptor. Slots 3 and 4 reuse the serializers that
     * RunEntity itself exposes for Tournament and PlayerTier, and slot 15 is the nullable Long for
     * seasonId.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val entitySerializers = RunEntity.childSerializers
        val longSerializer = Long.serializer()
        val tournamentSerializer = entitySerializers[3]
        val difficultySerializer = entitySerializers[4]
        val nullable = longSerializer.nullable
        val stringSerializer = String.serializer()
        val intSerializer = Int.serializer()
        val booleanSerializer = Boolean.serializer()

        return arrayOf<KSerializer<*>>(
            longSerializer, stringSerializer, stringSerializer,
            tournamentSerializer, difficultySerializer, longSerializer,
            intSerializer, intSerializer, intSerializer, booleanSerializer, booleanSerializer,
            booleanSerializer, stringSerializer, intSerializer, longSerializer, nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): RunEntity {
        val desc = descriptor
        val compositeDecoder = decoder.beginStructure(desc)
        val entitySerializers = RunEntity.childSerializers
        // The bitmask of elements read: bit i is set once element i is decoded. For example, input
        // lacking id and seasonId gives 65535 - 1 - 32768 = 32766.
        var seen = 0
        var id = 0L
        // The nullable locals start as null and are only filled if their element is read. They
        // reach the constructor as whatever was decoded, together with seen, so the constructor
        // can tell present fields from absent ones.
        var formation: String? = null
        var style: String? = null
        var tournament: Tournament? = null
        var difficulty: PlayerTier? = null
        var seed = 0L
        var stagesWon = 0
        var totalScored = 0
        var totalConceded = 0
        var champion = false
        var perfectRun = false
        var lockdownWin = false
        var matchesJson: String? = null
        var xpEarned = 0
        var timestamp = 0L
        var seasonId: Long? = null

        // A format that decodes sequentially promises every element in index order, so each one is
        // read exactly once without asking for indices.
        if (compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeLongElement(desc, 0)
            formation = compositeDecoder.decodeStringElement(desc, 1)
            style = compositeDecoder.decodeStringElement(desc, 2)
            // The previous value is null because nothing has been decoded yet on this path.
            tournament = compositeDecoder.decodeSerializableElement(desc, 3, entitySerializers[3] as KSerializer<Tournament>, null)
            difficulty = compositeDecoder.decodeSerializableElement(desc, 4, entitySerializers[4] as KSerializer<PlayerTier>, null)
            seed = compositeDecoder.decodeLongElement(desc, 5)
            stagesWon = compositeDecoder.decodeIntElement(desc, 6)
            totalScored = compositeDecoder.decodeIntElement(desc, 7)
            totalConceded = compositeDecoder.decodeIntElement(desc, 8)
            champion = compositeDecoder.decodeBooleanElement(desc, 9)
            perfectRun = compositeDecoder.decodeBooleanElement(desc, 10)
            lockdownWin = compositeDecoder.decodeBooleanElement(desc, 11)
            matchesJson = compositeDecoder.decodeStringElement(desc, 12)
            xpEarned = compositeDecoder.decodeIntElement(desc, 13)
            timestamp = compositeDecoder.decodeLongElement(desc, 14)
            seasonId = compositeDecoder.decodeNullableSerializableElement(desc, 15, Long.serializer(), null)
            // 65535 is 2^16 - 1, which marks all 16 elements as present.
            seen = 65535
        } else {
            // Otherwise the format reports which element comes next. It may skip optional ones or
            // give them in any order, and -1 ends the structure.
            var reading = true
            while (reading) {
                val decodeElementIndex = compositeDecoder.decodeElementIndex(desc)
                when (decodeElementIndex) {
                    -1 -> {
                        reading = false
                    }
                    0 -> {
                        id = compositeDecoder.decodeLongElement(desc, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        formation = compositeDecoder.decodeStringElement(desc, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        style = compositeDecoder.decodeStringElement(desc, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        // The value decoded so far is passed as the previous value, so a repeated
                        // key is decoded against the earlier result rather than from null.
                        tournament = compositeDecoder.decodeSerializableElement(desc, 3, entitySerializers[3] as KSerializer<Tournament>, tournament)
                        seen = seen or 8
                    }
                    4 -> {
                        difficulty = compositeDecoder.decodeSerializableElement(desc, 4, entitySerializers[4] as KSerializer<PlayerTier>, difficulty)
                        seen = seen or 16
                    }
                    5 -> {
                        seed = compositeDecoder.decodeLongElement(desc, 5)
                        seen = seen or 32
                    }
                    6 -> {
                        stagesWon = compositeDecoder.decodeIntElement(desc, 6)
                        seen = seen or 64
                    }
                    7 -> {
                        totalScored = compositeDecoder.decodeIntElement(desc, 7)
                        seen = seen or 128
                    }
                    8 -> {
                        totalConceded = compositeDecoder.decodeIntElement(desc, 8)
                        seen = seen or 256
                    }
                    9 -> {
                        champion = compositeDecoder.decodeBooleanElement(desc, 9)
                        seen = seen or 512
                    }
                    10 -> {
                        perfectRun = compositeDecoder.decodeBooleanElement(desc, 10)
                        seen = seen or 1024
                    }
                    11 -> {
                        lockdownWin = compositeDecoder.decodeBooleanElement(desc, 11)
                        seen = seen or 2048
                    }
                    12 -> {
                        matchesJson = compositeDecoder.decodeStringElement(desc, 12)
                        seen = seen or 4096
                    }
                    13 -> {
                        xpEarned = compositeDecoder.decodeIntElement(desc, 13)
                        seen = seen or 8192
                    }
                    14 -> {
                        timestamp = compositeDecoder.decodeLongElement(desc, 14)
                        seen = seen or 16384
                    }
                    15 -> {
                        // The same previous-value passing applies here, and this element may
                        // decode to null.
                        seasonId = compositeDecoder.decodeNullableSerializableElement(desc, 15, Long.serializer(), seasonId)
                        seen = seen or 32768
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        // endStructure has to close the structure opened by beginStructure before the entity is
        // built. Formats use it to check for or consume what is left.
        compositeDecoder.endStructure(desc)
        // seen goes first, ahead of the fields in index order, matching the constructor that takes
        // the presence mask.
        return RunEntity(seen, id, formation, style, tournament, difficulty, seed, stagesWon, totalScored, totalConceded, champion, perfectRun, lockdownWin, matchesJson, xpEarned, timestamp, seasonId)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: RunEntity) {
        val serialDescriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(serialDescriptor)
        // id is written only if the format asks for defaults or id is not 0L. For example, an id
        // of 0 with default settings produces no id element, and decoding then leaves bit 0 unset.
        if ((compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0)) || value.id != 0L) {
            compositeEncoder.encodeLongElement(serialDescriptor, 0, value.id)
        }
        // Elements 1 through 14 are written unconditionally because the descriptor marks them as
        // required.
        compositeEncoder.encodeStringElement(serialDescriptor, 1, value.formation)
        compositeEncoder.encodeStringElement(serialDescriptor, 2, value.style)
        // The casts hand the untyped entity serializers the concrete element types the encoder
        // needs, which is why UNCHECKED_CAST is suppressed.
        compositeEncoder.encodeSerializableElement(
            serialDescriptor,
            3,
            RunEntity.childSerializers[3] as KSerializer<Tournament>,
            value.tournament
        )
        compositeEncoder.encodeSerializableElement(
            serialDescriptor,
            4,
            RunEntity.childSerializers[4] as KSerializer<PlayerTier>,
            value.difficulty
        )
        compositeEncoder.encodeLongElement(serialDescriptor, 5, value.seed)
        compositeEncoder.encodeIntElement(serialDescriptor, 6, value.stagesWon)
        compositeEncoder.encodeIntElement(serialDescriptor, 7, value.totalScored)
        compositeEncoder.encodeIntElement(serialDescriptor, 8, value.totalConceded)
        compositeEncoder.encodeBooleanElement(serialDescriptor, 9, value.champion)
        compositeEncoder.encodeBooleanElement(serialDescriptor, 10, value.perfectRun)
        compositeEncoder.encodeBooleanElement(serialDescriptor, 11, value.lockdownWin)
        compositeEncoder.encodeStringElement(serialDescriptor, 12, value.matchesJson)
        compositeEncoder.encodeIntElement(serialDescriptor, 13, value.xpEarned)
        compositeEncoder.encodeLongElement(serialDescriptor, 14, value.timestamp)
        // seasonId is omitted when it is null unless the format asks for defaults, mirroring the
        // id rule above.
        if ((compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 15)) || value.seasonId != null) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDescriptor,
                15,
                Long.serializer(),
                value.seasonId
            )
        }
        // The structure is closed only after all 16 element slots have been handled, in index
        // order.
        compositeEncoder.endStructure(serialDescriptor)
    }

    /**
     * The getter delegates to the companion's single descriptor, so every instance shares one.
     */
    override val descriptor: SerialDescriptor
        get() = RunEntitySerializer.descriptor

    companion object {

        /**
         * INSTANCE has to be declared before descriptor, because the descriptor's initializer
         * reads it. Swapping the order would pass null as the generated serializer.
         */
        val INSTANCE = RunEntitySerializer()

        /**
         * The serial name is RunEntity's fully qualified name. The count 16 must equal the number
         * of addElement calls and the highest index used above plus one.
         */
        val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.brarebex.data.db.entity.RunEntity", INSTANCE, 16).apply {
            // Only id and seasonId are optional, which matches the two conditional writes in
            // serialize and the elements a decoder may omit.
            addElement("id", isOptional = true)
            addElement("formation", isOptional = false)
            addElement("style", isOptional = false)
            addElement("tournament", isOptional = false)
            addElement("difficulty", isOptional = false)
            addElement("seed", isOptional = false)
            addElement("stagesWon", isOptional = false)
            addElement("totalScored", isOptional = false)
            addElement("totalConceded", isOptional = false)
            addElement("champion", isOptional = false)
            addElement("perfectRun", isOptional = false)
            addElement("lockdownWin", isOptional = false)
            addElement("matchesJson", isOptional = false)
            addElement("xpEarned", isOptional = false)
            addElement("timestamp", isOptional = false)
            addElement("seasonId", isOptional = true)
        }
    }
}
