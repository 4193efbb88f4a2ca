/*
 * Holds the stored runs as a StateFlow that starts empty and is filled once by RunsLoader,
 * launched when the view model is created.
 */
package app.halloffame.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brarebex.data.db.dao.RunDao
import com.brarebex.data.db.entity.RunEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RunViewModel(val runDao: RunDao) : ViewModel() {
   val runsState: MutableStateFlow<List<RunEntity>> = MutableStateFlow(emptyList())
   val runs: StateFlow<List<RunEntity>> = runsState.asStateFlow()

   init {
      // Until the loader finishes, collectors see the empty list, and viewModelScope cancels the
      // load when the view model is cleared.
      viewModelScope.launch(block = RunsLoader(this))
   }
}
