/*
 * Implements TmgEventsDataStore by forwarding every call unchanged to the injected EventsDao,
 * adding no logic of its own; as a Singleton, one instance and its DAO serve the whole injection
 * graph, so callers share the same event storage.
 */
package sns.data.db.events

import io.wondrous.sns.data.model.userids.TmgUserId

import javax.inject.Inject
import javax.inject.Singleton

import sns.experimental.SnsInternal

@SnsInternal
@Singleton
class TmgEventsDbDataStore @Inject constructor(
    private val dao: EventsDao
) : TmgEventsDataStore {

    override fun addOrUpdateEvent(event: SnsClientEventEntity) =
        dao.addOrUpdateEvent(event)

    override fun clearEvents() =
        dao.clearEvents()

    override fun clearEventsForUser(userId: String) =
        dao.clearEventsForUser(userId)

    override fun flushOngoingEvents(@TmgUserId userId: String) =
        dao.flushOngoingEvents(userId)

    override fun getEvents(@TmgUserId userId: String, limit: Int) =
        dao.getEvents(userId, limit)

    override fun removeEvents(uuids: List<String>) =
        dao.removeEvents(uuids)
}
