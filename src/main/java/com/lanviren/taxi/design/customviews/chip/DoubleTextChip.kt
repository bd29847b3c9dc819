/*
 * Builds a rounded, theme-colored chip that shows two lines of text, with all setup done once in
 * the constructor. The background is a rounded rectangle whose fill color list depends on night
 * mode and on the enabled and selected states. It is wrapped in a layer, passed through the
 * selector builder, and set as the view's background. The view_chip layout is then inflated into
 * this frame, and its main and secondary text views get their own state-dependent text colors.
 * Colors are picked from uiMode during construction, and nothing here recomputes them afterwards.
 */
package com.lanviren.taxi.design.customviews.chip

import theme.ColorStateListBuilder
import theme.ThemeProvider
import styleables.addState
import com.lanviren.taxi.design.R

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

class DoubleTextChip
    (context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    // The mainText view from the inflated layout, exposed so callers can set its text; its color
    // already follows the enabled and selected states.
    val mainTextView: TextView

    val secondaryTextView: TextView

    init {
        val cornerSize = context.resources.getDimension(R.dimen.cornerSize_modal_big)
        // GradientDrawable takes eight radii, an x and y pair for each of the four corners, so
        // every corner gets the same rounding.
        val cornerRadii = FloatArray(8) { cornerSize }
        val GradientBackground = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(ColorStateListBuilder(0).apply {
                // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits; anything other
                // than NIGHT_YES, undefined included, falls to the light palette.
                when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_YES -> {
                        // Entries go in as disabled, then selected, then an unflagged fallback; if
                        // the list is matched first to last, a disabled chip keeps its disabled
                        // color even when selected.
                        addState(ThemeProvider.providerFor(context).palette.colorAt(3), enabled = false)
                        addState(ThemeProvider.providerFor(context).palette.colorAt(8), selected = true)
                        addState(ThemeProvider.providerFor(context).palette.colorAt(3))
                    }
                    else -> {
                        addState(ThemeProvider.providerFor(context).palette.colorAt(9), enabled = false)
                        addState(ThemeProvider.providerFor(context).secondaryPalette().colorAt(2), selected = true)
                        addState(ThemeProvider.providerFor(context).palette.colorAt(9))
                    }
                }
            }.build() as ColorStateList)

            this.cornerRadii = cornerRadii
        }
        val selectorBackground = ColorStateListBuilder(1).apply {
            addState(LayerDrawable(arrayOf(GradientBackground)))
        }.build() as Drawable

        setBackground(selectorBackground)

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this as the root attaches the layout's views directly to the chip, so root is
        // the chip itself and the lookups below search its new children.
        val root = inflater.inflate(R.layout.view_chip, this)
        val contentContainer = root.findViewById<LinearLayout>(R.id.contentContainer)
        // The !! makes construction throw if the layout has no mainText view.
        mainTextView = root.findViewById<TextView>(R.id.mainText)!!
        mainTextView.setTextColor(ColorStateListBuilder(0).apply {
            when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_YES -> {
                    addState(ThemeProvider.providerFor(context).palette.colorAt(4), enabled = false)
                    addState(ThemeProvider.providerFor(context).palette.colorAt(2), selected = true)
                    addState(ThemeProvider.providerFor(context).palette.colorAt(8))
                }
                else -> {
                    addState(ThemeProvider.providerFor(context).palette.colorAt(5), enabled = false)
                    addState(ThemeProvider.providerFor(context).primaryColor(), selected = true)
                    addState(ThemeProvider.providerFor(context).palette.colorAt(1))
                }
            }
        }.build() as ColorStateList)
        secondaryTextView = root.findViewById<TextView>(R.id.secondaryText)!!
        // Same state order as the main text, but the unflagged default equals the disabled color
        // in both modes, so an idle secondary line looks the same as a disabled one.
        secondaryTextView.setTextColor(ColorStateListBuilder(0).apply {
            when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_YES -> {
                    addState(ThemeProvider.providerFor(context).palette.colorAt(4), enabled = false)
                    addState(ThemeProvider.providerFor(context).palette.colorAt(2), selected = true)
                    addState(ThemeProvider.providerFor(context).palette.colorAt(4))
                }
                else -> {
                    addState(ThemeProvider.providerFor(context).palette.colorAt(5), enabled = false)
                    addState(ThemeProvider.providerFor(context).primaryColor(), selected = true)
                    addState(ThemeProvider.providerFor(context).palette.colorAt(5))
                }
            }
        }.build() as ColorStateList)

        elevation = resources.getDimension(R.dimen.elevation_card)
    }
}
