package com.ixtebex.feedback

import android.content.Context
import com.ixtebex.R
import com.google.gson.annotations.SerializedName

/**
 * Data-class containing config data model for the feedback dialog.
 * @param feedbackOptions List of specific feedback options user may choose.
 * @param postTo Url to which feedback needs to be posted to.
 * @param title Title text.
 * @param description Description text.
 * @param commentHint Hint text for comment text box.
 * @param isResponseOptional Whether the feedback reply is optional.
 * @param source Where this feedback is coming from.
 * @param extraParams extra params to be sent with the feedback.
 * @param extraPlaceholders Extra placeholders string.
 */
data class FeedbackConfig(
    @SerializedName("feedback_options")
    val feedbackOptions: List<FeedbackOption>,
    @SerializedName("post_to")
    val postTo: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("positive_button_text")
    val positiveButtonText: String,
    @SerializedName("negative_button_text")
    val negativeButtonText: String,
    @SerializedName("comment_hint")
    val commentHint: String,
    @SerializedName("is_response_optional")
    val isResponseOptional: Boolean,
    @SerializedName("source")
    val source: String,
    @SerializedName("extra_params")
    val extraParams: Map<String, Any>?,
    @SerializedName("extra_placeholders")
    val extraPlaceholders: String
) {

    /**
     * Labels here differ from the property names and JSON keys: postTo prints as feedbackSubmitUrl
     * and extraPlaceholders as id.
     */
    override fun toString(): String =
        "FeedbackConfigItem(options=$feedbackOptions, feedbackSubmitUrl=$postTo, title=$title, " +
            "description=$description, positiveButtonText=$positiveButtonText, " +
            "negativeButtonText=$negativeButtonText, commentHintText=$commentHint, " +
            "isResponseOptional=$isResponseOptional, source=$source, extraParamsToSend=$extraParams, " +
            "id=$extraPlaceholders)"

    object FeedbackTextFormatter {
        /**
         * Format [template] by replacing the placeholders "{app_name}", "{language}" and
         * "{language_native}" with their runtime values, "{language}" being "marathi".
         */
        fun formatTemplate(context: Context, template: String): String {
            // Each replace swaps every literal occurrence and runs on the previous result, so text
            // inserted by an earlier step is also scanned by later ones. Unknown placeholders are
            // left as they are.
            var config = template
            config =
                config.replace("{app_name}", context.getString(R.string.dk_feedback_header_app_name))
            // "{language}" cannot match inside "{language_native}" because the brace follows
            // "language" only here, so these two steps can run in either order. Example:
            // "{language} typing" becomes "marathi typing".
            config = config.replace("{language}", "marathi")
            config = config.replace(
                "{language_native}",
                context.getString(R.string.dk_active_language_name_marathi)
            )
            return config
        }
    }
    /**
     * needsComment marks an option whose selection calls for a comment.
     */
    data class FeedbackOption(
        @SerializedName("title")
        val title: String,
        @SerializedName("needs_comment")
        val needsComment: Boolean
    ) {
        override fun toString(): String = "Option(title=$title, needsComment=$needsComment)"
    }
}
