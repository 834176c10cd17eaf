/*
 * Builds a static table from spec names to comma-separated lists of key labels and symbols, filled
 * once when the class loads. An item written !text/name refers to another key of the same table,
 * so entries nest: double_quotes names double_lqm_rqm, and single_quotes names single_lqm_rqm.
 * Four entries depend on Flavor.isAnyOf, checked once during static initialization, so their text
 * stays fixed while the class is loaded. Items that begin with ! but are not !text/ references,
 * such as !fixedColumnOrder!3 or !hasLabels!, are stored as written at the front of a list.
 */
package app.keyboard2;

import java.util.HashMap;

import app.keyboard.core.Flavor;

public final class MoreKeySpecs {
    public static final HashMap<String, String> moreKeySpecs;

    static {
        moreKeySpecs = new HashMap<>();
        // morekeys_a holds eight accented forms of a. The keyspec_ entries each hold a single
        // symbol that other lists reference by name.
        moreKeySpecs.put("morekeys_a", "à,á,â,ä,æ,ã,å,ā");
        moreKeySpecs.put("keyspec_left_curly_bracket", "{");
        moreKeySpecs.put("label_pause_key", "Pause");
        moreKeySpecs.put("keylabel_time_am", "AM");
        moreKeySpecs.put("morekeys_e", "é,è,ê,ë,ē");
        moreKeySpecs.put("morekeys_c", "ç");
        moreKeySpecs.put("keyspec_symbols_semicolon", ";");
        moreKeySpecs.put("morekeys_o", "ó,ô,ö,ò,œ,ø,ō,õ");
        moreKeySpecs.put("morekeys_n", "ñ");
        moreKeySpecs.put("morekeys_u", "ú,û,ü,ù,ū");
        moreKeySpecs.put("morekeys_s_lower_case", "ß");
        moreKeySpecs.put("morekeys_s_upper_case", "ẞ");
        moreKeySpecs.put("morekeys_symbols_percent", "‰");
        moreKeySpecs.put("keyspec_symbols_question", "?");
        moreKeySpecs.put("morekeys_i", "í,î,ï,ī,ì");
        moreKeySpecs.put("keyspec_left_single_angle_quote", "‹");
        moreKeySpecs.put("morekeys_exclamation", "¡,✓");
        // After its !fixedColumnOrder!3 marker, this list has three references and a literal ⟩.
        // Following the references gives ›, ≥ and », then ⟩.
        moreKeySpecs.put("morekeys_greater_than", "!fixedColumnOrder!3,!text/keyspec_right_single_angle_quote,!text/keyspec_greater_than_equal,!text/keyspec_right_double_angle_quote,⟩");
        moreKeySpecs.put("morekeys_am_pm", "!fixedColumnOrder!2,!hasLabels!,!text/keylabel_time_am,!text/keylabel_time_pm");
        moreKeySpecs.put("keyspec_full_width_left_single_quote", "「");
        moreKeySpecs.put("keyspec_full_width_right_single_quote", "」");
        moreKeySpecs.put("keyspec_full_width_left_double_quotes", "『");
        moreKeySpecs.put("keyspec_full_width_right_double_quotes", "』");
        // The default quote lists reach their characters in two steps. single_quotes names
        // single_lqm_rqm (‚,‘,’), and single_angle_quotes names single_laqm_raqm, which names the
        // two single angle quote keyspecs.
        moreKeySpecs.put("morekeys_single_quote_default", "!fixedColumnOrder!5,!text/single_quotes,!text/single_angle_quotes");
        moreKeySpecs.put("morekeys_single_quote_japanese", "!fixedColumnOrder!7,!text/single_quotes,!text/keyspec_full_width_left_single_quote,!text/keyspec_full_width_right_single_quote,!text/single_angle_quotes");
        moreKeySpecs.put("morekeys_double_quote_default", "!fixedColumnOrder!5,!text/double_quotes,!text/double_angle_quotes");
        moreKeySpecs.put("morekeys_double_quote_japanese", "!fixedColumnOrder!7,!text/double_quotes,!text/keyspec_full_width_left_double_quotes,!text/keyspec_full_width_right_double_quotes,!text/double_angle_quotes");
        // Only JAPANESE and CHINESE switch these two entries to the _japanese lists. Every other
        // flavor gets the _default lists.
        moreKeySpecs.put("morekeys_double_quote", Flavor.isAnyOf(Flavor.JAPANESE, Flavor.CHINESE) ? "!text/morekeys_double_quote_japanese" : "!text/morekeys_double_quote_default");
        moreKeySpecs.put("morekeys_single_quote", Flavor.isAnyOf(Flavor.JAPANESE, Flavor.CHINESE) ? "!text/morekeys_single_quote_japanese" : "!text/morekeys_single_quote_default");
        // ARABIC and URDU add the Arabic question mark ؟ after ¿.
        moreKeySpecs.put("morekeys_question", Flavor.isAnyOf(Flavor.ARABIC, Flavor.URDU) ? "¿,؟" : "¿");
        moreKeySpecs.put("keyspec_right_single_angle_quote", "›");
        // For JAPANESE and CHINESE, the list opens with 】 and reverses the bracket order to
        // square, curly, then greater-than. The left-parenthesis list below makes the same swap.
        moreKeySpecs.put("keyspecs_right_parenthesis_more_keys", Flavor.isAnyOf(Flavor.JAPANESE, Flavor.CHINESE) ?
                "】,!text/keyspec_right_square_bracket,!text/keyspec_right_curly_bracket,!text/keyspec_greater_than,⁾,₎" :
                "!text/keyspec_greater_than,!text/keyspec_right_curly_bracket,!text/keyspec_right_square_bracket,⁾,₎");
        moreKeySpecs.put("morekeys_bullet", "♪,♥,♠,♦,♣");
        moreKeySpecs.put("keyspec_left_double_angle_quote", "«");
        moreKeySpecs.put("single_quotes", "!text/single_lqm_rqm");
        moreKeySpecs.put("morekeys_left_parenthesis", "!fixedColumnOrder!3,!text/keyspecs_left_parenthesis_more_keys");
        // The Java literal \\, puts a backslash before the first comma, and \\% puts one before a
        // percent sign, while a bare % also ends the list. The two parenthesis items are
        // references to single-character keyspecs.
        moreKeySpecs.put("morekeys_punctuation", "!autoColumnOrder!8,\\,,?,!,#,!text/keyspec_right_parenthesis,!text/keyspec_left_parenthesis,/,;,',@,:,-,\",+,\\%,&,%");
        moreKeySpecs.put("keyspec_right_parenthesis", ")");
        moreKeySpecs.put("keyspec_comma", ",");
        moreKeySpecs.put("keyspec_left_parenthesis", "(");
        moreKeySpecs.put("single_lqm_rqm", "‚,‘,’");
        moreKeySpecs.put("single_angle_quotes", "!text/single_laqm_raqm");
        moreKeySpecs.put("keyspec_right_curly_bracket", "}");
        moreKeySpecs.put("keylabel_to_phone_symbols", "＊＃");
        moreKeySpecs.put("morekeys_star", "†,‡,★");
        moreKeySpecs.put("double_laqm_raqm", "!text/keyspec_left_double_angle_quote,!text/keyspec_right_double_angle_quote");
        // morekeys_period holds no symbols of its own and only names morekeys_punctuation.
        moreKeySpecs.put("morekeys_period", "!text/morekeys_punctuation");
        moreKeySpecs.put("morekeys_period_japanese", "!autoColumnOrder!6,，,？,！,＃,)|）,(|（,／,；,’,＠,：,−,”,＋,％,＆,!text/keyspec_full_width_left_double_quotes,!text/keyspec_full_width_right_double_quotes,!text/keyspec_full_width_right_single_quote,!text/keyspec_full_width_left_single_quote,・,〜");
        moreKeySpecs.put("keyspec_left_square_bracket", "[");
        moreKeySpecs.put("keyspec_right_double_angle_quote", "»");
        moreKeySpecs.put("keyspec_period", ".");
        moreKeySpecs.put("double_angle_quotes", "!text/double_laqm_raqm");
        moreKeySpecs.put("keyspec_symbols_percent", "%");
        moreKeySpecs.put("double_lqm_rqm", "„,“,”");
        moreKeySpecs.put("morekeys_symbols_0", "⁰,ⁿ,∅,₀");
        moreKeySpecs.put("morekeys_symbols_1", "¹,½,⅓,¼,⅕,⅙,⅐,⅛,⅑,⅒,₁");
        moreKeySpecs.put("morekeys_symbols_2", "²,⅔,⅖,₂");
        moreKeySpecs.put("keyspec_greater_than_equal", "≥");
        moreKeySpecs.put("morekeys_symbols_3", "³,¾,⅗,⅜,₃");
        moreKeySpecs.put("morekeys_symbols_4", "⁴,⅘,₄");
        moreKeySpecs.put("single_laqm_raqm", "!text/keyspec_left_single_angle_quote,!text/keyspec_right_single_angle_quote");
        moreKeySpecs.put("morekeys_symbols_5", "⁵,⅚,⅝,₅");
        moreKeySpecs.put("morekeys_symbols_6", "⁶,₆");
        moreKeySpecs.put("keyspec_greater_than", ">");
        moreKeySpecs.put("morekeys_symbols_7", "⁷,⅞,₇");
        moreKeySpecs.put("morekeys_symbols_8", "⁸,₈");
        moreKeySpecs.put("morekeys_symbols_9", "⁹,₉");
        moreKeySpecs.put("morekeys_plus", "±,⁺,₊");
        moreKeySpecs.put("keyspec_w", "w");
        moreKeySpecs.put("keyspec_x", "x");
        moreKeySpecs.put("keyspec_symbols_9", "9");
        moreKeySpecs.put("keyspec_y", "y");
        moreKeySpecs.put("keyspec_symbols_4", "4");
        moreKeySpecs.put("keyspec_symbols_3", "3");
        moreKeySpecs.put("keyspec_symbols_2", "2");
        moreKeySpecs.put("double_quotes", "!text/double_lqm_rqm");
        moreKeySpecs.put("keyspec_symbols_1", "1");
        moreKeySpecs.put("keyspec_symbols_8", "8");
        moreKeySpecs.put("keyspec_symbols_7", "7");
        moreKeySpecs.put("keyspec_symbols_6", "6");
        moreKeySpecs.put("keyspec_q", "q");
        moreKeySpecs.put("keyspec_symbols_5", "5");
        moreKeySpecs.put("keyspec_symbols_0", "0");
        moreKeySpecs.put("keyspec_right_square_bracket", "]");
        moreKeySpecs.put("keyspec_less_than_equal", "≤");
        // This entry names keyspec_less_than, which is put a few lines later. The order of puts
        // does not matter, because a reference is only a key name stored in the string.
        moreKeySpecs.put("keyspecs_left_parenthesis_more_keys", Flavor.isAnyOf(Flavor.JAPANESE, Flavor.CHINESE) ?
                "【,!text/keyspec_left_square_bracket,!text/keyspec_left_curly_bracket,!text/keyspec_less_than,⁽,₍" :
                "!text/keyspec_less_than,!text/keyspec_left_curly_bracket,!text/keyspec_left_square_bracket,⁽,₍");
        moreKeySpecs.put("morekeys_less_than", "!fixedColumnOrder!3,!text/keyspec_left_single_angle_quote,!text/keyspec_less_than_equal,!text/keyspec_left_double_angle_quote,⟨");
        moreKeySpecs.put("keyspec_less_than", "<");
        moreKeySpecs.put("keylabel_to_phone_numeric", "123");
        moreKeySpecs.put("keylabel_time_pm", "PM");
        moreKeySpecs.put("label_wait_key", "Wait");
        moreKeySpecs.put("morekeys_currency_global", "¢,€,£,¥,₱");
        // The currency lists chain. morekeys_currency_with_rupee_and_dollar names
        // morekeys_currency_with_dollar, which names morekeys_currency_global, so following the
        // names gives ₹, $, ¢, €, £, ¥, ₱.
        moreKeySpecs.put("morekeys_currency_with_dollar", "$,!text/morekeys_currency_global");
        moreKeySpecs.put("morekeys_currency_with_rupee", "₹,!text/morekeys_currency_global");
        moreKeySpecs.put("morekeys_currency_with_rupee_and_dollar", "₹,!text/morekeys_currency_with_dollar");
        // Like morekeys_left_parenthesis, this puts !fixedColumnOrder!3 before the
        // flavor-dependent list built above. Once its references are followed, that list has five
        // items, or six for JAPANESE and CHINESE.
        moreKeySpecs.put("morekeys_right_parenthesis", "!fixedColumnOrder!3,!text/keyspecs_right_parenthesis_more_keys");
    }
}
