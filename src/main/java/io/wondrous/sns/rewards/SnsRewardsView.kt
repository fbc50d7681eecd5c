/*
 * A vertical, horizontally centred reward view that shows an icon and a reward amount followed by
 * a coin-stack badge, styled through a theme overlay taken from snsRewardsViewTheme or a default
 * style. The init block takes the image loader from the SNS component and inflates the layout. It
 * must find currencyCount before building the badge, because the badge is sized from that text's
 * font size.
 */
package io.wondrous.sns.rewards

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.di.SnsAppModule
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.SnsLiveLookup as SnsGraph
import io.wondrous.sns.theme.SnsThemes
import io.wondrous.sns.util.BadgeSpan
import javax.inject.Inject
import rewards.RewardAdvertisingView
import sns.core.R

class SnsRewardsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(theme.wrap(context), attrs, defStyleAttr), RewardAdvertisingView {

    companion object {
        private val theme = SnsThemes.createFromAttribute(R.attr.snsRewardsViewTheme, R.style.Sns_ViewerButton_RewardsThemeOverlay, true)
    }

    @Inject
    lateinit var imageLoader: ImageLoader

    private val currencyCount: TextView
    private val drawableSpan: ImageSpan
    private val icon: ImageView

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // Takes the image loader straight from the global SNS component
        val injectedImageLoader = ((SnsGraph.from(context) as SnsDiComponent).appModule as SnsAppModule).imageLoader
        // This throws if the component yields null, so imageLoader is set before any URL icon
        // load.
        dagger.internal.Preconditions.checkNotNullFromComponent(injectedImageLoader)
        imageLoader = injectedImageLoader
        View.inflate(getContext(), R.layout.sns_rewards_view, this)
        currencyCount = findViewById(R.id.sns_reward_advertising_view_currency_count)
        val currencyIcon = requireNotNull(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.sns_bc_coin_stack))
        // Sizing the coin square to the text size in pixels keeps the badge as tall as the digits.
        val currencyIconSize = currencyCount.textSize.toInt()
        currencyIcon.setBounds(0, 0, currencyIconSize, currencyIconSize)
        drawableSpan = BadgeSpan(currencyIcon)
        icon = findViewById(R.id.sns_reward_advertising_view_icon)
    }

    override fun setMainIcon(@DrawableRes iconResourceId: Int) {
        // A resource id of 0 means no icon, so the current image is kept.
        if (iconResourceId != 0) {
            icon.setImageResource(iconResourceId)
        }
    }

    override fun setRewardAmount(amount: String) {
        // Two trailing spaces are added and the span covers the second one. For "50" the text
        // becomes "50  ", with a plain gap at index 2 and the badge at index 3.
        val spannableAmount = SpannableString("$amount  ")
        spannableAmount.setSpan(drawableSpan, amount.length + 1, amount.length + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        currencyCount.text = spannableAmount
    }

    override fun setMainIcon(iconUrl: String) {
        imageLoader.loadImage(iconUrl, icon)
    }
}
