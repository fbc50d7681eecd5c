/*
 * Turns game snapshots pushed through onGameUpdated into two event streams, one for bingo lines
 * and one for card completion. Both are rebuilt for each new game id, so a game's values are
 * compared only with that game's earlier snapshots.
 */
package sns.bingo

import com.meetme.utils.rxjava.defined
import com.meetme.utils.rxjava.mapIfDefinedOrElseEmptyOption
import com.meetme.utils.rxjava.switchIfDefinedOrElseEmpty
import io.reactivex.Observable
import io.wondrous.sns.data.model.gifts.bingo.BingoGame
import sns.experimental.SnsInternal
import sns.option.Option
import sns.option.toOption
import sns.rxjava.log.logOnNext
import subjects.ValueSubject
import subjects.ValueSubjects
import javax.inject.Inject

/**
 * Outputs the event when a line of the bingo or the card is completed for the current game.
 */
@SnsInternal
class BingoAchievedUseCase @Inject constructor() {

    private val currentGameSubject: ValueSubject<Option<BingoGame>> = ValueSubjects.withDefault<Option<BingoGame>>(Option.empty())
    /**
     * replay(1) shares the latest id between both streams. distinctUntilChanged keeps repeated
     * snapshots of the same game from rebuilding them.
     */
    private val gameIdOptional = currentGameSubject
        .mapIfDefinedOrElseEmptyOption { it.id.toOption() }
        .distinctUntilChanged()
        .replay(1)
        .refCount()

    val bingoAchieved: Observable<Unit> = gameIdOptional
        .switchIfDefinedOrElseEmpty { _ ->
            val bingoCounts = currentGameSubject
                .defined()
                .map(BingoGame::bingoCount)
                .distinctUntilChanged()

            // skip(1) drops the count a game starts with, so only later changes emit. For example,
            // counts 2 then 3 emit once. A zero count never emits, and a count of 12 or more ends
            // the stream.
            bingoCounts
                .logOnNext("BingoAchievedUseCase") { "Bingo count = $it" }
                .skip(1)
                .filter { it > 0 }
                .takeWhile { it < 12 }
                .logOnNext("BingoAchievedUseCase") { "Bingo line achieved" }
                .map { Unit }
        }

    /**
     * Nothing is skipped here, so the current completion state is emitted as soon as a game
     * starts.
     */
    val cardCompleted: Observable<Boolean> = gameIdOptional
        .switchIfDefinedOrElseEmpty { _ ->
            currentGameSubject
                .defined()
                .map(BingoGame::isCompleted)
                .distinctUntilChanged()
                .logOnNext("BingoAchievedUseCase") { "Bingo card completed = $it" }
        }

    /**
     * Passing an empty Option clears the current game.
     */
    fun onGameUpdated(game: Option<BingoGame>) {
        currentGameSubject.onNext(game)
    }
}
