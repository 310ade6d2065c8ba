package rating

/** An emoji rating bar that RatingGroupController (kind 0) reports each rating to. */
interface EmojiRatingHost
