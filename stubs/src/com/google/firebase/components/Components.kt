// Stand-in for Firebase's component classes (Firebase is not served from Maven Central): only what
// the copy of CycleDetector in app/compose2/AppUiUtils.kt reads, holding plain values.
package com.google.firebase.components

/** A component: the interfaces it provides, its type (0 = value, else set) and what it depends on. */
class Component(val providedInterfaces: Set<Class<*>>, val type: Int, val dependencies: Set<Dependency>)

/** A dependency on [key]: kind 0 is a direct injection; type 2 asks for the set of all providers. */
class Dependency(val key: Class<*>, val kind: Int, val type: Int)

class DependencyCycleException(message: String) : RuntimeException(message)

object CycleDetector {
    /** A provided interface, as a value or as a set contribution. */
    data class Dep(val anInterface: Class<*>, val set: Boolean)

    /** A component in the dependency graph, with its edges both ways. */
    class ComponentNode(val entry: Component) {
        val dependencies = HashSet<ComponentNode>()
        val dependents = HashSet<ComponentNode>()
    }
}
