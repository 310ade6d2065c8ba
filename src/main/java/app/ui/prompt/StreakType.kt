package app.ui.prompt

/**
 * Kind of streak dialog; StreakDialog reads it by ordinal from the "streak_type" argument
 * (START 0, LOST 1, RETURN 2, NEW_JOIN 3).
 */
enum class StreakType {
    START,
    LOST,
    RETURN,
    NEW_JOIN,
}
