package app.core

/** Builds the text of the mails that the app sends. */
object TemplateUtils {
    /** Plain-text recovery mail that tells the recipient the stored security question and answer. */
    @JvmStatic
    fun buildSecurityQuestionEmail(recipient: String, question: String?, answer: String?, link: String): String {
        return "Hello $recipient,\n\n" +
                "You asked to recover the password that locks the app on your phone.\n\n" +
                "Security question: ${question ?: ""}\n" +
                "Answer: ${answer ?: ""}\n\n" +
                "Open the app, tap \"Forgot password\", give this answer and set a new lock.\n" +
                "App: $link\n\n" +
                "If you did not ask for this, you can ignore this mail.\n"
    }
}
