package widget

/**
 * Whoever receives SenseChallengeView's tile taps: the play screen, whose view model the answer
 * rule (app.callback.DispatchLambda 9) advances or fails.
 */
interface SenseChallengeListener
