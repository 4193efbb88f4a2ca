package app.game2

/** Setup action of the career screen; [kind] 5 starts the online game (GameScreenContent case 4). */
class CareerCallback(private val viewModel: CareerViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.startCareer()
    }
}
