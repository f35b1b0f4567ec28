/*
 * Stand-in for the measurement SDK's flag access interfaces (measurement is not served here): a
 * string setting by key with a default, and the value of one flag.
 */
package a3

interface FlagsProvider {
    fun resolveString(key: String?, defaultValue: String?): String?

    val flagValue: Any?
}
