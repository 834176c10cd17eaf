/*
 * Defines six text-assistant actions as an enum whose constants carry UI data: three int resource
 * ids (result subtitle, icon, bar title) and four strings for an example card (title, input hint,
 * sample input and sample output). Moshi reads and writes each constant under its @Json name, so
 * the wire value "proof_read" becomes ProofRead. Two ordered subsets, OPTIONS and
 * OPTIONS_BAR_OPTIONS, choose which actions a screen lists and in what order. Three switch methods
 * map each constant to its analytics events and to a raw event suffix.
 */
package com.ixtebex.cylero;

import app.analytics.AnalyticsEvent;
import com.ixtebex.R;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.enums.EnumEntries;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum AssistantOption {
    @Json(name = "proof_read")
    ProofRead(
            R.string.wa_proof_read_sub_title,
            R.drawable.wand_icon,
            R.string.wa_proof_read_option_title,
            "Fix your grammar",
            "Type something that you want me to proofread.",
            "The file was send yesterday but no response.",
            "The file was sent yesterday, but there has been no response."
    ),
    @Json(name = "rephrase")
    Rephrase(
            R.string.wa_rephrase_sub_title,
            R.drawable.rephrase_icon,
            R.string.wa_rephrase_option_title,
            "Rephrase your sentence",
            "Type something that you want me to rephrase.",
            "Yesterday I went to the office late.",
            "I reached the office late yesterday."
    ),
    @Json(name = "professional")
    Professional(R.string.wa_professional_sub_title, R.drawable.restyle_icon, 2132083528,
            "Change to professional tone",
            "Type something that you want me to make it sound professional.",
            "Send the report by today.",
            "Please share the report by the end of today."

    ),
    @Json(name = "friendly")
    Friendly(
            R.string.wa_friendly_sub_title,
            R.drawable.restyle_icon,
            2132083528,
            "Change to friendly tone",
            "Type something that you want me to make it sound friendly.",
            "Call me when you’re free.",
            "Hey! Call me whenever you’re free."

    ),

    @Json(name = "expand")
    ExpandText(
            R.string.wa_expand_text_sub_title,
            R.drawable.expand_icon,
            R.string.wa_expand_text_option_title,
            "Expand your text",
            "Type something that you want me to expand.",
            "The issue is resolved.",
            "The issue is resolved and no further action is needed."
    ),

    @Json(name = "shorten")
    ShortenText(
            R.string.wa_shorten_text_sub_title,
            R.drawable.shorten_icon,
            R.string.wa_shorten_text_option_title,
            "Shorten your text",
            "Type something that you want me to shorten.",
            "I would like to request you to kindly review the attached document.",
            "Please review the attached document."
    ),
    ;

    private final int resultSubTitle;
    private final int icon;
    private final int barTitle;
    private final String exampleTitle;
    private final String hintText;
    private final String exampleFrom;
    private final String exampleTo;


    /**
     * Built once from values(), so it lists the constants in declaration order: ProofRead,
     * Rephrase, Professional, Friendly, ExpandText, ShortenText. This differs from the OPTIONS
     * order.
     */
    private static final EnumEntries<AssistantOption> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    /**
     * Arguments bind by position: resultSubTitle, then icon, then barTitle, then the four strings.
     * Swapping two int or two String arguments still compiles but shows the wrong resource or
     * text.
     */
    AssistantOption(
            int resultSubTitle,
            int icon,
            int barTitle,
            String exampleTitle,
            String hintText,
            String exampleFrom,
            String exampleTo
    ) {
        this.resultSubTitle = resultSubTitle;
        this.icon = icon;
        this.barTitle = barTitle;
        this.exampleTitle = exampleTitle;
        this.hintText = hintText;
        this.exampleFrom = exampleFrom;
        this.exampleTo = exampleTo;
    }


    /**
     * Carries no members; reading it forces initialization of this enum, which also builds
     * ENTRIES, OPTIONS and OPTIONS_BAR_OPTIONS.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    public static EnumEntries<AssistantOption> getEntries() {
        return ENTRIES;
    }

    public final int getBarTitle() {
        return barTitle;
    }

    public final String getExampleFrom() {
        return exampleFrom;
    }

    public final String getExampleTitle() {
        return exampleTitle;
    }

    public final String getExampleTo() {
        return exampleTo;
    }

    public final String getHintText() {
        return hintText;
    }

    public final int getIcon() {
        return icon;
    }

    public final int getResultSubTitle() {
        return resultSubTitle;
    }

    /**
     * Options-bar subset of five actions that leaves out Professional and puts ExpandText before
     * Friendly.
     */
    static final List<AssistantOption> OPTIONS_BAR_OPTIONS = CollectionsKt.listOf(new AssistantOption[]{
            ProofRead, Rephrase, ExpandText, Friendly, ShortenText
    });

    /**
     * All six actions in display order; OptionsAdapter binds its rows from this list, so position
     * 2 shows ExpandText and position 4 shows Professional.
     */
    static final List<AssistantOption> OPTIONS = CollectionsKt.listOf(new AssistantOption[]{
            ProofRead, Rephrase, ExpandText, Friendly, Professional, ShortenText
    });


    /**
     * Maps each constant to the event sent when one of its suggestions is used. The default branch
     * runs only for a constant without a case, so a constant added without a case here throws
     * NoWhenBranchMatchedException at runtime.
     */
    public final AnalyticsEvent getSuggestionUsedEvent() {
        switch (this) {
            case ProofRead:
                return AnalyticsEvent.AI_PROOFREAD_SUGGESTION_USED;
            case Rephrase:
                return AnalyticsEvent.AI_REPHRASE_SUGGESTION_USED;
            case Professional:
                return AnalyticsEvent.AI_PROFESSIONAL_SUGGESTION_USED;
            case Friendly:
                return AnalyticsEvent.AI_FRIENDLY_SUGGESTION_USED;
            case ExpandText:
                return AnalyticsEvent.AI_EXPAND_SUGGESTION_USED;
            case ShortenText:
                return AnalyticsEvent.AI_SHORTEN_SUGGESTION_USED;
            default:
                throw new NoWhenBranchMatchedException();

        }
    }

    /**
     * Same shape as getSuggestionUsedEvent, but returns the event for a click on the option
     * itself; both switches need a case for every constant.
     */
    public final AnalyticsEvent getOptionClickedEvent() {
        switch (this) {
            case ProofRead:
                return AnalyticsEvent.AI_PROOFREAD_OPTION_CLICKED;
            case Rephrase:
                return AnalyticsEvent.AI_REPHRASE_OPTION_CLICKED;
            case Professional:
                return AnalyticsEvent.AI_PROFESSIONAL_OPTION_CLICKED;
            case Friendly:
                return AnalyticsEvent.AI_FRIENDLY_OPTION_CLICKED;
            case ExpandText:
                return AnalyticsEvent.AI_EXPAND_OPTION_CLICKED;
            case ShortenText:
                return AnalyticsEvent.AI_SHORTEN_OPTION_CLICKED;
            default:
                throw new NoWhenBranchMatchedException();

        }
    }

    public final String getRawEventSuffix() {
        switch (this) {
            case ProofRead:
                return "proofread";
            case Rephrase:
                return "rephrase";
            case Professional:
                return "professional";
            case Friendly:
                return "friendly";
            case ExpandText:
                return "expand";
            case ShortenText:
                return "shorten";
            default:
                throw new NoWhenBranchMatchedException();

        }
    }

}
