package com.veltelix.feedback.api

/** The body of Slack's chat.postMessage: the channel and the message text. */
data class SlackMessageBody(val channel: String, val text: String)

/** Slack's answer to chat.postMessage: ok, or the error name. */
data class SlackMessageResponse(val ok: Boolean, val error: String?)
