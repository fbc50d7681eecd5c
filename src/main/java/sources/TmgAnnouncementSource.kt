package sources

import com.meetme.util.time.SnsClock
import io.wondrous.sns.data.model.announcement.Announcement
import io.wondrous.sns.repo.TimedCache
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The announcements last converted, kept for [MAX_AGE_MILLIS] after they were stored.
 */
class TmgAnnouncementSource @Inject constructor(clock: SnsClock) :
    TimedCache<List<Announcement>>(clock, MAX_AGE_MILLIS) {

    companion object {
        val MAX_AGE_MILLIS = TimeUnit.MINUTES.toMillis(10)
    }
}
