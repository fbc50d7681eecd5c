/*
 * RxJava mapper that sends each value and the stored Kotlin function to one of 30 static helpers
 * picked by id and returns that helper's result unchanged. Targets group by class: 0 to 2
 * TmgPromotionRepository, 3 to 8 TmgRelationsRepository, 9 to 11 TmgRewardRepository, 12 to 16
 * TmgScheduledShowsRepository, 17 TmgSearchRepository, 18 TmgSettingsRepository, 19
 * TmgSpotlightsRepository, 20 to 23 TmgStreamHistoryRepository, and 24 onward
 * TmgSubscriptionsRepository.
 */
package io.wondrous.sns.data;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

/**
 * Mapper that forwards each value and its function to the lambda body selected by {@link #id}.
 */
public final class TmgRepositoryFunction implements Function {

	/**
	 * Selector: 0 to 28 each have their own case, and every other value reaches
	 * mapSubscriptionList.
	 */
	public final int id;
	/**
	 * Handed to the chosen helper as its second argument; apply never calls it.
	 */
	public final Function1 function;

	public TmgRepositoryFunction(int id, Function1 function) {
		this.id = id;
		this.function = function;
	}

	@Override
	public final Object apply(Object arg) {

		// Each case returns at once, so one value triggers exactly one helper; for example, id 9
		// gives mapClaimResponse's result.
		switch (id) {

			case 0: {

				return TmgPromotionRepository.applyRealtimeMessageMapper(
					arg,
					function);

			}

			case 1: {

				return TmgPromotionRepository.applyMessageTypeMapper(
					arg,
					function);

			}

			case 2: {

				return TmgPromotionRepository.applyRealtimeEventPublisherMapper(
					arg,
					function);

			}

			case 3: {

				return TmgRelationsRepository.onBlockError(
					arg,
					function);

			}

			case 4: {

				return TmgRelationsRepository.mapBlockResponse(
					arg,
					function);

			}

			case 5: {

				return TmgRelationsRepository.mapUnblockResponse(
					arg,
					function);

			}

			case 6: {

				return TmgRelationsRepository.onUnblockError(
					arg,
					function);

			}

			case 7: {

				return TmgRelationsRepository.mapBlocked(
					arg,
					function);

			}

			case 8: {

				return TmgRelationsRepository.onRelationError(
					arg,
					function);

			}

			case 9: {

				return TmgRewardRepository.mapClaimResponse(
					arg,
					function);

			}

			case 10: {

				return TmgRewardRepository.flatMapClaim(
					arg,
					function);

			}

			case 11: {

				return TmgRewardRepository.completeClaim(
					arg,
					function);

			}

			case 12: {

				return TmgScheduledShowsRepository.mapShowResponse(
					arg,
					function);

			}

			case 13: {

				return TmgScheduledShowsRepository.mapShowCreated(
					arg,
					function);

			}

			case 14: {

				return TmgScheduledShowsRepository.mapShowDeleted(
					arg,
					function);

			}

			case 15: {

				return TmgScheduledShowsRepository.toOptionalShow(
					arg,
					function);

			}

			case 16: {

				return TmgScheduledShowsRepository.completeShow(
					arg,
					function);

			}

			case 17: {

				return TmgSearchRepository.mapFeatureResponse(
					arg,
					function);

			}

			case 18: {

				return TmgSettingsRepository.flatMapHeartsEnabled(
					arg,
					function);

			}

			case 19: {

				return TmgSpotlightsRepository.mapToUserString(
					arg,
					function);

			}

			case 20: {

				return TmgStreamHistoryRepository.toStreams(
					arg,
					function);

			}

			case 21: {

				return TmgStreamHistoryRepository.toOptionalStreams(
					arg,
					function);

			}

			case 22: {

				return TmgStreamHistoryRepository.completeStreams(
					arg,
					function);

			}

			case 23: {

				return TmgStreamHistoryRepository.mapHistoryResponse(
					arg,
					function);

			}

			case 24: {

				return TmgSubscriptionsRepository.filterError(
					arg,
					function);

			}

			case 25: {

				return TmgSubscriptionsRepository.mapSubscriptionsResponse(
					arg,
					function);

			}

			case 26: {

				return TmgSubscriptionsRepository.checkPage(
					arg,
					function);

			}

			case 27: {

				return TmgSubscriptionsRepository.pageSource(
					arg,
					function);

			}

			case 28: {

				return TmgSubscriptionsRepository.loadPage(
					arg,
					function);

			}

			// Covers any id outside 0 to 28, negatives included.
			default: {

				return TmgSubscriptionsRepository.mapSubscriptionList(
					arg,
					function);

			}

		}

	}

}
