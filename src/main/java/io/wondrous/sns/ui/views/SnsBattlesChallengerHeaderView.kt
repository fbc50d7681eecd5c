/*
 * Displays one battle challenger's name, win count and diamond total in an inflated header layout,
 * with text appearances taken from XML attributes. The constructor inflates the layout and binds
 * the three text views, so setUserInfo, onUserWin and the diamond methods rely on that having run
 * first. Wins and the diamond base are kept in fields, so later increments build on the values
 * last set through setUserInfo or setDiamondCount.
 */
package io.wondrous.sns.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import io.wondrous.sns.util.extensions.inflate
import io.wondrous.sns.util.toSuffix
import sns.battles.res.R

public class SnsBattlesChallengerHeaderView : ConstraintLayout {
    private lateinit  var name: TextView
    private lateinit  var wins: TextView
    private lateinit  var diamonds: TextView

    /**
     * Running win count; onUserWin adds one to it and getUserWins reports it.
     */
    private var totalWins = 0
    /**
     * Base total from the last setDiamondCount; incrementDiamondCount adds to this value, not to
     * what is currently displayed.
     */
    private var initialTotalDiamonds = 0L

    @JvmOverloads
    public constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initUi(context, attrs, defStyleAttr)
    }

    private fun initUi(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        this.inflate(R.layout.sns_battle_challenger_header, attachToRoot = true)

        name = findViewById(R.id.sns_challenger_header_name)
        wins = findViewById(R.id.sns_challenger_header_wins)
        diamonds = findViewById(R.id.sns_challenger_header_diamonds)

        // Each text appearance falls back to a default style when the attribute is absent, and the
        // TypedArray is recycled once all three have been read.
        val ta = context.obtainStyledAttributes(
            attrs, R.styleable.SnsBattlesChallengerHeaderView, defStyleAttr, 0
        )

        TextViewCompat.setTextAppearance(
            name,
            ta.getResourceId(
                R.styleable.SnsBattlesChallengerHeaderView_snsNameTextAppearance,
                R.style.SnsChallengersHeaderViewStyle_TextAppearance_Name
            )
        )
        TextViewCompat.setTextAppearance(
            wins,
            ta.getResourceId(
                R.styleable.SnsBattlesChallengerHeaderView_snsWinsTextAppearance,
                R.style.SnsChallengersHeaderViewStyle_TextAppearance_Secondary
            )
        )
        TextViewCompat.setTextAppearance(
            diamonds,
            ta.getResourceId(
                R.styleable.SnsBattlesChallengerHeaderView_snsDiamondsTextAppearance,
                R.style.SnsChallengersHeaderViewStyle_TextAppearance_Secondary
            )
        )

        ta.recycle()

        // Sample content so the layout editor preview shows a filled header.
        if (isInEditMode) {
            name.text = "First and Last name"
            wins.text = "45W"
            diamonds.text = "23,400"
            setBackgroundResource(R.drawable.sns_battle_challenger_header_bg_red)
        }
    }

    override fun setMaxWidth(maxWidth: Int) {
        super.setMaxWidth(maxWidth)
        // Leaves room for grid padding on both sides of the name: with maxWidth 300 and padding 8,
        // the name gets at most 284.
        name.maxWidth = maxWidth - resources.getDimensionPixelSize(sns.common.ui.R.dimen.sns_grid_padding) * 2
    }

    public fun setUserInfo(name: String?, wins: Int, diamonds: Long) {
        totalWins = wins
        this.name.text = name
        this.wins.text = resources.getString(R.string.sns_battles_wins, totalWins)
        setDiamondCount(diamonds)
    }

    public fun getUserWins(): Int {
        return totalWins
    }

    public fun onUserWin() {
        totalWins++
        wins.text = resources.getString(R.string.sns_battles_wins, totalWins)
    }

    public fun setDiamondCount(totalDiamonds: Long) {
        initialTotalDiamonds = totalDiamonds
        diamonds.text = toSuffix(totalDiamonds, context)
    }

    /**
     * The shown total is always the base plus the given amount, so callers pass the cumulative
     * diamonds received. With a base of 1000, passing 50 shows 1050, and a later call with 80
     * shows 1080, not 1130.
     */
    public fun incrementDiamondCount(diamondsReceived: Int) {
        val updatedTotalDiamonds = initialTotalDiamonds + diamondsReceived
        diamonds.text = toSuffix(updatedTotalDiamonds, context)
    }
}
