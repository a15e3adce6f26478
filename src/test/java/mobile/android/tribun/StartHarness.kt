package mobile.android.tribun

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import android.view.View
import android.view.ViewGroup
import java.io.File
import java.nio.file.Path
import mobile.android.tribun.di.BackendConfig
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/**
 * The start as README runs it: the stand-in backend (stubs/server) on 127.0.0.1 with the backend
 * setting pointed at it, then MainActivity launched under Robolectric (App is the manifest's
 * application), with the route to open in the `extra_route` extra that DorvaNoApp reads.
 */
object StartHarness {
    private var server: StandInServer? = null

    /** Starts the stand-in backend once; call it before App is created (a @BeforeClass). */
    @Synchronized
    fun backend(): StandInServer = server ?: StandInServer.start(Path.of("stubs/server/data.json"), 0).also {
        server = it
        System.setProperty(BackendConfig.PROPERTY, it.url())
    }

    fun launch(route: String? = null): ActivityScenario<MainActivity> {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        if (!route.isNullOrBlank()) intent.putExtra("extra_route", route)
        return ActivityScenario.launch<MainActivity>(intent).also { settle() }
    }

    /** Runs the main looper while the backend's answers come back on other threads. */
    fun settle(millis: Long = 3000, until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(50)
        }
    }

    /** Every text the screen shows, in drawing order (Compose semantics and plain TextViews). */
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
        visit(activity.window.decorView)
        return out.filter { it.isNotBlank() }
    }

    fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    fun activity(scenario: ActivityScenario<MainActivity>): MainActivity {
        var found: MainActivity? = null
        scenario.onActivity { found = it }
        return found!!
    }
}
