package app.data

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Shader
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import i0.e0_2
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import m0.N_2
import q0.P_2
import q0.q0_2
import q0.s0_2
import s0.B_2
import s0.J_2
import t0.T0_2
import t0.e1_2
import t0.f1_2
import t0.t0_2
import t0.z0_2
import u2.Q
import y0.K_2
import y0.L0_2
import y0.T_2
import y0.d0_2
import y0.i0_2
import y0.o0_2

/**
 * Runs the branch chosen by kind; each branch casts input to its own type, so a mismatched input
 * throws ClassCastException.
 */
class DispatchThunk(@JvmField val input: Any?, @JvmField val kind: Int) : Lambda<Any?>(0), () -> Any? {

	override fun invoke(): Any? {
		return when (kind) {
			0 -> { r7.f_2.T(input as Context) }
			1 -> {
				val emptyMap = Ze.v_2.a
				val classInfo = input as H0.k_2
				N_2(classInfo, emptyMap)
			}
			2 -> {
					val owner = input as n1.a_2
					val paintHolder = (owner.c as v1.c_2)
					val textLocale = paintHolder.g_2.textLocale

					val textLayout = (owner.d as o1.s_2)

					val glyphData = textLayout.c
					val text = glyphData.text
					p1.a_2(textLocale, text)
			}
			3 -> {
				val textLayout = input as o1.s_2
				val returnBlock = textLayout.c
				o1.g(returnBlock)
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
				val layout = (input as L0_2<*>).value as P0.c_2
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
				val thunk = input as T0_2
				thunk.invoke()
				true
			}
			13 -> { f1_2.a(input as f1_2).Z(e1_2.b) }
			14 -> {
				val hierConfig = input as z0_2
				// Does nothing when a is null, and returns Unit either way.
				if (hierConfig.a != null) {
					Ze.s_2.h0(hierConfig.b, t0.N_2(1, 7))
					val scopeHandle = hierConfig.c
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
				val overlayManager = input as jd.z_2
				val componentActivity = (overlayManager.b as View).context
				componentActivity.getSystemService("input_method") as InputMethodManager
			}
			16 -> { BaseInputConnection((input as t1.x_2).a, false) }
			// The entry is removed under the lock on Q.d, keyed by the absolute path.
			17 -> { synchronized(Q.d) { Q.c.remove((input as File).getAbsolutePath()) }
				Unit }
			18 -> {
				val surfaceNode = input as x0.a_2
				surfaceNode.j.value = !(surfaceNode.j.value as Boolean)
				Unit
			}
			19 -> {
				val keyType = input as x1.b_2
				var shader: Shader? = null
				// Returns null when the value equals c or when e reports it; otherwise the shader
				// is built from that value.
				if ((keyType.c.value as P0.f_2).a != P0.f_2.c) {
					val keyColor = keyType.c
					if (!P0.f_2.e((keyColor.value as P0.f_2).a)) {
						val size = (keyColor.value as P0.f_2).a
						shader = keyType.a.b(size)
					}
				}
				shader
			}
			20 -> {
				val factory = input as N0.b_2
				val rawPath = factory.invoke() as File
				// Throws IllegalStateException unless the file name's extension part equals
				// preferences_pb.
				if (vf.l_2.o0('.', rawPath.name, "") != "preferences_pb") {
					throw IllegalStateException(("File extension for file: $rawPath does not match required extension" + " for Preferences file: preferences_pb").toString())
				}
				val newStorage = rawPath.absoluteFile
				newStorage
			}
			21 -> {
				// Groups the entries by key; a key seen more than once holds a list of its entries.
				val storeId = input as d0_2
				val groups = androidx.collection.t_2(storeId.a.size)
				val keyInfos = storeId.a
				for (i in 0 until keyInfos.size) {
					val scope = keyInfos[i] as K_2
					var value: Any = scope
					val objectKey = scope.b
					// The grouping key pairs a with b when b is non-null, and uses a alone
					// otherwise.
					val associated: Any = if (objectKey != null) {
						y0.J_2(scope.a, scope.b)
					} else {
						scope.a
					}
					// A negative index means the key is absent, and its inverse is the insertion
					// slot; for example, -3 gives slot 2.
					val index = groups.d(associated)
					val absent = index < 0
					val absPath = if (absent) null else groups.c[index]
					if (absPath != null) {
						// From the third match on, the value is appended to the existing list; on
						// the second match the earlier value and the new one are combined by a0.
						value = if (absPath is MutableList<*>) {
							@Suppress("UNCHECKED_CAST")
							val buffer = absPath as MutableList<Any?>
							buffer.add(value)
							buffer
						} else {
							Ze.n_2.a0(absPath, value)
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
				val configSnapshot = T_2(groups)
				configSnapshot
			}
			22 -> {
				val backplate = input as o0_2
				val wireColor = synchronized(backplate.b) {
					val awaiter = backplate.t()
					// Throws when the state is ShuttingDown or earlier, with backplate.d attached
					// as the cause.
					if ((backplate.r.value as i0_2).compareTo(i0_2.ShuttingDown) <= 0) {
						throw CancellationException("Recomposer shutdown; frame clock awaiter will never resume").apply {
							initCause(backplate.d)
						}
					}
					awaiter
				}
				// The resume happens after the lock on backplate.b is released, so the
				// continuation never runs while that lock is held.
				if (wireColor != null) {
					@Suppress("UNCHECKED_CAST")
					(wireColor as yf.m_2<Any?>).resumeWith(Result.success(Unit))
				}
				Unit
			}
			else -> {
				val person = input as y4.e_2
				val userId = person.b
				val context = person.a
				var databasePath = userId
				// The database goes under noBackupFilesDir only when the name is non-null and d is
				// true; a null name is passed through unchanged.
				if (userId != null && person.d) {
					val noBackupDir = context.noBackupFilesDir
					databasePath = File(noBackupDir, person.b).absolutePath
				}
				val factoryFn: SQLiteOpenHelper = y4.d_2(context, databasePath, P_2(17), person.c, person.e)
				factoryFn.setWriteAheadLoggingEnabled(person.g)
				factoryFn
			}
		}
	}
}
