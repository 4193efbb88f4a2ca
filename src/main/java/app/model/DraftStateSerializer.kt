/*
 * Reads and writes DraftState through kotlinx.serialization using a descriptor of 17 named
 * elements. The position of each element is the index that every other method uses.
 * childSerializers, deserialize and serialize must keep the same order: element 0 is formation and
 * element 16 is halftimeStyle. Most element serializers come from DraftState.serializers at that
 * same index. Decoding collects each element into a local and records it in a bit mask, while
 * encoding drops optional elements that equal fixed values unless the format asks for defaults.
 */
package app.model

import app.ui.screens.DefaultSets
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object DraftStateSerializer : GeneratedSerializer<DraftState> {
    /**
     * The order of addElement calls sets each element's index, so inserting or moving an entry
     * shifts every index in the when branches, the mask bits and the encode calls below. Optional
     * elements may be absent from the input; formation, style and slots are the only required
     * ones.
     */
    override val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.dezesseiszero.engine.model.DraftState", this, 17).apply {
        addElement("formation", isOptional = false)
        addElement("style", isOptional = false)
        addElement("tournament", isOptional = true)
        addElement("difficulty", isOptional = true)
        addElement("challengeMode", isOptional = true)
        addElement("slots", isOptional = false)
        addElement("rerollsLeft", isOptional = true)
        addElement("usedTeamIds", isOptional = true)
        addElement("seenTeamIds", isOptional = true)
        addElement("currentSquad", isOptional = true)
        addElement("usedNations", isOptional = true)
        addElement("usedPlayerNames", isOptional = true)
        addElement("yearMin", isOptional = true)
        addElement("yearMax", isOptional = true)
        addElement("budget", isOptional = true)
        addElement("captainId", isOptional = true)
        addElement("halftimeStyle", isOptional = true)
    }

    /**
     * Returns one serializer per descriptor index, in descriptor order. Formation, the Int, Long
     * and Squad entries are built here, and indices 9, 12, 13, 15 and 16 are wrapped as nullable.
     * The cast on index 16 gives that entry a non-null type argument so that nullable can be
     * applied to it.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun childSerializers(): Array<KSerializer<*>> {
        val s = DraftState.serializers
        return arrayOf(
            Formation.serializer(), s[1], s[2], s[3], s[4], s[5], Int.serializer(), s[7], s[8],
            SquadSerializer.nullable, s[10], s[11], Int.serializer().nullable, Int.serializer().nullable,
            Int.serializer(), Long.serializer().nullable, (s[16] as KSerializer<Any>).nullable
        )
    }

    /**
     * Builds a DraftState from either sequential or keyed input, handing the constructor the
     * decoded values plus a mask of which elements were actually read.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun deserialize(decoder: Decoder): DraftState {
        val dec = decoder.beginStructure(descriptor)
        val s = DraftState.serializers
        
        // Every element starts unset; a local stays null until its element is decoded, and its
        // mask bit stays clear.
        var _formation: Formation? = null; var _style: Strategy? = null; var _tournament: League? = null
        var _difficulty: PlayerTier? = null; var _challengeMode: GameMode? = null; var _slots: List<Any>? = null
        // rerollsLeft and budget are plain Ints, so 0 is what gets passed when the input omits
        // them; the clear mask bit is the only sign that they were absent.
        var _rerollsLeft = 0; var _usedTeamIds: Set<Any>? = null; var _seenTeamIds: Set<Any>? = null
        var _currentSquad: Squad? = null; var _usedNations: Set<Any>? = null; var _usedPlayerNames: Set<Any>? = null
        var _yearMin: Int? = null; var _yearMax: Int? = null; var _budget = 0; var _captainId: Long? = null; var _halftimeStyle: Strategy? = null

        // In sequential mode the decoder promises every element exactly once in index order, so no
        // index loop runs and each element is read straight from its position.
        if (dec.decodeSequentially()) {
            _formation = dec.decodeSerializableElement(descriptor, 0, Formation.serializer()); _style = dec.decodeSerializableElement(descriptor, 1, s[1]) as Strategy?; _tournament = dec.decodeSerializableElement(descriptor, 2, s[2]) as League?; _difficulty = dec.decodeSerializableElement(descriptor, 3, s[3]) as PlayerTier?; _challengeMode = dec.decodeSerializableElement(descriptor, 4, s[4]) as GameMode?; _slots = dec.decodeSerializableElement(descriptor, 5, s[5]) as List<Any>?; _rerollsLeft = dec.decodeIntElement(descriptor, 6); _usedTeamIds = dec.decodeSerializableElement(descriptor, 7, s[7]) as Set<Any>?; _seenTeamIds = dec.decodeSerializableElement(descriptor, 8, s[8]) as Set<Any>?; _currentSquad = dec.decodeNullableSerializableElement(descriptor, 9, SquadSerializer); _usedNations = dec.decodeSerializableElement(descriptor, 10, s[10]) as Set<Any>?; _usedPlayerNames = dec.decodeSerializableElement(descriptor, 11, s[11]) as Set<Any>?; _yearMin = dec.decodeNullableSerializableElement(descriptor, 12, Int.serializer()); _yearMax = dec.decodeNullableSerializableElement(descriptor, 13, Int.serializer()); _budget = dec.decodeIntElement(descriptor, 14); _captainId = dec.decodeNullableSerializableElement(descriptor, 15, Long.serializer()); _halftimeStyle = dec.decodeNullableSerializableElement(descriptor, 16, s[16] as KSerializer<Any>) as Strategy?
            dec.endStructure(descriptor)
            // 0x1ffff has the low 17 bits set, one per element, because in this branch all 17
            // elements were read.
            return DraftState(0x1ffff, _formation, _style, _tournament, _difficulty, _challengeMode, _slots, _rerollsLeft, _usedTeamIds, _seenTeamIds, _currentSquad, _usedNations, _usedPlayerNames, _yearMin, _yearMax, _budget, _captainId, _halftimeStyle)
        }

        // Bit i is set when element i is read. For example, input holding only formation, style
        // and slots gives 1 or 2 or 32 = 35.
        var bitMask = 0
        while (true) {
            // Keyed input may list elements in any order; decodeElementIndex returns -1 once the
            // structure has no more elements, which ends the loop.
            val index = dec.decodeElementIndex(descriptor)
            if (index == -1) break
            when (index) {
                // Passing the value read so far gives the element serializer the earlier value if
                // the same key appears twice in the input.
                0 -> { _formation = dec.decodeSerializableElement(descriptor, 0, Formation.serializer(), _formation); bitMask = bitMask or 1 }
                1 -> { _style = dec.decodeSerializableElement(descriptor, 1, s[1], _style) as Strategy?; bitMask = bitMask or 2 }
                2 -> { _tournament = dec.decodeSerializableElement(descriptor, 2, s[2], _tournament) as League?; bitMask = bitMask or 4 }
                3 -> { _difficulty = dec.decodeSerializableElement(descriptor, 3, s[3], _difficulty) as PlayerTier?; bitMask = bitMask or 8 }
                4 -> { _challengeMode = dec.decodeSerializableElement(descriptor, 4, s[4], _challengeMode) as GameMode?; bitMask = bitMask or 16 }
                5 -> { _slots = dec.decodeSerializableElement(descriptor, 5, s[5], _slots) as List<Any>?; bitMask = bitMask or 32 }
                // Int elements have no previous-value form, so a repeated rerollsLeft key simply
                // overwrites the earlier one.
                6 -> { _rerollsLeft = dec.decodeIntElement(descriptor, 6); bitMask = bitMask or 64 }
                7 -> { _usedTeamIds = dec.decodeSerializableElement(descriptor, 7, s[7], _usedTeamIds) as Set<Any>?; bitMask = bitMask or 128 }
                8 -> { _seenTeamIds = dec.decodeSerializableElement(descriptor, 8, s[8], _seenTeamIds) as Set<Any>?; bitMask = bitMask or 256 }
                9 -> { _currentSquad = dec.decodeNullableSerializableElement(descriptor, 9, SquadSerializer, _currentSquad); bitMask = bitMask or 512 }
                10 -> { _usedNations = dec.decodeSerializableElement(descriptor, 10, s[10], _usedNations) as Set<Any>?; bitMask = bitMask or 1024 }
                11 -> { _usedPlayerNames = dec.decodeSerializableElement(descriptor, 11, s[11], _usedPlayerNames) as Set<Any>?; bitMask = bitMask or 2048 }
                12 -> { _yearMin = dec.decodeNullableSerializableElement(descriptor, 12, Int.serializer(), _yearMin); bitMask = bitMask or 4096 }
                13 -> { _yearMax = dec.decodeNullableSerializableElement(descriptor, 13, Int.serializer(), _yearMax); bitMask = bitMask or 8192 }
                14 -> { _budget = dec.decodeIntElement(descriptor, 14); bitMask = bitMask or 16384 }
                15 -> { _captainId = dec.decodeNullableSerializableElement(descriptor, 15, Long.serializer(), _captainId); bitMask = bitMask or 32768 }
                16 -> { _halftimeStyle = dec.decodeNullableSerializableElement(descriptor, 16, s[16] as KSerializer<Any>, _halftimeStyle) as Strategy?; bitMask = bitMask or 65536 }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure must follow the loop so that the decoder leaves this object before any
        // enclosing structure continues.
        dec.endStructure(descriptor)
        // Elements that were never seen reach the constructor as null or 0, with their bits clear
        // in bitMask.
        return DraftState(bitMask, _formation, _style, _tournament, _difficulty, _challengeMode, _slots, _rerollsLeft, _usedTeamIds, _seenTeamIds, _currentSquad, _usedNations, _usedPlayerNames, _yearMin, _yearMax, _budget, _captainId, _halftimeStyle)
    }

    /**
     * Writes formation, style and slots always, and writes each optional element only when it
     * differs from a fixed value or the encoder asks for defaults.
     */
    override fun serialize(encoder: Encoder, value: DraftState) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeSerializableElement(descriptor, 0, Formation.serializer(), value.formation)
        // Casting the whole array lets each entry take a nullable value of any type without a
        // separate cast at every call.
        @Suppress("UNCHECKED_CAST")
        val s = DraftState.serializers as Array<KSerializer<Any?>>
        enc.encodeSerializableElement(descriptor, 1, s[1], value.style)
        // For example, a tournament equal to League.OLYMPICS is left out unless
        // shouldEncodeElementDefault returns true for index 2; any other league is always written.
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.tournament != League.OLYMPICS) enc.encodeSerializableElement(descriptor, 2, s[2], value.tournament)
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.difficulty != PlayerTier.Pro) enc.encodeSerializableElement(descriptor, 3, s[3], value.difficulty)
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.challengeMode != GameMode.NONE) enc.encodeSerializableElement(descriptor, 4, s[4], value.challengeMode)
        enc.encodeSerializableElement(descriptor, 5, s[5], value.slots)
        // A rerollsLeft of 3 is skipped, but a value of 0 is written.
        if (enc.shouldEncodeElementDefault(descriptor, 6) || value.rerollsLeft != 3) enc.encodeIntElement(descriptor, 6, value.rerollsLeft)
        // A set equal to DefaultSets.empty is skipped, and the same test applies to seenTeamIds,
        // usedNations and usedPlayerNames.
        if (enc.shouldEncodeElementDefault(descriptor, 7) || value.usedTeamIds != DefaultSets.empty) enc.encodeSerializableElement(descriptor, 7, s[7], value.usedTeamIds)
        if (enc.shouldEncodeElementDefault(descriptor, 8) || value.seenTeamIds != DefaultSets.empty) enc.encodeSerializableElement(descriptor, 8, s[8], value.seenTeamIds)
        // A null currentSquad is omitted unless defaults are requested; when it is written, the
        // nullable call handles a null value as well.
        if (enc.shouldEncodeElementDefault(descriptor, 9) || value.currentSquad != null) enc.encodeNullableSerializableElement(descriptor, 9, SquadSerializer, value.currentSquad)
        if (enc.shouldEncodeElementDefault(descriptor, 10) || value.usedNations != DefaultSets.empty) enc.encodeSerializableElement(descriptor, 10, s[10], value.usedNations)
        if (enc.shouldEncodeElementDefault(descriptor, 11) || value.usedPlayerNames != DefaultSets.empty) enc.encodeSerializableElement(descriptor, 11, s[11], value.usedPlayerNames)
        if (enc.shouldEncodeElementDefault(descriptor, 12) || value.yearMin != null) enc.encodeNullableSerializableElement(descriptor, 12, Int.serializer(), value.yearMin)
        if (enc.shouldEncodeElementDefault(descriptor, 13) || value.yearMax != null) enc.encodeNullableSerializableElement(descriptor, 13, Int.serializer(), value.yearMax)
        // A budget of 150 is skipped; because a missing budget decodes to a local 0, the value it
        // ends up with depends on how DraftState reads the clear bit.
        if (enc.shouldEncodeElementDefault(descriptor, 14) || value.budget != 150) enc.encodeIntElement(descriptor, 14, value.budget)
        if (enc.shouldEncodeElementDefault(descriptor, 15) || value.captainId != null) enc.encodeNullableSerializableElement(descriptor, 15, Long.serializer(), value.captainId)
        // A halftimeStyle is written only when it is non-null, or when defaults are requested.
        if (enc.shouldEncodeElementDefault(descriptor, 16) || value.halftimeStyle != null) enc.encodeNullableSerializableElement(descriptor, 16, s[16], value.halftimeStyle)
        enc.endStructure(descriptor)
    }
}
