package util

/** The path of name inside this directory. */
fun String.childPath(name: String): String = "$this/$name"
