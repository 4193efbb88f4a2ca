package squad

/**
 * Event the setup sends through SquadViewModel.squadEvents when it publishes a fresh draft. Each
 * start makes a new instance, so two starts in a row are two distinct events.
 */
class SquadRefresh
