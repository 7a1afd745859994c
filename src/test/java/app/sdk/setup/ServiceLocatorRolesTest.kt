/*
 * Checks the separate roles ServiceLocator fills in SDK setup: finding native libraries in the APK
 * and its splits, padding a card for its shadow, and logging profile install results. It also
 * covers choosing between remote and local modules, summarising a text preference, building
 * typefaces, wrapping Firebase components and sizing blocks. Each test drives the locator through
 * the real Android or library type that calls it as a callback or provider.
 */
package app.sdk.setup

import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.view.View
import androidx.cardview.widget.CardView
import androidx.compose.ui.text.font.FontWeight
import androidx.preference.EditTextPreference
import androidx.profileinstaller.ProfileInstaller
import blocks.SizedBlock
import cards.CardHolder
import cardview.CardBackground
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import common.ModuleVersionSource
import nativelib.NativeLibLogger
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class ServiceLocatorRolesTest {
    /**
     * A fresh folder for each test holds the fake APK files.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private val context: Application = RuntimeEnvironment.getApplication()
    private val locator = ServiceLocator()

    /**
     * Writes a zip whose entries carry the given names, each holding one byte. Only the names
     * matter to the lookups.
     */
    private fun apk(name: String, vararg entries: String): String {
        val file = folder.newFile(name)
        ZipOutputStream(FileOutputStream(file)).use { zip ->
            entries.forEach { zip.putNextEntry(ZipEntry(it)); zip.write(it.length); zip.closeEntry() }
        }
        return file.path
    }

    @Test
    fun findsNativeLibrariesInTheApkAndItsSplits() {
        val base = apk("base.apk", "lib/x86_64/libpay.so", "classes.dex")
        val split = apk("split.apk", "lib/arm64-v8a/libpay.so", "lib/x86_64/libscan.so", "lib/arm64-v8a/libscan.so")
        // Pointing the application info at the fake files makes them the base APK and its only
        // split.
        context.applicationInfo.sourceDir = base
        context.applicationInfo.splitSourceDirs = arrayOf(split)
        val logger = NativeLibLogger()
        assertArrayEquals(arrayOf(base, split), ServiceLocator.getApkPaths(context))
        val abis = arrayOf("arm64-v8a", "x86_64")
        // APKs are searched in order, and the ABIs in order within each one. So the base's x86_64
        // libpay.so wins over the split's arm64-v8a copy, while in the split arm64-v8a wins for
        // libscan.so.
        val inBase = ServiceLocator.findLibraryEntry(context, abis, "libpay.so", logger)!!
        assertEquals("lib/x86_64/libpay.so", inBase.entry.name)
        assertEquals(base, inBase.zipFile.name)
        // The caller owns the returned zip file and must close it.
        inBase.zipFile.close()
        val inSplit = ServiceLocator.findLibraryEntry(context, abis, "libscan.so", logger)!!
        assertEquals("lib/arm64-v8a/libscan.so", inSplit.entry.name)
        inSplit.zipFile.close()
        // No listed ABI has the library in any APK, so the result is null.
        assertNull(ServiceLocator.findLibraryEntry(context, arrayOf("armeabi-v7a"), "libpay.so", logger))
        // Supported ABIs are collected across all APKs, and an unknown library gives an empty
        // array.
        assertEquals(setOf("x86_64", "arm64-v8a"), ServiceLocator.getSupportedAbis(context, "libscan.so").toSet())
        assertEquals(0, ServiceLocator.getSupportedAbis(context, "libnone.so").size)
    }

    @Test
    fun cardPaddingMakesRoomForTheShadow() {
        // Both flags are on, so the padding includes the corner term in the sum below.
        val cardView = CardView(context).apply { useCompatPadding = true; preventCornerOverlap = true }
        val background = CardBackground(8f)
        var padding = listOf<Int>()
        val holder = object : CardHolder {
            override fun getBackground() = background
            override fun getCardView(): View = cardView
            override fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int) {
                padding = listOf(left, top, right, bottom)
            }
        }
        // Sets the background padding to the elevation and calls setShadowPadding on the holder.
        locator.setMaxElevation(holder, 4f)
        assertEquals(4f, background.padding)
        assertTrue(background.insetForPadding && background.insetForRadius)
        // 4 + 8 * (1 - cos 45°) = 6.34 across, 4 * 1.5 + 2.34 = 8.34 down, both rounded up
        assertEquals(listOf(7, 9, 7, 9), padding)
        // Without compat padding, every side of the shadow padding drops to zero.
        cardView.useCompatPadding = false
        locator.updatePadding(holder)
        assertEquals(listOf(0, 0, 0, 0), padding)
    }

    @Test
    fun logsProfileInstallResults() {
        ShadowLog.clear()
        // The locator serves as the installer's diagnostics callback.
        val callback: ProfileInstaller.DiagnosticsCallback = locator
        callback.onResultReceived(ProfileInstaller.RESULT_INSTALL_SUCCESS, null)
        val failure = IOException("disk")
        callback.onResultReceived(ProfileInstaller.RESULT_IO_EXCEPTION, failure)
        callback.onDiagnosticReceived(ProfileInstaller.DIAGNOSTIC_PROFILE_IS_COMPRESSED, null)
        val logs = ShadowLog.getLogsForTag("ProfileInstaller")
        // Each code is logged under the ProfileInstaller tag by its constant name. Failures go out
        // at ERROR with their exception, and the rest at DEBUG.
        assertEquals(listOf("RESULT_INSTALL_SUCCESS", "RESULT_IO_EXCEPTION", "DIAGNOSTIC_PROFILE_IS_COMPRESSED"), logs.map { it.msg })
        assertEquals(listOf(Log.DEBUG, Log.ERROR, Log.DEBUG), logs.map { it.type })
        assertSame(failure, logs[1].throwable)
    }

    @Test
    fun selectsTheRemoteModuleFirst() {
        fun versions(remote: Int, local: Int) = object : ModuleVersionSource {
            override fun getRemoteVersion(context: Context, moduleId: String, allowUpdate: Boolean) = remote
            override fun getLocalVersion(context: Context, moduleId: String) = local
        }
        // With remote 3 and local 2, the remote module is chosen (selection 1).
        assertEquals(1, locator.selectModule(context, "maps", versions(3, 2)).selection)
        // With remote 0 and local 2, the selection is -1 and the local version is reported.
        val local = locator.selectModule(context, "maps", versions(0, 2))
        assertEquals(listOf(-1, 2), listOf(local.selection, local.localVersion))
        // With no version on either side, the selection is 0.
        assertEquals(0, locator.selectModule(context, "maps", versions(0, 0)).selection)
    }

    @Test
    fun summarisesTheTextPreference() {
        val preference = EditTextPreference(context)
        // The locator supplies the summary: the text as it is, or Not set when the text is empty.
        preference.summaryProvider = locator
        preference.text = "merchant@bank"
        assertEquals("merchant@bank", preference.summary)
        preference.text = ""
        assertEquals("Not set", preference.summary)
    }

    @Test
    fun createsTypefacesByWeightAndStyle() {
        // Normal weight with style 0 returns the default typeface itself. Style 1 adds italic,
        // SemiBold adds bold, and style 2 with SemiBold gives bold only.
        assertSame(Typeface.DEFAULT, locator.createTypeface(FontWeight.Normal, 0))
        assertEquals(Typeface.ITALIC, locator.createTypeface(FontWeight.Normal, 1).style)
        assertEquals(Typeface.BOLD, locator.createTypeface(FontWeight.SemiBold, 2).style)
        assertEquals(Typeface.BOLD_ITALIC, locator.createTypeface(FontWeight.SemiBold, 1).style)
    }

    @Test
    fun wrapsNamedComponentsAndMakesBlocks() {
        val named = Component.builder(String::class.java).name("greeting").factory { "hello" }.build()
        val unnamed = Component.of(7, Int::class.javaObjectType)
        // A named component comes back as a new object with the same name, interfaces and factory.
        // An unnamed one is passed through as the same instance.
        val components = locator.processRegistrar(ComponentRegistrar { listOf(named, unnamed) })
        assertNotSame(named, components[0])
        assertEquals("greeting", components[0].name)
        assertEquals(named.providedInterfaces, components[0].providedInterfaces)
        assertEquals("hello", components[0].factory.create(null))
        assertSame(unnamed, components[1])
        // 8 doubled, at the default 1x density
        assertEquals(16, (locator.createBlock(8) as SizedBlock).sizePx)
    }
}
