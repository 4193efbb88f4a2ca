package pointer

// Runs the owner's pointer input handler with the owner as its receiver.
internal suspend fun PointerInputOwner.pointerAwaitLambda() {
    // Suspends until the handler returns; its exceptions reach the caller.
    pointerInputHandler()
}
