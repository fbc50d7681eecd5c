/*
 * Adapts one RxJava Function class to many static mapping methods. Each instance fixes an integer
 * id and a Kotlin Function1 at construction. Every apply call passes the incoming value and that
 * same Function1 to the one static method the id picks. Because both fields are final, an instance
 * always uses the same mapping.
 */
package io.wondrous.sns.polls.votes;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class PollsVoteResultMapper implements Function {
    /**
     * Read on every apply; ids 0 through 11 have their own cases, and any other value, negatives
     * included, takes the default branch to mapValue.
     */
    public final int mapperId;
    /**
     * Passed unchanged as the second argument to whichever mapping runs; apply never invokes it
     * directly.
     */
    public final Function1 function;

    public PollsVoteResultMapper(int mapperId, Function1 function) {
        this.mapperId = mapperId;
        this.function = function;
    }

    // Dispatches to the view model mapping selected by mapperId.
    @Override
    public final Object apply(Object value) {
        switch (this.mapperId) {
            case 0:
                return PollsVoteViewModel$pollCreated$1.mapCreatedPoll(value, this.function);
            case 1:
                return PollsVoteViewModel$pollProductResult$1.mapProductResult(value, this.function);
            case 2:
                return PollsVoteViewModel$pollVoted$1.mapVotedPoll(value, this.function);
            case 3:
                return PollsVoteViewModel$voteInfoResult$1.mapVoteInfo(value, this.function);
            case 4:
                return PollsVoteViewModel$voteInfoResult$1.mapVoteInfoResult(value, this.function);
            case 5:
                return PollsVoteViewModel$voteInfoResult$1$1.mapInnerVoteInfo(value, this.function);
            case 6:
                return PollsVoteViewModel.mapPoll(value, this.function);
            case 7:
                return PollsVoteViewModel.mapVote(value, this.function);
            case 8:
                return PollsVoteViewModel.mapState(value, this.function);
            case 9:
                return PollsVoteViewModel.mapEvent(value, this.function);
            case 10:
                return PollsVoteViewModel.mapResult(value, this.function);
            case 11:
                return PollsVoteViewModel.mapInfo(value, this.function);
            default:
                return PollsVoteViewModel.mapValue(value, this.function);
        }
    }
}
