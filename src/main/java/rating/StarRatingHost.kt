package rating

/** A star rating bar that RatingGroupController (kind 1) reports each rating to. */
interface StarRatingHost
