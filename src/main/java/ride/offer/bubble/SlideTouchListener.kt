/*
 * Tells a tap apart from a drag on a view while passing every touch event on to the delegate
 * SlideToActionView.
 */
package ride.offer.bubble

import android.view.MotionEvent
import android.view.View
import com.lanviren.taxi.newdriver.widget.SlideToActionView

class SlideTouchListener(
    private val touchSlop: Int,
    delegateAlsoTo: SlideToActionView,
    clickListener: () -> Unit,
) : View.OnTouchListener {
    private val delegateView: View = delegateAlsoTo
    private val clickAction: () -> Unit = clickListener
    private var moved: Boolean = false
    private var downX: Float = 0.0f
    private var downY: Float = 0.0f

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                moved = false
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // The largest offset along either axis since the down event. With touchSlop 8, a
                // move of 5 px across and 10 px down gives 10, which marks the gesture as moved.
                val distance = Math.max(
                    Math.abs(event.y - downY),
                    Math.abs(event.x - downX)
                )

                if (distance > touchSlop) {
                    moved = true
                }
            }
            MotionEvent.ACTION_UP -> {
                if (!moved) {
                    clickAction()
                }
            }
        }

        delegateView.onTouchEvent(event)

        // Consuming every event keeps the rest of the gesture coming to this listener.
        return true
    }
}
