package app.album

import app.AppTest

import android.os.Looper
import androidx.lifecycle.viewModelScope
import collection.CollectionViewModel
import com.brarebex.data.db.entity.AlbumEntity
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlbumTest : AppTest() {
    @Test
    fun collectedPlayersFillTheAlbumAndTheirShirtNumbers() = runBlocking {
        val vm = CollectionViewModel(db.albumDao(), db.playerDao())
        assertEquals(emptyList<AlbumEntity>(), vm.albums.value)

        // A catalogue player with a shirt number, collected the way a draft pick is saved.
        val numbered = db.teamDao().getAll()
            .flatMap { db.playerDao().getPlayersByTeam(it.id) }
            .first { it.number != null }
        val first = AlbumEntity(numbered.name, numbered.positions.first().name, numbered.rating,
            numbered.nationality.orEmpty(), 1996, collectedAt = 1_000L)
        val unknown = AlbumEntity("Nobody Known", "C", 93, "USA", 2001, collectedAt = 2_000L)
        db.albumDao().insert(first)
        db.albumDao().insert(unknown)

        // Newest first; the screen's title counts these rows.
        assertEquals(listOf(unknown, first), awaitOnMain(vm, vm.albums) { it.size == 2 })
        // "#n" on a card: the catalogue number by name, null for a name the catalogue lacks.
        assertEquals(mapOf(numbered.name to numbered.number, "Nobody Known" to null),
            awaitOnMain(vm, vm.owned) { it.size == 2 })
    }

    /**
     * Subscribes to [flow] on the view model's scope, as the screen's collectAsState does, and runs
     * the main looper (where viewModelScope works) until the value satisfies [done].
     */
    private fun <T> awaitOnMain(vm: CollectionViewModel, flow: StateFlow<T>, done: (T) -> Boolean): T {
        val collector = vm.viewModelScope.launch { flow.collect {} }
        try {
            val deadline = System.currentTimeMillis() + 5_000
            while (!done(flow.value)) {
                check(System.currentTimeMillis() < deadline) { "timed out at ${flow.value}" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            return flow.value
        } finally {
            collector.cancel()
        }
    }
}
