/*
 * Runs one of many small tasks, chosen by kind, on input: it builds text helpers from paragraph
 * layouts, resets state holders, checks a preferences file extension, groups key entries, resumes
 * a frame-clock awaiter and opens a SQLite helper. Every branch casts input to the type it
 * expects, so a caller must pair each kind with a matching input or the cast throws. Branches that
 * only act return true or Unit.
 */
package app.data

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Shader
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.JoinedKey
import androidx.compose.runtime.KeyInfo
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.android.LayoutHelper
import androidx.compose.ui.text.android.TextLayout
import androidx.compose.ui.text.android.selection.WordIterator
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import i0.e0_2
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CancellableContinuation
import kotlin.jvm.internal.Lambda
import m0.N_2
import q0.P_2
import q0.q0_2
import q0.s0_2
import s0.B_2
import s0.J_2
import t0.e1_2
import t0.f1_2
import t0.t0_2
import t0.z0_2
import u2.Q
import y0.T_2
import y0.d0_2
import y0.o0_2

/**
 * kind is fixed at construction, so each instance always runs the same branch on the same input.
 */
class DispatchThunk(@JvmField val input: Any?, @JvmField val kind: Int) : Lambda<Any?>(0), () -> Any? {

	override fun invoke(): Any? {
		return when (kind) {
			0 -> { r7.f_2.T(input as Context) }
			1 -> {
				val emptyMap = emptyMap<String, List<Any?>>()
				val parentRegistry = input as SaveableStateRegistry
				N_2(parentRegistry, emptyMap)
			}
			2 -> {
					val paragraph = input as AndroidParagraph
					val intrinsics = paragraph.paragraphIntrinsics
					// The iterator covers the whole layout text, from 0 to text.length, using the
					// locale of the paragraph's text paint.
					val textLocale = intrinsics.textPaint.textLocale

					val textLayout = paragraph.d

					val layout = textLayout.layout
					val text = layout.text
					WordIterator(text, 0, text.length, textLocale)
			}
			3 -> {
				val textLayout = input as TextLayout
				val layout = textLayout.layout
				LayoutHelper(layout)
			}
			4 -> {
				val fieldLayout = input as s0_2
				return fieldLayout.d()
			}
			5 -> {
				val shape = input as e0_2
				q0_2(shape, 0.0f)
			}
			6 -> {
				val state = input as r0.h
				// The field is set to null before the three calls, so they receive the state with
				// its value already cleared.
				state.X.value = null
				f1.f_2.v(state)
				f1.f_2.u(state)
				f1.f_2.t(state)

				true
			}
			7 -> {
				val state = input as r0.k_2
				state.U.value = null
				f1.f_2.v(state)
				f1.f_2.u(state)
				f1.f_2.t(state)
				true
			}
			8 -> { X4.q_2.f0((input as J_2).a()) }
			9 -> {
				B_2.a
				val layout = (input as State<*>).value as P0.c_2
				P0.c_2(layout.a)
			}
			10 -> {
				val ref = input as s4.k_2
				ref.b()
			}
			11 -> {
				val listState = t0_2.a(input as t0_2)
				listState.Z(t0.s0_2.b)
			}
			12 -> {
				val thunk = input as () -> Any?
				thunk.invoke()
				true
			}
			13 -> { f1_2.a(input as f1_2).Z(e1_2.b) }
			14 -> {
				val fadeState = input as z0_2
				if (fadeState.a != null) {
					fadeState.b.removeAll(t0.N_2(1, 7))
					val scopeHandle = fadeState.c
					if (scopeHandle != null) {
						val disposable = scopeHandle.b
						if (disposable != null) {
							disposable.p(scopeHandle, null)
						}
					}
				}
				Unit
			}
			15 -> {
				val inputMethodManager = input as jd.z_2
				val context = (inputMethodManager.b as View).context
				context.getSystemService("input_method") as InputMethodManager
			}
			16 -> { BaseInputConnection((input as t1.x_2).a, false) }
			// The removal holds the lock on Q.d, so it is serialized with other code that locks
			// Q.d around Q.c. The key is the absolute path, so a relative path to the same file
			// removes the same entry.
			17 -> { synchronized(Q.d) { Q.c.remove((input as File).getAbsolutePath()) }
				Unit }
			18 -> {
				val toggleHolder = input as x0.a_2
				toggleHolder.j.value = !(toggleHolder.j.value as Boolean)
				Unit
			}
			19 -> {
				val span = input as ShaderBrushSpan
				var shader: Shader? = null
				// The shader stays null unless the stored size differs from Size.c and Size.e is
				// false for it. In either of those cases no brush shader is built.
				if ((span.c.value as Size).a != Size.c) {
					val sizeState = span.c
					if (!Size.e((sizeState.value as Size).a)) {
						val size = (sizeState.value as Size).a
						shader = span.shaderBrush.b(size)
					}
				}
				shader
			}
			20 -> {
				val producer = input as () -> Any?
				val file = producer.invoke() as File
				// With "" as the default, a name that has no dot yields an empty extension and is
				// rejected. For example, "settings.preferences_pb" passes and "settings" throws.
				if (file.name.substringAfterLast('.', "") != "preferences_pb") {
					throw IllegalStateException(("File extension for file: $file does not match required extension" + " for Preferences file: preferences_pb").toString())
				}
				file.absoluteFile
			}
			21 -> {
				// Groups the entries by key; a key seen more than once holds a list of its entries.
				val pending = input as d0_2
				val groups = androidx.collection.t_2(pending.a.size)
				val keyInfos = pending.a
				for (i in 0 until keyInfos.size) {
					val keyInfo = keyInfos[i] as KeyInfo
					var value: Any = keyInfo
					val objectKey = keyInfo.objectKey
					// The grouping key pairs the key with the object key when that is non-null, and
					// uses the key alone otherwise.
					val associated: Any = if (objectKey != null) {
						JoinedKey(keyInfo.key, keyInfo.objectKey)
					} else {
						keyInfo.key
					}
					// A negative index means the key is absent, and its bitwise inverse gives the
					// free slot. For example, -4 gives slot 3.
					val index = groups.d(associated)
					val absent = index < 0
					val existing = if (absent) null else groups.c[index]
					if (existing != null) {
						// The first entry for a key is stored as it is. A second entry turns it
						// into a two-element list, and later entries are appended to that list.
						// For example, three entries with the same key end up as a list of three.
						value = if (existing is MutableList<*>) {
							@Suppress("UNCHECKED_CAST")
							val buffer = existing as MutableList<Any?>
							buffer.add(value)
							buffer
						} else {
							mutableListOf(existing, value)
						}
					}
					if (absent) {
						val inv: Int = index.inv()
						groups.b[inv] = associated
						groups.c[inv] = value
					} else {
						groups.c[index] = value
					}
				}
				T_2(groups)
			}
			22 -> {
				val recomposer = input as o0_2
				// The awaiter is read and the state is checked under the same lock on
				// recomposer.b, so a shutdown cannot slip in between the two steps.
				val continuation = synchronized(recomposer.b) {
					val awaiter = recomposer.t()
					// Throws when the state is ShuttingDown or earlier, with recomposer.d attached
					// as the cause.
					if ((recomposer.r.value as Recomposer.State).compareTo(Recomposer.State.ShuttingDown) <= 0) {
						throw CancellationException("Recomposer shutdown; frame clock awaiter will never resume").apply {
							initCause(recomposer.d)
						}
					}
					awaiter
				}
				// The resume happens after the lock on recomposer.b is released, so the
				// continuation never runs while that lock is held.
				if (continuation != null) {
					@Suppress("UNCHECKED_CAST")
					(continuation as CancellableContinuation<Any?>).resumeWith(Result.success(Unit))
				}
				Unit
			}
			else -> {
				// Every kind outside 0 to 22 falls through to this branch.
				val helper = input as y4.e_2
				val name = helper.b
				val context = helper.a
				var databasePath = name
				// The database moves under noBackupFilesDir only when a name is set and helper.d
				// is true. Otherwise the name is passed through unchanged, even when it is null.
				if (name != null && helper.d) {
					val noBackupDir = context.noBackupFilesDir
					databasePath = File(noBackupDir, helper.b).absolutePath
				}
				val openHelper: SQLiteOpenHelper = y4.d_2(context, databasePath, P_2(17), helper.c, helper.e)
				// Write-ahead logging is set from helper.g on every helper this branch creates.
				openHelper.setWriteAheadLoggingEnabled(helper.g)
				openHelper
			}
		}
	}
}
