package com.obbevio.pets;

import com.obbevio.caspr.callback.Callback;
import com.obbevio.caspr.service.ICasprService;
import com.obbevio.util.pagination.PaginationResult;

public interface IPetsService extends ICasprService {

  /**
   * Pages through the pets ranking, seen by userId.
   */
  void getPetsByRanking(String userId, int offset, int limit, Callback<PaginationResult> cb);

  /**
   * Completes the purchase of the pet userId, of the given type, that buyerUserId has paid for.
   */
  void completePurchase(String primaryUserId, String buyerUserId, String userId, PetsConstants.PetType type);
}
