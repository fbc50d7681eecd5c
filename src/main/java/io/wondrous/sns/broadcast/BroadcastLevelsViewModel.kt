package io.wondrous.sns.broadcast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.LevelRepository
import io.wondrous.sns.data.MetadataRepository
import io.wondrous.sns.data.model.MessageReferenceType
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.levels.Level
import io.wondrous.sns.data.model.levels.realtime.LevelsStreamerLevelChangedMessage
import io.wondrous.sns.data.model.levels.realtime.LevelsViewerLevelChangedMessage
import io.wondrous.sns.data.model.levels.realtime.LevelsViewerPointsChangedMessage
import io.wondrous.sns.data.model.userids.UserIds
import io.wondrous.sns.levels.model.ViewerLevelChanged
import javax.inject.Inject

/**
 * Key pairs the network user id with the social network's name.
 */
private fun getUserKey(details: SnsUserDetails): String = UserIds.create(details.networkUserId, details.socialNetwork.name)

/**
 * The levels of the live screen: the streamer's level badge, the streamer's level-ups, the
 * current user's viewer level-ups on the broadcast and the experience a streamer's level-up grants
 * the current user.
 */
class BroadcastLevelsViewModel @Inject constructor(
    private val levelRepository: LevelRepository,
    private val configRepository: ConfigRepository,
    private val metadataRepository: MetadataRepository
) : RxViewModel() {

    private val broadcastDisposables = CompositeDisposable()

    private var broadcastId: String? = null

    /** The streamer's current level, once known. */
    private var streamerLevel: Level? = null

    private val _isStreamerLevelBadgeVisible = MutableLiveData<Boolean>()

    /** Whether the levels config shows the streamer's level badge on the broadcast. */
    val isStreamerLevelBadgeVisible: LiveData<Boolean> = _isStreamerLevelBadgeVisible

    private val _currentStreamerLevelBadgeUrl = MutableLiveData<String>()

    /** The badge of the streamer's current level. */
    val currentStreamerLevelBadgeUrl: LiveData<String> = _currentStreamerLevelBadgeUrl

    private val _onStreamerLevelChanged = MutableLiveData<LevelsStreamerLevelChangedMessage>()

    /** Each level-up of the streamer, to be animated before the badge takes the new level. */
    val onStreamerLevelChanged: LiveData<LevelsStreamerLevelChangedMessage> = _onStreamerLevelChanged

    private val viewerLevelChanged = MutableLiveData<ViewerLevelChanged>()

    fun viewerLevelChanges(): LiveData<ViewerLevelChanged> = viewerLevelChanged

    private val _showViewerGrantedXpDialog = MutableLiveData<LevelsUserGrantedReward>()

    /** Each experience award that the streamer's level-up grants the current user. */
    val showViewerGrantedXpDialog: LiveData<LevelsUserGrantedReward> = _showViewerGrantedXpDialog

    /**
     * Follows the levels of this broadcast and its streamer; the same broadcast again changes
     * nothing.
     */
    fun setFromBroadcast(video: SnsVideo?) {
        val id = video?.objectId ?: return
        if (id == broadcastId) {
            return
        }
        broadcastId = id
        streamerLevel = null
        broadcastDisposables.clear()

        configRepository.levelsConfig
            .map { it.isEnabled && it.enabledForStreamer }
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _isStreamerLevelBadgeVisible.value = it }, { })
            .let { broadcastDisposables.add(it) }

        video.userDetails?.let { details ->
            val streamerId = getUserKey(details)
            levelRepository.getUserLevel(streamerId)
                .flatMap { profile -> profile.streamer?.currentLevel?.let { Observable.just(it) } ?: Observable.empty() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onStreamerLevel(it) }, { })
                .let { broadcastDisposables.add(it) }

            metadataRepository.privateBroadcastMetadata(id)
                .ofType(LevelsViewerPointsChangedMessage::class.java)
                .filter { it.reference == MessageReferenceType.LEVELS_STREAMER_LEVEL_UP_AWARD }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ message ->
                    _showViewerGrantedXpDialog.value = LevelsUserGrantedReward(
                        streamerId,
                        message.newPoints - message.previousPoints,
                        streamerLevel?.badgePlacementUrl,
                        streamerLevel?.levelGroup?.color ?: 0
                    )
                }, { })
                .let { broadcastDisposables.add(it) }
        }

        metadataRepository.broadcastMetadata(id)
            .ofType(LevelsStreamerLevelChangedMessage::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _onStreamerLevelChanged.value = it }, { })
            .let { broadcastDisposables.add(it) }

        metadataRepository.privateBroadcastMetadata(id)
            .ofType(LevelsViewerLevelChangedMessage::class.java)
            .concatMapSingle { message ->
                levelRepository.getCatalog().firstOrError()
                    .map { catalog -> ViewerLevelChanged(message, unlockedLevels(catalog.viewer, message)) }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewerLevelChanged.value = it }, { })
            .let { broadcastDisposables.add(it) }
    }

    /**
     * The streamer's level-up has been shown: the badge now shows the new level.
     */
    fun onLevelUpAnimationComplete(level: Level) {
        onStreamerLevel(level)
    }

    private fun onStreamerLevel(level: Level) {
        streamerLevel = level
        level.badgePlacementUrl?.let { _currentStreamerLevelBadgeUrl.value = it }
    }

    override fun onCleared() {
        broadcastDisposables.clear()
        super.onCleared()
    }
}

/**
 * The levels above the previous one up to the new one; only the new level when the previous is
 * unknown.
 */
private fun unlockedLevels(levels: List<Level>, message: LevelsViewerLevelChangedMessage): List<Level> {
    val previous = message.previousLevel ?: return listOf(message.newLevel)
    val unlocked = levels.filter {
        it.pointsRequired > previous.pointsRequired && it.pointsRequired <= message.newLevel.pointsRequired
    }
    return if (unlocked.isEmpty()) listOf(message.newLevel) else unlocked
}
