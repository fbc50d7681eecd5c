/*
 * An RxJava Function that maps each value by calling one static helper on a repository class,
 * chosen by a constructor-fixed caseIndex. The helper receives the value and the stored Kotlin
 * Function1, and its result becomes the mapped output. Targets include TmgConfigRepository,
 * TmgConnectRepository, TmgContestsRepository, TmgGoalsRepository, TmgLeaderboardsRepository and
 * TmgMediaRepository, across 29 numbered cases plus a default.
 */
package io.wondrous.sns.data;

import kotlin.jvm.functions.Function1;

public final class TmgRepositoryMapper implements io.reactivex.functions.Function {
    /**
     * Chosen once at construction; 0 to 28 pick numbered cases, and every other int, including
     * negatives, falls through to mapUploadByPartsStatus.
     */
    public final int caseIndex;
    /**
     * Passed unchanged as the second argument to the chosen helper; apply itself never calls it.
     */
    public final Function1 function;

    public TmgRepositoryMapper(int caseIndex, Function1 function) {
        this.caseIndex = caseIndex;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.caseIndex;
        Function1 function1 = this.function;
        // The numbering is the contract with code that creates these mappers; shifting any case
        // redirects existing instances to a different helper.
        switch (i) {
            case 0:
                // Shares TmgConfigRepository as a target class with the two config mappers, but
                // this index space is separate from theirs.
                return TmgConfigRepository.u0(obj, function1);
            case 1:
                return TmgConnectRepository.b(obj, function1);
            case 2:
                return TmgConnectRepository.c(obj, function1);
            case 3:
                return TmgContestsRepository.j(obj, function1);
            case 4:
                return TmgContestsRepository.l(obj, function1);
            case 5:
                return TmgContestsRepository.q(obj, function1);
            case 6:
                return TmgContestsRepository.g(obj, function1);
            case 7:
                return TmgContestsRepository.d(obj, function1);
            case 8:
                return TmgContestsRepository.a(obj, function1);
            case 9:
                return TmgContestsRepository.b(obj, function1);
            case 10:
                return TmgContestsRepository.e(obj, function1);
            case 11:
                return TmgContestsRepository.k(obj, function1);
            case 12:
                return TmgContestsRepository.p(obj, function1);
            case 13:
                // Calls a helper on a class whose name contains $, referenced directly by its full
                // name.
                return TmgContestsRepository$userContestsApiCache$1.b(obj, function1);
            case 14:
                return TmgGoalsRepository.applyEndGoal(obj, function1);
            case 15:
                return TmgGoalsRepository.applyCreateGoal(obj, function1);
            case 16:
                return TmgGoalsRepository.mapToRealtimeMessage(obj, function1);
            case 17:
                return TmgGoalsRepository.mapToMessageType(obj, function1);
            case 18:
                return TmgGoalsRepository.castToPublisher(obj, function1);
            case 19:
                return TmgLeaderboardsRepository.applyLeaderboardRecord(obj, function1);
            case 20:
                return TmgLeaderboardsRepository.applySubsBadgeUrl(obj, function1);
            case 21:
                return TmgMediaRepository.mapMultiPartCompletion(obj, function1);
            case 22:
                return TmgMediaRepository.mapUploadStatus(obj, function1);
            case 23:
                return TmgMediaRepository.mapUploadFileStatus(obj, function1);
            case 24:
                return TmgMediaRepository.mapMultipartUrlsResponse(obj, function1);
            case 25:
                return TmgMediaRepository.mapUploadUrl(obj, function1);
            case 26:
                return TmgMediaRepository.mapMediaPage(obj, function1);
            case 27:
                return TmgMediaRepository.mapUploadFileRequest(obj, function1);
            case 28:
                return TmgMediaRepository.mapUploadByPartsStatusItem(obj, function1);
            // Fallback for any index outside 0 to 28, so out-of-range values still produce a
            // result from this helper.
            default:
                return TmgMediaRepository.mapUploadByPartsStatus(obj, function1);
        }
    }
}
