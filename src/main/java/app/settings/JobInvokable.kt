package app.settings

/**
 * A settings job run by calling it: `job()` suspends until the job has done its work.
 */
interface JobInvokable {
    suspend operator fun invoke()
}
