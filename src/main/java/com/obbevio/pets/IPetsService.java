package com.obbevio.pets;

import com.obbevio.api.v1.model.pet.Pet;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.caspr.service.ICasprService;
import com.obbevio.util.pagination.PaginationResult;

public interface IPetsService extends ICasprService {

  /**
   * Pages through the pets ranking, seen by userId.
   */
  void getPetsByRanking(String userId, int offset, int limit, Callback<PaginationResult> cb);

  /**
   * Buys the pet userId at price (its value) for primaryUserId, paid with the credits the server keeps
   * for the user; the callback gets whether the purchase was made.
   */
  void buyPet(String primaryUserId, String userId, String price, Callback<Boolean> cb);

  /**
   * Completes the purchase of the pet userId, of the given type, that buyerUserId has paid for.
   */
  void completePurchase(String primaryUserId, String buyerUserId, String userId, PetsConstants.PetType type);

  /**
   * Fetches the pet userId, seen by primaryUserId.
   */
  void getPetInfo(String primaryUserId, String userId, Callback<Pet> cb);

  /**
   * Pages through the buyback list of userId, seen by primaryUserId.
   */
  void getBuybackList(String primaryUserId, String userId, int offset, int limit, Callback<PaginationResult> cb);

  /**
   * Fetches up to limit pet suggestions for userId, seen by primaryUserId.
   */
  void getPetSuggestions(String primaryUserId, String userId, int limit, Callback<PaginationResult> cb);

  /**
   * Pages through the list of the given type of userId, seen by primaryUserId.
   */
  void getPetsList(String primaryUserId, String userId, int offset, int limit, PetsConstants.PetsListType type, Callback<PaginationResult> cb);

  /**
   * Pages through the pets the browse tab offers to primaryUserId.
   */
  void getBrowsePets(String primaryUserId, int offset, int limit, Callback<PaginationResult> cb);
}
