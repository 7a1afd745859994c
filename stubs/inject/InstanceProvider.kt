package inject

/** javax.inject.Provider under the name the code uses. */
typealias InstanceProvider<T> = javax.inject.Provider<T>
