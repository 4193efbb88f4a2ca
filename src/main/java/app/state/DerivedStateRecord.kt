/*
 * Caches a computed result together with the snapshot it was last checked against and a hash over
 * its dependencies' records. isValid first compares the stored snapshotId and snapshotWriteCount
 * with the snapshot's d() and h(). If they differ, it recomputes the hash and accepts the result
 * when the hash equals resultHash, then stores the snapshot values so the next check can take the
 * cheap path. These fields are read and written under the lock on Z.n_2.b.
 */
package app.state

import P.D_2
import Z.h_2
import Z.w_2
import Z.y_2
import app.collections.C_2
import app.collections.v_2

class DerivedStateRecord<T> : y_2() {
	var snapshotId = 0
	var snapshotWriteCount = 0
	@Suppress("UNCHECKED_CAST")
	var dependencies = C_2.a as v_2<w_2>
	var result: Any? = UnsetValue
	var resultHash = 0

	/**
	 * Copies dependencies, result and resultHash but not snapshotId or snapshotWriteCount, so a
	 * copy must pass the hash comparison before it can match on the snapshot alone.
	 */
	override fun a(value: y_2) {
		(value as DerivedStateRecord<*>).let {
			dependencies = it.dependencies
			result = it.result
			resultHash = it.resultHash
		}
	}

	override fun b(): y_2 = DerivedStateRecord<T>()

	fun isValid(derivedState: D_2<*>, snapshot: h_2): Boolean {
		val validSnapshot = synchronized(Z.n_2.b) { snapshotId == snapshot.d() && snapshotWriteCount == snapshot.h() }
		fun areDependenciesValid(): Boolean {
			// A record that never received a result is invalid whatever the snapshot.
			if (result === UnsetValue) return false
			return validSnapshot || resultHash == computeHash(derivedState, snapshot)
		}
		val isValid = areDependenciesValid()
		if (isValid && !validSnapshot) {
			synchronized(Z.n_2.b) {
				snapshotId = snapshot.d()
				snapshotWriteCount = snapshot.h()
			}
		}
		return isValid
	}

	fun computeHash(derivedState: D_2<*>, snapshot: h_2): Int {
		val dep = synchronized(Z.n_2.b) { dependencies }
		// No dependencies yields the seed 7, the same value an empty metadata array produces.
		if (dep.e == 0) return 7
		val observers = P.d_2.D()
		for (i in 0..<observers.p) (observers.n[i] as P.n_2).b()
		try {
			var hash = 7
			val keys = dep.b
			val values = dep.c
			val metadata = dep.a
			val lastGroup = metadata.size - 2
			if (lastGroup >= 0) {
				var group = 0
				scan@ while (true) {
					var slots = metadata[group]
					// Groups with no full slot are skipped; a full slot has its control byte below 0x80.
					if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
						// Every group but the last scans 8 slots. For the last, group - lastGroup
						// is 0, its inverse is -1 and the top bit gives 1, so 7 slots are scanned
						// and the loop then stops. With metadata of size 3, lastGroup is 1, group
						// 0 covers indices 0 to 7 and group 1 covers 8 to 14.
						val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
						for (slot in 0..<slotCount) {
							if ((slots and 0xffL) < 128L) {
								val index = (group shl 3) + slot
								val stateObject = keys[index] as w_2
								// Only entries whose value is 1 feed the hash, and each adds its
								// record's identity hash and its a field with a factor of 31.
								if (values[index] == 1) {
									val record: y_2 = if (stateObject is D_2<*>) {
										@Suppress("UNCHECKED_CAST")
										val derived = stateObject as D_2<Any?>
										derived.h(Z.n_2.j(derived.q, snapshot) as DerivedStateRecord<Any?>, snapshot, false, derived.o)
									}
									else Z.n_2.j(stateObject.b(), snapshot)
									hash = hash * 31 + System.identityHashCode(record)
									hash = hash * 31 + record.a
								}
							}
							slots = slots shr 8
						}
						if (slotCount != 8) break@scan
					}
					if (group == lastGroup) break
					group++
				}
			}
			return hash
		}
		finally {
			// Undoes the b() calls made before the scan, even when the scan throws.
			for (i in 0..<observers.p) (observers.n[i] as P.n_2).a()
		}
	}

	companion object { val UnsetValue = Any() }
}
