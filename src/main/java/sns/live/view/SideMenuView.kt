/*
 * A themed side menu item that inflates an icon and a label into itself. Callers load the icon
 * through an ImageLoader and set the label text. hide clears the icon and removes the item from
 * layout.
 */
package sns.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.theme.SnsThemes
import sns.common.ui.R

open class SideMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(theme.wrap(context), attrs, defStyleAttr) {

    companion object {
        /**
         * Created once in the companion and shared by every instance.
         */
        private val theme = SnsThemes.createFromAttribute(
            R.attr.snsSideMenuViewTheme,
            R.style.Sns_SideMenu,
            true
        )
    }

    @JvmField
    protected val imageView: ImageView

    @JvmField
    protected val textView: TextView

    init {
        // this.context is the wrapped context, so the inflated children get the theme too.
        View.inflate(this.context, R.layout.sns_side_menu_item, this)
        imageView = findViewById(R.id.sns_side_menu_img)
        textView = findViewById(R.id.sns_side_menu_tv)
    }

    fun loadImage(imageLoader: ImageLoader, url: String) {
        imageLoader.loadImage(url, imageView)
    }

    fun setText(text: CharSequence?) {
        textView.text = text
    }

    /**
     * Clears the drawable as well as hiding the view; a caller showing it again must set
     * visibility and load the image again.
     */
    fun hide() {
        imageView.setImageDrawable(null)
        visibility = View.GONE
    }
}
