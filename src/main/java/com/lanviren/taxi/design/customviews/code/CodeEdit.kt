/*
 * Implements a fixed-length code entry field: a hidden 1x1 EditText holds the real text, and a row
 * of TextView cells mirrors it one character per cell. Setting codeLength adds or removes cells,
 * fixes their right margins, trims the current text and swaps in a matching LengthFilter. Text,
 * focus and enable changes flow through syncCellTexts and refreshCellStates. These copy characters
 * into cells, select the cell at the caret, activate every cell in error state and copy the
 * enabled flag. Touches on the frame only raise the keyboard, and the caret is kept at the end so
 * typing always appends or deletes the last character.
 */
package com.lanviren.taxi.design.customviews.code

import theme.ColorStateListBuilder
import theme.ThemeColorsHolder
import theme.ThemeProvider
import styleables.StyleableIds
import styleables.addState
import textstyle.applyStyle
import com.lanviren.taxi.design.R

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.math.min

class CodeEdit(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    companion object {
        @JvmField
        val ZERO = 0

        /**
         * Returns an empty string when the EditText has no Editable, so callers can take length
         * and index without null checks.
         */
        @JvmStatic
        fun readText(editText: EditText): String = editText.text?.toString() ?: ""
    }

    /**
     * Cells in left-to-right order; index i shows character i of the text, and after the
     * codeLength setter finishes the list holds exactly codeLength entries.
     */
    private val cellViews = arrayListOf<TextView>()
    private val codeCellsLayout by lazy { LinearLayout(this.context) }
    private val editText by lazy { EditText(this.context) }
    /**
     * Set by callers through setOnFocusChangeListener; it is notified for focus changes of the
     * inner EditText, not of this frame.
     */
    private var focusChangeListener: OnFocusChangeListener? = null
    private var codeChangeListener: ((String) -> Unit)? = null
    /**
     * When true, every cell is activated, which picks the outlined error background from each
     * cell's state list.
     */
    private var errorState = false

    /**
     * Number of cells and maximum text length. Example: going from 4 to 6 adds two cells, and
     * cells 3 and 4 then get the right margin; going from 6 to 3 removes three cells and clears
     * the margin of cell 2.
     */
    var codeLength: Int = 0
        set(newLength) {
            val oldLength = field
            // An unchanged length returns before touching cells, text or filters.
            if (oldLength == newLength) return

            val cells = cellViews

            when {
                newLength > oldLength -> {
                    // add the missing cells
                    for (i in 1..(newLength - oldLength)) {
                        val cellWidth =
                            context.resources.getDimensionPixelSize(R.dimen.cellWidth_input)
                        val cellHeight =
                            context.resources.getDimensionPixelSize(R.dimen.cellHeight_input)

                        val cell = TextView(context).apply {
                            isFocusable = false
                            text = ""
                            gravity = Gravity.CENTER
                            layoutParams = LinearLayout.LayoutParams(cellWidth, cellHeight)

                            val borderSize =
                                resources.getDimensionPixelSize(R.dimen.size_divider)
                            val themeProvider = ThemeProvider.providerFor(context)

                            val isDark =
                                (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                                        Configuration.UI_MODE_NIGHT_YES
                            val cornerSize = context.resources.getDimension(R.dimen.cornerSize_input)
                            val cornerRadii = FloatArray(8) { cornerSize }

                            // Returns a new plain rounded fill on every call, so each layer and
                            // state below gets its own drawable instance.
                            val bgFactory = {
                                GradientDrawable().apply {
                                    shape = GradientDrawable.RECTANGLE
                                    this.cornerRadii = cornerRadii
                                    setColor(themeProvider.palette.colorAt(if (isDark) 3 else 7))
                                }
                            }

                            val strokeBackground = GradientDrawable().apply {
                                shape = GradientDrawable.RECTANGLE
                                this.cornerRadii = cornerRadii
                                setColor(Color.TRANSPARENT)
                                setStroke(borderSize, themeProvider.strokes.normal)
                                setColor(themeProvider.palette.colorAt(if (isDark) 3 else 7))
                            }

                            // Background for the error (activated) state: the plain fill with the
                            // normal-stroke outline drawn on top.
                            val backgroundActivated = LayerDrawable(arrayOf(
                                bgFactory(),
                                strokeBackground))

                            val highlightedBackground = GradientDrawable().apply {
                                this.shape = GradientDrawable.RECTANGLE
                                this.cornerRadii = cornerRadii
                                setColor(Color.TRANSPARENT)
                                setStroke(
                                    borderSize,
                                    if (isDark) themeProvider.palette.colorAt(8) else themeProvider.palette.colorAt(1)
                                )
                                setColor(themeProvider.palette.colorAt(if (isDark) 3 else 7))
                            }

                            // Blinking highlight for the selected cell: the highlighted outline
                            // and the plain fill alternate every 500 ms, looping without end, and
                            // each frame fades out over 200 ms; start() is called as soon as it is
                            // built.
                            val selectedDrawable = AnimationDrawable().apply {
                                addFrame(LayerDrawable(
                                    arrayOf(bgFactory(), highlightedBackground)
                                ), 500)
                                addFrame(bgFactory(), 500)
                                setEnterFadeDuration(0)
                                setExitFadeDuration(200)
                                isOneShot = false
                                start()
                            }

                            // State entries go disabled, activated, selected, then default; when
                            // matched in that order, the error outline wins over the blinking
                            // highlight and a disabled cell shows only the plain fill.
                            val stateBackground = ColorStateListBuilder(1).apply {
                                addState(bgFactory(), enabled = false)
                                addState(backgroundActivated, activated = true)
                                addState(selectedDrawable, selected = true)
                                addState(bgFactory())
                            }.build() as StateListDrawable

                            // The 200 ms exit fade softens state switches, for example when the
                            // selection moves to the next cell.
                            stateBackground.apply {
                                setEnterFadeDuration(0)
                                setExitFadeDuration(200)
                            }
                            background = stateBackground

                            applyStyle(R.style.TextAppearance_Button2)
                            setTextColor(ThemeColorsHolder.textColors(this.context))
                        }

                        // Each new cell is appended both to the visible row and to cellViews,
                        // keeping the two in the same order.
                        codeCellsLayout.addView(cell)
                        cells.add(cell)
                    }

                    // give every cell but the new last one a right margin
                    val firstFilled = (oldLength - 1).coerceAtLeast(0)
                    val secondLast = newLength - 2
                    if (secondLast >= 0) {
                        val marginSize =
                            resources.getDimensionPixelSize(R.dimen.cell_margin)
                        (firstFilled..secondLast).forEach { idx ->
                            (cells[idx].layoutParams as LinearLayout.LayoutParams).rightMargin = marginSize
                        }
                    }
                }
                else -> {
                    // remove surplus cells (and strip trailing margin if needed)
                    for (i in 1..(oldLength - newLength)) {
                        (cells.removeLast()).also { codeCellsLayout.removeView(it) }
                    }
                    // This guard avoids calling last() on an empty list when the length drops to
                    // 0.
                    if (newLength > 0) {
                        // the last remaining cell has no right margin
                        (cells.last().layoutParams as LinearLayout.LayoutParams).rightMargin = 0
                    }
                }
            }

            field = newLength

            // sync edit-text value + input-filter maxLength
            readText(editText)
                .takeIf { it.length > newLength }
                ?.let { editText.setText(it.take(newLength)) }

            // Only the old LengthFilter is replaced; filters set through setFilters stay in their
            // order ahead of the new one.
            val oldFilters = editText.filters.filter { it !is InputFilter.LengthFilter }
            editText.filters = (oldFilters + InputFilter.LengthFilter(newLength)).toTypedArray()
            // Called directly because cells may have been added or removed while the text stayed
            // the same, so no text watcher fires.
            syncCellTexts()
            moveCursorToEnd()
        }

    init {
        // Indices 0, 1 and 2 of CARD_ATTRS are read as enabled, input type and code length;
        // without attributes the field starts enabled with 4 cells.
        val a = context.obtainStyledAttributes(attrs, StyleableIds.CARD_ATTRS, 0, 0)
        val isEnabled = a.getBoolean(0, true)
        val inputType = a.getInt(1, 1)
        val length = a.getInt(2, 4)
        a.recycle()

        // a 1x1 edit text takes the input, the cells only display it
        addView(editText, LayoutParams(1, 1))
        addView(codeCellsLayout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        // Here the local isEnabled read from the attributes shadows the View property; the
        // overridden setEnabled also passes it to the EditText.
        setEnabled(isEnabled)
        isClickable = true
        editText.inputType = inputType
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                syncCellTexts()
                // The listener gets the whole current code after the cells were updated, on every
                // edit, including setCode and truncation by codeLength.
                codeChangeListener?.invoke(readText(editText))
                moveCursorToEnd()
            }
        })
        // Focus of the hidden EditText decides which cell is highlighted, so cell states are
        // refreshed whenever focus is gained or lost.
        editText.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            focusChangeListener?.onFocusChange(view, hasFocus)
            refreshCellStates()
            moveCursorToEnd()
        }

        // Assigned last, so the cells are built after the listeners are attached; cellViews
        // already exists from its initializer, which the setter's syncCellTexts needs.
        codeLength = length
    }

    /**
     * Requests focus before asking for the soft keyboard, since the input method targets the
     * focused view; when the EditText is disabled, nothing happens.
     */
    fun showKeyboard() {
        if (editText.isEnabled) {
            editText.requestFocus()

            val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Indexing cells by text position relies on the LengthFilter keeping the text no longer than
     * codeLength. Example: codeLength 4 and text "12" set cells 0 and 1 to "1" and "2" and clear
     * cells 2 and 3.
     */
    fun syncCellTexts() {
        val buffer = readText(editText)   // current value
        val cells = cellViews
        val filled = buffer.length
        // fill cells that have characters
        buffer.indices.forEach { idx ->
            val char = buffer[idx].toString()
            // Text is assigned only when it differs, which avoids needless setText calls on
            // unchanged cells.
            if (cells[idx].text != char) {
                cells[idx].text = char
            }
        }
        // clear the rest so stale letters do not remain
        (filled until codeLength).forEach { idx ->
            if (cells[idx].text != "") {
                cells[idx].text = ""
            }
        }
        // update decorations
        refreshCellStates()
    }

    fun refreshCellStates() {
        val caretIndex = readText(editText).length
        // The cell at the caret is selected, capped at the last cell once the code is full.
        // Example: with codeLength 4, text "12" gives 2 and text "1234" gives min(4, 3) = 3.
        // Without focus, or when disabled, the index is -1 and no cell is selected.
        val activeIndex = if (editText.isFocused && editText.isEnabled) {
            min(caretIndex, codeLength - 1)
        } else -1

        val cells = cellViews
        (0 until codeLength).forEach { idx ->
            cells[idx].isActivated = errorState
            cells[idx].isSelected  = idx == activeIndex
            cells[idx].isEnabled = isEnabled
        }
    }

    /**
     * Keeps the caret after the last character, so typing appends and backspace removes the last
     * one; the check uses this frame's enabled flag.
     */
    fun moveCursorToEnd() {
        if (editText.isFocused && isEnabled) {
            editText.setSelection(readText(editText).length)
        }
    }

    /**
     * Returns true for every event, ACTION_DOWN included, so the later ACTION_UP is delivered here
     * and opens the keyboard.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            showKeyboard()
        }

        return true
    }

    fun setCode(code: String?) {
        // A null code becomes an empty string; the text watcher then updates the cells and
        // notifies the code listener.
        editText.setText(code.orEmpty())
    }

    fun setDigits(digits: String) {
        // Replaces the key listener so that only characters contained in digits are accepted.
        editText.keyListener = android.text.method.DigitsKeyListener.getInstance(digits)
    }

    /**
     * The hidden EditText and every cell follow this frame's enabled state.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        editText.isEnabled = enabled
        refreshCellStates()
        moveCursorToEnd()
    }

    fun setErrorState(error: Boolean) {
        errorState = error
        refreshCellStates()
    }

    /**
     * Caller filters replace all earlier ones except the LengthFilter, which is appended again so
     * the codeLength cap stays in force.
     */
    fun setFilters(vararg filters: InputFilter?) {
        val last = editText.filters.filter { it is InputFilter.LengthFilter }
        editText.filters = (filters.asList() + last).toTypedArray()
    }

    fun setInputType(inputType: Int) {
        editText.inputType = inputType
    }

    fun setOnCodeChangeListener(listener: (String) -> Unit) {
        codeChangeListener = listener
    }

    /**
     * The listener is only stored, without calling super, so it fires for focus changes of the
     * inner EditText rather than of this frame.
     */
    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) {
        focusChangeListener = l
    }

    fun setTransformationMethod(method: TransformationMethod?) {
        editText.transformationMethod = method
    }
}
