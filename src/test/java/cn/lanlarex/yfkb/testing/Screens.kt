package cn.lanlarex.yfkb.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.lanlarex.yfkb.view.activity.MainActivity
import cn.lanlarex.yfkb.widget.VerificationCodeInput
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Host part for tests: runs the main looper until [done] holds, for at most [millis]. */
fun waitFor(millis: Long = 5000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        if (System.currentTimeMillis() > end) fail("timed out waiting")
        Thread.sleep(20)
    }
}

/** Runs the main looper's clock forward, for the screens that check a result a few seconds later. */
fun passTime(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** The next screen the app asked to start (taken off the list), or null. */
fun started(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** Waits until the app starts a screen of this class (passing over others) and gives its intent. */
fun started(type: Class<*>): Intent {
    var intent: Intent? = null
    waitFor(20000) { started()?.takeIf { it.component?.className == type.name }?.also { intent = it } != null }
    return intent!!
}

/**
 * The next activity the app started, created and resumed the way the host would. ARouter runs its
 * interceptors on its own threads, the first time after they have been set up, so this waits longer than a click takes.
 */
fun nextScreen(): Activity = nextScreenController().get()

/** As [nextScreen], with the controller that recreates the screen the way a rotation does. */
fun nextScreenController(): ActivityController<Activity> {
    var intent: Intent? = null
    waitFor(20000) { started()?.also { intent = it } != null }
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent!!.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(type, intent).setup()
}

/** The screen the app's route table opens at [path] with these extras, through ARouter and its interceptors, as the app navigates (screens started before and not looked at are passed over). */
fun open(path: String, vararg extras: Pair<String, Any?>): Activity {
    while (started() != null) Unit
    ARouter.getInstance().build(path).with(bundleOf(*extras)).navigation()
    return nextScreen()
}

/** The main screen as the launcher leaves it, on the tab with this id once tapped. */
fun mainScreen(tab: Int = 0): MainActivity {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    if (tab != 0) main.findViewById<View>(tab).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    return main
}

/** The texts a person sees on the screen, in layout order. */
fun visibleTexts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}

fun visibleTexts(activity: Activity) = visibleTexts(activity.window.decorView)

/** The first view under [view] that [match] takes, or null. */
fun find(view: View, match: (View) -> Boolean): View? = when {
    match(view) -> view
    view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), match) }.firstOrNull()
    else -> null
}

/** The first shown view under [root] whose text is [text], or null. */
fun viewWithText(root: View, text: String): TextView? = when {
    root.visibility != View.VISIBLE -> null
    root is TextView && root.text.toString() == text -> root
    root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { viewWithText(root.getChildAt(it), text) }.firstOrNull()
    else -> null
}

/** Waits until [text] shows on the screen, laying out lists as it goes, then returns its view. */
fun Activity.waitForText(text: String, millis: Long = 8000): TextView {
    var found: TextView? = null
    waitFor(millis) {
        relayout(window.decorView)
        found = viewWithText(window.decorView, text)
        found != null
    }
    return found!!
}

/** Lays out the window again (at a phone's size) so recycler views bind what they were told about. */
fun relayout(root: View) {
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 1080, 2340)
}

/** The list row holding [view]. */
fun rowOf(view: View): View {
    var v = view
    while (v.parent !is RecyclerView) v = v.parent as View
    return v
}

/** The dialog the screen shows under this tag, once it is on screen. */
fun dialog(activity: FragmentActivity, tag: String): DialogFragment {
    var found: DialogFragment? = null
    waitFor { (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.takeIf { it.view != null }?.also { found = it } != null }
    return found!!
}

/** Types a code into the first code boxes under this view, one digit a box, as a person would. */
fun enterCode(root: View, code: String) {
    val input = find(root) { it is VerificationCodeInput } as VerificationCodeInput
    code.forEachIndexed { i, c -> (input.getChildAt(i) as EditText).setText(c.toString()) }
}

fun lastToast(): String? = ShadowToast.getTextOfLatestToast()
