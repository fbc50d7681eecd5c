/*
 * Turns each cursor row into a newsfeed list item. bindView maps the row to a PetsNewsfeedEvent,
 * picks an icon and a _primary or _secondary string by event type, fills that string's
 * placeholders with clickable names and formatted amounts, and shows optional detail rows. newView
 * inflates the row and prepares its text view for link clicks, and bindView then refills that view
 * for every row it is reused for. Names become PetUrlSpan links that open PetsProfileActivity
 * through the adapter's context. The primary flag, the current user's id and name, the formatter
 * and the gray time-stamp spans are fixed per adapter at construction.
 */
package com.obbevio.pets.feed;

import android.content.Context;
import android.database.Cursor;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cursoradapter.widget.CursorAdapter;

import com.squareup.phrase.Phrase;
import com.obbevio.R;
import com.obbevio.api.v1.model.pet.PetsNewsfeedEvent;
import com.obbevio.model.pets.PetsNewsfeedEventCursorMapper;
import com.obbevio.pets.PetFormatter;
import com.obbevio.pets.profile.PetsProfileActivity;
import com.obbevio.text.AccentColorSpan;
import com.obbevio.text.TaggedSpanBuilder;
import com.obbevio.util.DateUtils;
import com.obbevio.util.FontType;
import com.obbevio.util.TaggedTextUtil;
import com.obbevio.util.TypefaceUtil;
import com.obbevio.util.ViewHolder;
import com.obbevio.util.image.ImageUtil;

public class PetsNewsfeedAdapter extends CursorAdapter {
  public String currentUserId;
  public String currentUserName;
  public PetFormatter petFormatter;
  /**
   * Spans for the time-ago suffix, built once in the constructor and passed for every row rather
   * than allocated on each bind.
   */
  public Object[] spans;
  /**
   * Selects the _primary or _secondary variant of the description strings in bindView; a few lock
   * and unlock branches ignore it.
   */
  public boolean primary;

    /**
     * Link span carrying a user or pet id; it is an inner class rather than a static one so that
     * onClick and updateDrawState can reach the adapter's mContext.
     */
    public class PetUrlSpan extends ClickableSpan {
        public String targetId;
        /**
         * When true the profile opens in buy-back mode; only the buy-back suffix in bindView sets
         * it, while linkName uses the one-argument constructor and leaves it false.
         */
        public boolean buyback;

        public PetUrlSpan(String targetId) {
            this.targetId = targetId;
            this.buyback = false;
        }

        public PetUrlSpan(String targetId, boolean buyback) {
            this.targetId = targetId;
            this.buyback = buyback;
        }

        @Override
        public void onClick(@NonNull View widget) {
            PetsProfileActivity.startActivity(mContext, targetId, buyback);
        }

        /**
         * Applies only the semibold font and does not call the superclass, so links keep the
         * surrounding text color and get no default link color or underline; the buy-back suffix
         * gets its color from a separate accent span.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            TypefaceUtil.applyFont(mContext, ds, FontType.SEMIBOLD);
        }
    }

  public PetsNewsfeedAdapter(Context context, String currentUserId, String currentUserName, boolean primary) {
    // Starts with no cursor and flags 0, so no rows show until a cursor is supplied later, and no
    // content observer is registered.
    super(context, null, 0);
    this.currentUserId = currentUserId;
    this.currentUserName = currentUserName;
    this.primary = primary;
    this.petFormatter = new PetFormatter(context, null, null);
    int gray = context.getResources().getColor(R.color.gray);
    this.spans = new Object[] {new RelativeSizeSpan(0.9f), new ForegroundColorSpan(gray)};
  }

  @Override
  public void bindView(View view, Context context, Cursor cursor) {
    // Reads the whole event at the cursor's current position, which the adapter has already set,
    // before any view is touched.
    PetsNewsfeedEvent event = PetsNewsfeedEventCursorMapper.fromCursor(cursor);
    TextView text = (TextView) ViewHolder.findViewCached(view, R.id.newsfeed_text);
    View expandableToggleButton = ViewHolder.findViewCached(view, R.id.expandable_toggle_button);
    // The expandable toggle shows only when the event has detail data; views are reused across
    // rows, so GONE has to be set explicitly as well as VISIBLE.
    expandableToggleButton.setVisibility(event.hasData() ? View.VISIBLE : View.GONE);

    // Compares against the sender id despite its name; GIFTED_CASH uses it to choose between the
    // sender and the recipient wording.
    boolean currentUserIsOwner = currentUserId.equals(event.getSenderId());
    int icon;
    int descriptionId;
    // Each case picks an icon and a description resource, with primary choosing the variant; for
    // example, EARNED with primary false yields type_you_earned_secondary.
    switch (event.getType()) {
      case EARNED:
        icon = R.drawable.ic_pets_activity_bonus;
        descriptionId = primary ? R.string.type_you_earned_primary :
                R.string.type_you_earned_secondary;
        break;

      case BOUGHT:
        icon = R.drawable.ic_pets_activity_pet_bought;

        // The _from_ variants are used only when the event carries an owner.
        if (primary) {
          descriptionId = event.hasOwner() ? R.string.type_you_bought_pet_from_primary :
                  R.string.type_you_bought_pet_primary;
        }
        else {
          descriptionId = event.hasOwner() ? R.string.type_you_bought_pet_from_secondary :
                  R.string.type_you_bought_pet_secondary;
        }
        break;

      case BOUGHT_FROM_YOU:
        icon = R.drawable.ic_pets_activity_pet_lost;
        descriptionId = primary ? R.string.type_user_bought_your_pet_primary :
                R.string.type_user_bought_your_pet_secondary;
        break;

      case PURCHASER_FOR_FIRST_TIME:
        icon = R.drawable.ic_pets_activity_you_were_bought;
        descriptionId = primary ? R.string.type_user_bought_you_primary :
                R.string.type_user_bought_you_secondary;
        break;

      case YOU_WERE_SET_FREE:
        icon = R.drawable.ic_pets_activity_set_free;
        descriptionId = primary ? R.string.type_you_were_set_free_primary :
                R.string.type_you_were_set_free_secondary;
        break;

      case YOUR_PET_WAS_SET_FREE:
        icon = R.drawable.ic_pets_activity_set_free;
        descriptionId = primary ? R.string.type_your_pet_was_set_free_primary :
                R.string.type_your_pet_was_set_free_secondary;
        break;

      case YOU_SET_YOURSELF_FREE:
        icon = R.drawable.ic_pets_activity_set_free;
        descriptionId = primary ? R.string.type_set_self_free_primary :
                R.string.type_set_self_free_secondary;
        break;

      case YOU_SET_A_PET_FREE:
        icon = R.drawable.ic_pets_activity_set_free;
        descriptionId = primary ? R.string.type_you_set_pet_free_primary :
                R.string.type_you_set_pet_free_secondary;
        break;

      case FIRST_TO_OWN:
        icon = R.drawable.ic_pets_activity_bonus;
        descriptionId = primary ? R.string.type_first_to_own_primary :
                R.string.type_first_to_own_secondary;
        break;

      case YOUR_PET_WAS_DELETED:
        icon = R.drawable.ic_pets_activity_bonus;
        descriptionId = primary ? R.string.type_your_pet_was_deleted_primary :
                R.string.type_your_pet_was_deleted_secondary;
        break;

      case EARNED_ACHIEVEMENT:
        icon = R.drawable.ic_pets_activity_achievement;
        descriptionId = primary ? R.string.type_you_earned_achievement_primary :
                R.string.type_you_earned_achievement_secondary;
        break;

        case YOU_BOUGHT_AND_COLLECTED_BONUS:
            icon = R.drawable.ic_pets_activity_pet_bought;
            descriptionId = primary ? R.string.type_you_bought_and_collected_purchase_bonus_primary :
                    R.string.type_you_bought_and_collected_purchase_bonus_secondary;
            break;

      case UNLOCKED_NEWSFEED:
        icon = R.drawable.ic_pets_activity_bonus;
        descriptionId = primary ? R.string.type_unlocked_newsfeed_primary :
                R.string.type_unlocked_newsfeed_secondary;
        break;

      case CASHRUN:
        icon = R.drawable.ic_pets_activity_cashrun;
        descriptionId = primary ? R.string.type_cashrun_primary :
                R.string.type_cashrun_secondary;
        break;

      case HOUSE_BOUGHT:
        // Action 1 uses the set-free icon and the house_bought_1 wording; every other action value
        // falls through to house_bought_2 with the you-were-bought icon.
        if(event.getAction() == 1){
          icon = R.drawable.ic_pets_activity_set_free;
          descriptionId = primary ? R.string.type_house_bought_1_primary:
                  R.string.type_house_bought_1_secondary;
        }else{
          icon = R.drawable.ic_pets_activity_you_were_bought;
          descriptionId = primary ? R.string.type_house_bought_2_primary:
                  R.string.type_house_bought_2_secondary;
        }
        break;

      case GIFTED_CASH:
        icon = R.drawable.ic_pets_activity_bonus;
        if(currentUserIsOwner) {
          descriptionId = primary ? R.string.type_gift_cash_sender_primary :
                  R.string.type_gift_cash_sender_secondary;
        }else{
          descriptionId = primary ? R.string.type_gift_cash_recipient_primary :
                  R.string.type_gift_cash_recipient_secondary;
        }
        break;

      case PET_SHARED:
        // Makes the same comparison as currentUserIsOwner; when the current user is the sender,
        // the row gets the sender wording.
        boolean isShareSender = this.currentUserId.equals(event.getSenderId());
        if(isShareSender) {
          descriptionId = primary ? R.string.type_share_pet_sender_primary :
                  R.string.type_share_pet_sender_secondary;
        }else{
          descriptionId = primary ? R.string.type_share_pet_recipient_primary :
                  R.string.type_share_pet_recipient_secondary;
        }
        icon = R.drawable.ic_pets_activity_pet_bought;
        break;

      case LOCK_PET:
          icon = R.drawable.ic_pets_activity_set_free;
          // The event counts as a self-lock when the pet's id equals the locker's id.
          boolean isSelfLock = event.getPetId().equals(event.getLockerId());
          if (isSelfLock) {
              descriptionId = primary ? R.string.type_lock_pet_self_primary :
                      R.string.type_lock_pet_self_secondary;
          } else if (currentUserId.equals(event.getLockerId())) {
              descriptionId = R.string.type_lock_pet_owner_primary;
          } else {
              descriptionId = R.string.type_lock_pet_owner_secondary;
          }
          break;

      case UNLOCK_PET:
          icon = R.drawable.ic_pets_activity_set_free;
          // Reuses the isSelfLock declared in the LOCK_PET case, since all switch cases share one
          // scope; the string choice mirrors LOCK_PET.
          isSelfLock = event.getPetId().equals(event.getLockerId());
          if (isSelfLock) {
              descriptionId = primary ? R.string.type_unlock_pet_self_primary :
                      R.string.type_unlock_pet_self_secondary;
          } else if (currentUserId.equals(event.getLockerId())) {
              descriptionId = R.string.type_unlock_pet_owner_primary;
          } else {
              descriptionId = R.string.type_unlock_pet_owner_secondary;
          }
          break;


      default:
        // An event type not listed above aborts binding of the row with this exception rather than
        // leaving icon and descriptionId unassigned.
        throw new IllegalArgumentException("Invalid event type " + event.getType());
    }
    String achievementType = event.getAchievementType();
    int achievementStringId = 0;
    // Putting the constant first lets a null achievement type pass without error; any type outside
    // these six leaves the id at 0 and the description null.
    if ("pets_lover".equals(achievementType)) {
      achievementStringId = R.string.pets_achievement_pets_lover;
    } else if ("frequent_shopper".equals(achievementType)) {
      achievementStringId = R.string.pets_achievement_frequent_shopper;
    } else if ("perfect_attendance".equals(achievementType)) {
      achievementStringId = R.string.pets_achievement_perfect_attendance;
    } else if ("successful_tycoon".equals(achievementType)) {
      achievementStringId = R.string.pets_achievement_successful_tycoon;
    } else if ("hot_stuff".equals(achievementType)) {
      achievementStringId = R.string.pets_achievement_hot_stuff;
    } else if ("big_spender".equals(achievementType)) {
      achievementStringId = R.string.pets_achievement_big_spender;
    }

    String achievementDescription = achievementStringId != 0 ?
            context.getString(achievementStringId) :
            null;

    // Loads the chosen pattern. The blocks below compute every value for each row but put a value
    // only when the pattern declares that key, because Phrase rejects keys its pattern does not
    // contain.
    Phrase phrase = Phrase.from(context.getResources(), descriptionId);

    // Links the current user to their own profile by id.
    CharSequence userName = linkName(currentUserId, currentUserName);
    if (phrase.keys.contains("user")) {
      phrase.put("user", userName);
    }
    CharSequence ownerName = linkName(event.getOwnerId(), event.getOwnerName());
    if (phrase.keys.contains("owner")) {
      phrase.put("owner", ownerName);
    }
    CharSequence formattedName = linkName(event.getPetId(), event.getPetName());
    if (phrase.keys.contains("pet")) {
      phrase.put("pet", formattedName);
    }

    CharSequence earnedAmountFormatted = petFormatter.formatSemibold(event.getEarnedAmount());
    if (phrase.keys.contains("earned_amount")) {
        phrase.put("earned_amount", earnedAmountFormatted);
    }

    CharSequence refundAmountFormatted = petFormatter.formatSemibold(event.getRefundAmount());
    if (phrase.keys.contains("refund_amount")) {
        phrase.put("refund_amount", refundAmountFormatted);
    }

    if (phrase.keys.contains("achievement_type")) {
      // Puts null when the achievement type was not one of the six recognised above.
      phrase.put("achievement_type", achievementDescription);
    }

    String appName = context.getString(R.string.app_name);
    if (phrase.keys.contains("app_name")) {
      phrase.put("app_name", appName);
    }

    CharSequence amountFormatted = petFormatter.formatSemibold(event.getCashAmount());
    if (phrase.keys.contains("cash_amount")) {
        phrase.put("cash_amount", amountFormatted);
    }
    CharSequence senderName = linkName(event.getSenderId(), event.getSenderDisplayName());
    if (phrase.keys.contains("sender_display_name")) {
      phrase.put("sender_display_name", senderName);
    }
    CharSequence recipientName = linkName(event.getRecipientId(), event.getRecipientDisplayName());
    if (phrase.keys.contains("recipient_display_name")) {
      phrase.put("recipient_display_name", recipientName);
    }

    CharSequence lockerName = linkName(event.getLockerId(), event.getLockerName());
    if (phrase.keys.contains("locker_display_name")) {
      phrase.put("locker_display_name", lockerName);
    }

    // The day count both selects the plural form and fills in its number; for example, 1 takes the
    // singular form and 3 the plural form showing 3.
    String lockDuration = context.getResources().getQuantityString(R.plurals.days_plural_with_number, event.getDurationDays(), event.getDurationDays());
    if (phrase.keys.contains("duration")) {
      phrase.put("duration", lockDuration);
    }

    // Phrase keeps the spans of the CharSequence values, so the name links survive into the
    // formatted text.
    CharSequence fullText = phrase.format();
    TaggedSpanBuilder builder = new TaggedSpanBuilder(context, fullText);
    // Buy-back events get a trailing accent-colored link that opens the pet's profile in buy-back
    // mode; it is appended before the time stamp so the time stays last.
    if (event.isBuyback()) {
      builder.append(" " + context.getString(R.string.buy_back), new PetUrlSpan(event.getPetId(), true), AccentColorSpan.create(context));
    }
    // The relative time goes last and is drawn smaller and gray through the shared spans.
    builder.append(" " + DateUtils.formatTimeAgoSeconds(mContext, event.getDate()), spans);
    // Reads the builder's text only after all appends are done.
    text.setText(builder.text);

    // Sets the type icon as the text's first compound drawable, with 0 for the other three slots.
    ImageUtil.setCompoundDrawables(text, icon, 0, 0, 0);
    // Each detail row is shown or hidden by whether its value is non-null, so every reused view is
    // reset for the current event.
    setValueRow(view, R.id.setFreePriceLabel, R.id.setFreePrice, petFormatter.formatSemibold(event.getSetFreePrice()));
    setValueRow(view, R.id.purchasePriceLabel, R.id.purchasePrice, petFormatter.formatSemibold(event.getPurchasePrice()));
    setValueRow(view, R.id.earnedAmountLabel, R.id.earnedAmount, petFormatter.formatSemibold(event.getEarnedAmount()));
    setValueRow(view, R.id.profitAmountLabel, R.id.profitAmount, petFormatter.formatSemibold(event.getProfitAmount()));
    setValueRow(view, R.id.bonusAmountLabel, R.id.bonusAmount, petFormatter.formatSemibold(event.getBonusAmount()));
    setValueRow(view, R.id.spinCountLabel, R.id.spinCount, event.getSpinCount());
    setValueRow(view, R.id.payoutLabel, R.id.payout, petFormatter.formatSemibold(event.getPayout()));
  }

  @Override
  public View newView(Context context, Cursor cursor, ViewGroup parent) {
    LayoutInflater li = LayoutInflater.from(context);
    View view = li.inflate(R.layout.pets_newsfeed_group, parent, false);
    TextView text = (TextView) ViewHolder.findViewCached(view, R.id.newsfeed_text);
    // LinkMovementMethod makes the PetUrlSpan links clickable, but it also makes the view
    // focusable; focus is turned off again so the list row itself can still take focus and clicks.
    text.setMovementMethod(LinkMovementMethod.getInstance());
    text.setFocusable(false);
    // Colons are appended here, once per inflated view, rather than in bindView, where each reuse
    // of the view would add another colon.
    int[] labelIds = new int[]{
        R.id.setFreePriceLabel,
        R.id.earnedAmountLabel,
        R.id.profitAmountLabel,
        R.id.bonusAmountLabel,
        R.id.spinCountLabel,
        R.id.payoutLabel
    };
    for (int labelId : labelIds) {
      TextView label = (TextView) ViewHolder.findViewCached(view, labelId);
      label.setText(label.getText() + ":");
    }
    return view;
  }

  /**
   * Wraps the name in a PetUrlSpan for the given id, so a click opens that id's profile with
   * buyback false; bindView uses it for users, owners, pets, senders, recipients and lockers
   * alike.
   */
  public final CharSequence linkName(String userId, String name) {
    PetUrlSpan span = new PetUrlSpan(userId);
    return TaggedTextUtil.applySpans(name, span);
  }

  /**
   * Label and value share one visibility, so a null value hides both and any non-null value, even
   * an empty one, shows both; the text is set in either case, which clears stale text left in
   * reused views.
   */
  public final void setValueRow(View parent, int labelId, int valueId, @Nullable CharSequence value) {
    int visibility = (value != null) ? View.VISIBLE : View.GONE;
    ViewHolder.findViewCached(parent, labelId).setVisibility(visibility);
    TextView textView = (TextView) ViewHolder.findViewCached(parent, valueId);
    textView.setVisibility(visibility);
    textView.setText(value);
  }
}
