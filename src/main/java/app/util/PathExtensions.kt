package app.util

/** The path of child inside the parent directory. */
fun joinPath(parent: String, child: String): String = "$parent/$child"
