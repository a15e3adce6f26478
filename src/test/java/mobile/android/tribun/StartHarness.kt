package mobile.android.tribun

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import android.view.View
import android.view.ViewGroup
import java.nio.file.Path
import mobile.android.tribun.di.BackendConfig
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.StandInServer

/**
 * The start as README runs it: the stand-in backend (stubs/server) on 127.0.0.1 with the backend
 * setting pointed at it, then MainActivity launched under Robolectric (App is the manifest's
 * application), with the route to open in the `extra_route` extra that DorvaNoApp reads.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.ui.InternalComposeUiApi::class)
object StartHarness {
    private var server: StandInServer? = null
    private var current: Activity? = null

    /** Starts the stand-in backend once; call it before App is created (a @BeforeClass). */
    @Synchronized
    fun backend(): StandInServer = server ?: StandInServer.start(Path.of("stubs/server/data.json"), 0).also {
        server = it
        System.setProperty(BackendConfig.PROPERTY, it.url())
        // A device's runtime has a last-resort handler that Crashlytics hands crashes on to; the JVM has
        // none, so Crashlytics would exit the VM. Here the crash is printed and the thread ends. (Firebase
        // Sessions' client, whose lifecycle service the host never binds, dies this way a while after start.)
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in ${thread.name}: $e") }
        // a device's key store, where EncryptedSharedPreferences keeps its master key
        DeviceKeyStore.install()
    }

    /** [extras]: what a notification's or a deep link's intent hands MainActivity. */
    fun launch(route: String? = null, extras: android.os.Bundle? = null): ActivityScenario<MainActivity> {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        if (!route.isNullOrBlank()) intent.putExtra("extra_route", route)
        extras?.let(intent::putExtras)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // animations off, as on a test device: Compose's infinite ones (shimmers) then wait instead of
        // asking for frames forever, which would keep the looper from ever going idle
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // the host's network reaches the internet (the app checks the capability before showing content)
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, internet)
        // a device always has an id (the push subscription sends it)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        return ActivityScenario.launch<MainActivity>(intent).also { scenario ->
            scenario.onActivity { current = it }
            settle()
        }
    }

    /** Runs the main looper while the backend's answers come back on other threads; [of]: the activity on screen, if not the launched one. */
    fun settle(millis: Long = 3000, of: Activity? = null, until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // the host draws no frames, and Compose measures lazily added nodes (list items) when it draws
            (of ?: current)?.let(::roots)?.flatMap(::composeViews)?.forEach { it.measureAndLayoutForTest() }
            if (until()) return
            Thread.sleep(50)
        }
    }

    /** The root view of each window [activity] shows: its own and those of its sheets and dialogs. */
    private fun roots(activity: Activity): List<View> {
        val global = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
        fun owner(view: View): Activity? {
            var context = view.context
            while (context is ContextWrapper) { if (context is Activity) return context; context = context.baseContext }
            return null
        }
        // other tests' activities stay in the window list; only this activity's windows count
        return ReflectionHelpers.getField<List<View>>(global, "mViews").filter { it === activity.window.decorView || owner(it) === activity }
    }

    private fun composeViews(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The semantics nodes of every window [activity] shows, in drawing order. */
    fun nodes(activity: Activity): List<SemanticsNode> {
        fun tree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::tree)
        return roots(activity).flatMap(::composeViews).flatMap { tree(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** Types into the text field whose placeholder or label reads [hint], as the keyboard would. */
    fun type(activity: Activity, hint: String, value: String) {
        val field = nodes(activity).filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == hint } == true }
            .firstNotNullOfOrNull { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
        checkNotNull(field) { "no text field reads $hint" }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle(500)
    }

    /** Every text on screen, window by window in drawing order (Compose semantics and plain TextViews). */
    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
            node.children.forEach(::collect)
        }
        fun visit(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is android.widget.TextView) out += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i))
        }
        roots(activity).forEach(::visit)
        return out.filter { it.isNotBlank() }
    }

    /**
     * Taps the control that holds [text], else the one [text] describes (through its semantics click action, as accessibility does),
     * then lets the app run for [settleMillis]; a test that watches for something short-lived passes 0 and settles itself.
     */
    fun click(activity: Activity, text: String, settleMillis: Long = 3000) {
        fun find(node: SemanticsNode, has: (SemanticsNode) -> Boolean): SemanticsNode? =
            if (has(node)) node else node.children.firstNotNullOfOrNull { find(it, has) }
        val trees = roots(activity).flatMap(::composeViews).map { it.semanticsOwner.unmergedRootSemanticsNode }
        var node = trees.firstNotNullOfOrNull { tree -> find(tree) { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true } }
            ?: trees.firstNotNullOfOrNull { tree -> find(tree) { n -> text in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        checkNotNull(node?.config?.getOrNull(SemanticsActions.OnClick)?.action) { "nothing to tap holds $text" }.invoke()
        settle(settleMillis)
    }

    fun activity(scenario: ActivityScenario<MainActivity>): MainActivity {
        var found: MainActivity? = null
        scenario.onActivity { found = it }
        return found!!
    }
}
