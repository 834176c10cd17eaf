/*
 * Builds five public, static, final lookup tables of locale codes, all filled once in the static
 * initializer, with no methods to query them. Four of them (language aliases, macrolanguages,
 * default scripts, script aliases) are filled the same way: string pairs are fed one at a time to
 * a fresh u_2 through a(), and the result of b() is stored in the field. Region containment takes
 * a longer route. Each region key gets a String array through a0_2. The per-key values left in
 * that builder's field a are then each turned into a z_2 set, empty ones are dropped, and the sets
 * are fed to another u_2 whose result is wrapped in b0_2. The tables share no state;
 * regionContainment only depends on the region adds finishing before the conversion starts.
 */
package locale2;

import j$.util.Objects;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

import ro.a0_2;
import ro.b0_2;
import ro.h_2;
import ro.j0_2;
import ro.k0_2;
import ro.l0_2;
import ro.l_2;
import ro.n_2;
import ro.p_2;
import ro.u_2;
import ro.y_2;
import ro.z_2;

/**
 * Data is reached only through the public static final fields. Because they are final, the
 * compiler requires each one to be assigned exactly once on every path through the static block.
 * This is why every branch of the containment conversion ends in the local containment, which is
 * then assigned once to regionContainment.
 */
public final class LocaleData {

    /** Deprecated or legacy language codes mapped to their replacements. */
    public static final j0_2 languageAliases;
    /** Individual language codes mapped to their macrolanguage. */
    public static final j0_2 macrolanguages;
    /** Language codes mapped to their default script. */
    public static final j0_2 defaultScripts;
    /** Region codes mapped to the set of regions they contain. */
    public static final b0_2 regionContainment;
    /** Script codes mapped to the script that covers them. */
    public static final j0_2 scriptAliases;

    static {
        // Each table gets its own builder, created with the same argument 4, so no table's pairs
        // can leak into another.
        u_2 aliasBuilder = new u_2(4);
        aliasBuilder.a("bcl", "bik");
        aliasBuilder.a("bxk", "luy");
        aliasBuilder.a("in", "id");
        aliasBuilder.a("iw", "he");
        aliasBuilder.a("jw", "jv");
        aliasBuilder.a("mo", "ro");
        aliasBuilder.a("nb", "no");
        aliasBuilder.a("ppa", "bfy");
        aliasBuilder.a("raj", "mup");
        // The two codes "in" and "id" connect this table with the next one: here "in" maps to
        // "id", while the macrolanguage table maps both "in" and "id" to "ms".
        languageAliases = aliasBuilder.b();
        // Many keys here share one target; for example every "q?" key listed from "qub" through
        // "qxw" maps to "qu", and "cmn", "yue" and "wuu" all map to "zh".
        u_2 macroBuilder = new u_2(4);
        macroBuilder.a("aae", "sq");
        macroBuilder.a("aao", "ar");
        macroBuilder.a("aat", "sq");
        macroBuilder.a("abh", "ar");
        macroBuilder.a("abv", "ar");
        macroBuilder.a("acm", "ar");
        macroBuilder.a("acq", "ar");
        macroBuilder.a("acw", "ar");
        macroBuilder.a("acx", "ar");
        macroBuilder.a("acy", "ar");
        macroBuilder.a("adf", "ar");
        macroBuilder.a("aeb", "ar");
        macroBuilder.a("aec", "ar");
        macroBuilder.a("afb", "ar");
        macroBuilder.a("ajp", "ar");
        macroBuilder.a("aln", "sq");
        macroBuilder.a("als", "sq");
        macroBuilder.a("apc", "ar");
        macroBuilder.a("apd", "ar");
        macroBuilder.a("arb", "ar");
        macroBuilder.a("arq", "ar");
        macroBuilder.a("ars", "ar");
        macroBuilder.a("ary", "ar");
        macroBuilder.a("arz", "ar");
        macroBuilder.a("auz", "ar");
        macroBuilder.a("avl", "ar");
        macroBuilder.a("ayh", "ar");
        macroBuilder.a("ayl", "ar");
        macroBuilder.a("ayn", "ar");
        macroBuilder.a("ayp", "ar");
        macroBuilder.a("azb", "az");
        macroBuilder.a("azj", "az");
        macroBuilder.a("bbz", "ar");
        // "bcl" → "bik" and "bxk" → "luy" appear both here and in languageAliases, so either
        // lookup returns the same code for them.
        macroBuilder.a("bcl", "bik");
        macroBuilder.a("bhk", "bik");
        macroBuilder.a("bhr", "mg");
        macroBuilder.a("bjn", "ms");
        macroBuilder.a("bjq", "mg");
        macroBuilder.a("bln", "bik");
        macroBuilder.a("bmm", "mg");
        macroBuilder.a("btj", "ms");
        macroBuilder.a("bto", "bik");
        macroBuilder.a("bve", "ms");
        macroBuilder.a("bvu", "ms");
        macroBuilder.a("bxk", "luy");
        macroBuilder.a("bzc", "mg");
        macroBuilder.a("cdo", "zh");
        macroBuilder.a("ciw", "oj");
        macroBuilder.a("cjy", "zh");
        macroBuilder.a("ckb", "ku");
        macroBuilder.a("cmn", "zh");
        macroBuilder.a("coa", "ms");
        macroBuilder.a("cpx", "zh");
        macroBuilder.a("cqd", "hmn");
        macroBuilder.a("cqu", "qu");
        macroBuilder.a("cts", "bik");
        macroBuilder.a("czh", "zh");
        macroBuilder.a("czo", "zh");
        macroBuilder.a("dgo", "doi");
        macroBuilder.a("dhd", "mwr");
        macroBuilder.a("dty", "ne");
        macroBuilder.a("dup", "ms");
        macroBuilder.a("ekk", "et");
        macroBuilder.a("fbl", "bik");
        macroBuilder.a("gan", "zh");
        macroBuilder.a("gax", "om");
        macroBuilder.a("gaz", "om");
        macroBuilder.a("gom", "kok");
        macroBuilder.a("hae", "om");
        macroBuilder.a("hak", "zh");
        macroBuilder.a("hea", "hmn");
        macroBuilder.a("hji", "ms");
        macroBuilder.a("hma", "hmn");
        macroBuilder.a("hmc", "hmn");
        macroBuilder.a("hmd", "hmn");
        macroBuilder.a("hme", "hmn");
        macroBuilder.a("hmg", "hmn");
        macroBuilder.a("hmh", "hmn");
        macroBuilder.a("hmi", "hmn");
        macroBuilder.a("hmj", "hmn");
        macroBuilder.a("hml", "hmn");
        macroBuilder.a("hmm", "hmn");
        macroBuilder.a("hmp", "hmn");
        macroBuilder.a("hmq", "hmn");
        macroBuilder.a("hms", "hmn");
        macroBuilder.a("hmw", "hmn");
        macroBuilder.a("hmy", "hmn");
        macroBuilder.a("hmz", "hmn");
        macroBuilder.a("hnj", "hmn");
        macroBuilder.a("hrm", "hmn");
        macroBuilder.a("hsn", "zh");
        macroBuilder.a("huj", "hmn");
        // "id" and "in" both map to "ms", so a lookup gives the same target whether or not "in"
        // was first replaced by "id" through languageAliases.
        macroBuilder.a("id", "ms");
        macroBuilder.a("ida", "luy");
        macroBuilder.a("in", "ms");
        macroBuilder.a("jak", "ms");
        macroBuilder.a("jax", "ms");
        macroBuilder.a("khk", "mn");
        macroBuilder.a("kmr", "ku");
        macroBuilder.a("knn", "kok");
        macroBuilder.a("kvb", "ms");
        macroBuilder.a("kvr", "ms");
        macroBuilder.a("kxd", "ms");
        macroBuilder.a("lbl", "bik");
        macroBuilder.a("lce", "ms");
        macroBuilder.a("lcf", "ms");
        macroBuilder.a("liw", "ms");
        macroBuilder.a("lkb", "luy");
        macroBuilder.a("lko", "luy");
        macroBuilder.a("lks", "luy");
        macroBuilder.a("lri", "luy");
        macroBuilder.a("lrm", "luy");
        macroBuilder.a("lsm", "luy");
        macroBuilder.a("ltg", "lv");
        macroBuilder.a("lto", "luy");
        macroBuilder.a("lts", "luy");
        macroBuilder.a("lvs", "lv");
        macroBuilder.a("lwg", "luy");
        macroBuilder.a("lzh", "zh");
        macroBuilder.a("max", "ms");
        macroBuilder.a("meo", "ms");
        macroBuilder.a("mfa", "ms");
        macroBuilder.a("mfb", "ms");
        macroBuilder.a("min", "ms");
        macroBuilder.a("mmr", "hmn");
        macroBuilder.a("mnp", "zh");
        macroBuilder.a("mqg", "ms");
        macroBuilder.a("msh", "mg");
        macroBuilder.a("msi", "ms");
        macroBuilder.a("mtr", "mwr");
        macroBuilder.a("mui", "ms");
        macroBuilder.a("muq", "hmn");
        macroBuilder.a("mve", "mwr");
        macroBuilder.a("mvf", "mn");
        macroBuilder.a("mww", "hmn");
        macroBuilder.a("nan", "zh");
        // "nb" and "nn" both map to "no", and "nb" → "no" is also in languageAliases.
        macroBuilder.a("nb", "no");
        macroBuilder.a("nle", "luy");
        macroBuilder.a("nn", "no");
        macroBuilder.a("npi", "ne");
        macroBuilder.a("nyd", "luy");
        macroBuilder.a("ojb", "oj");
        macroBuilder.a("ojc", "oj");
        macroBuilder.a("ojg", "oj");
        macroBuilder.a("ojs", "oj");
        macroBuilder.a("ojw", "oj");
        macroBuilder.a("orc", "om");
        macroBuilder.a("orn", "ms");
        macroBuilder.a("ors", "ms");
        macroBuilder.a("ory", "or");
        macroBuilder.a("otw", "oj");
        macroBuilder.a("pel", "ms");
        macroBuilder.a("pes", "fa");
        macroBuilder.a("pga", "ar");
        macroBuilder.a("plt", "mg");
        macroBuilder.a("prs", "fa");
        macroBuilder.a("pse", "ms");
        macroBuilder.a("qub", "qu");
        macroBuilder.a("qud", "qu");
        macroBuilder.a("quf", "qu");
        macroBuilder.a("qug", "qu");
        macroBuilder.a("quh", "qu");
        macroBuilder.a("quk", "qu");
        macroBuilder.a("qul", "qu");
        macroBuilder.a("qup", "qu");
        macroBuilder.a("qur", "qu");
        macroBuilder.a("qus", "qu");
        macroBuilder.a("quw", "qu");
        macroBuilder.a("qux", "qu");
        macroBuilder.a("quy", "qu");
        macroBuilder.a("quz", "qu");
        macroBuilder.a("qva", "qu");
        macroBuilder.a("qvc", "qu");
        macroBuilder.a("qve", "qu");
        macroBuilder.a("qvh", "qu");
        macroBuilder.a("qvi", "qu");
        macroBuilder.a("qvj", "qu");
        macroBuilder.a("qvl", "qu");
        macroBuilder.a("qvm", "qu");
        macroBuilder.a("qvn", "qu");
        macroBuilder.a("qvo", "qu");
        macroBuilder.a("qvp", "qu");
        macroBuilder.a("qvs", "qu");
        macroBuilder.a("qvw", "qu");
        macroBuilder.a("qvz", "qu");
        macroBuilder.a("qwa", "qu");
        macroBuilder.a("qwc", "qu");
        macroBuilder.a("qwh", "qu");
        macroBuilder.a("qws", "qu");
        macroBuilder.a("qxa", "qu");
        macroBuilder.a("qxc", "qu");
        macroBuilder.a("qxh", "qu");
        macroBuilder.a("qxl", "qu");
        macroBuilder.a("qxn", "qu");
        macroBuilder.a("qxo", "qu");
        macroBuilder.a("qxp", "qu");
        macroBuilder.a("qxr", "qu");
        macroBuilder.a("qxt", "qu");
        macroBuilder.a("qxu", "qu");
        macroBuilder.a("qxw", "qu");
        macroBuilder.a("rag", "luy");
        macroBuilder.a("rbl", "bik");
        macroBuilder.a("rwr", "mwr");
        macroBuilder.a("sdc", "sc");
        macroBuilder.a("sdh", "ku");
        macroBuilder.a("sdn", "sc");
        macroBuilder.a("sfm", "hmn");
        macroBuilder.a("shu", "ar");
        macroBuilder.a("skg", "mg");
        macroBuilder.a("spv", "or");
        macroBuilder.a("src", "sc");
        macroBuilder.a("sro", "sc");
        macroBuilder.a("ssh", "ar");
        macroBuilder.a("swc", "sw");
        macroBuilder.a("swh", "sw");
        macroBuilder.a("swv", "mwr");
        macroBuilder.a("tdx", "mg");
        macroBuilder.a("tkg", "mg");
        macroBuilder.a("tmw", "ms");
        macroBuilder.a("txy", "mg");
        macroBuilder.a("ubl", "bik");
        macroBuilder.a("urk", "ms");
        macroBuilder.a("uzn", "uz");
        macroBuilder.a("uzs", "uz");
        macroBuilder.a("vkk", "ms");
        macroBuilder.a("vkt", "ms");
        macroBuilder.a("vro", "et");
        macroBuilder.a("wry", "mwr");
        macroBuilder.a("wuu", "zh");
        macroBuilder.a("xmm", "ms");
        macroBuilder.a("xmv", "mg");
        macroBuilder.a("xmw", "mg");
        macroBuilder.a("xnr", "doi");
        macroBuilder.a("yue", "zh");
        macroBuilder.a("zch", "za");
        macroBuilder.a("zeh", "za");
        macroBuilder.a("zgb", "za");
        macroBuilder.a("zgm", "za");
        macroBuilder.a("zgn", "za");
        macroBuilder.a("zhd", "za");
        macroBuilder.a("zhn", "za");
        macroBuilder.a("zlj", "za");
        macroBuilder.a("zlm", "ms");
        macroBuilder.a("zln", "za");
        macroBuilder.a("zlq", "za");
        macroBuilder.a("zmi", "ms");
        macroBuilder.a("zqe", "za");
        macroBuilder.a("zsm", "ms");
        macroBuilder.a("zyb", "za");
        macroBuilder.a("zyg", "za");
        macroBuilder.a("zyj", "za");
        macroBuilder.a("zyn", "za");
        macroBuilder.a("zzj", "za");
        // Stored only after all macro pairs are added, so the field never holds a partly filled
        // table.
        macrolanguages = macroBuilder.b();
        // Keys are language codes and values are four-letter script codes; several values ("Jpan",
        // "Kore") are also targets in scriptAliases further down.
        u_2 scriptBuilder = new u_2(4);
        scriptBuilder.a("af", "Latn");
        scriptBuilder.a("am", "Ethi");
        scriptBuilder.a("ar", "Arab");
        scriptBuilder.a("as", "Beng");
        scriptBuilder.a("be", "Cyrl");
        scriptBuilder.a("bg", "Cyrl");
        scriptBuilder.a("bn", "Beng");
        scriptBuilder.a("bs", "Latn");
        scriptBuilder.a("ca", "Latn");
        scriptBuilder.a("ch", "Latn");
        scriptBuilder.a("cs", "Latn");
        scriptBuilder.a("cy", "Latn");
        scriptBuilder.a("da", "Latn");
        scriptBuilder.a("de", "Latn");
        scriptBuilder.a("dsb", "Latn");
        scriptBuilder.a("el", "Grek");
        scriptBuilder.a("en", "Latn");
        scriptBuilder.a("eo", "Latn");
        scriptBuilder.a("es", "Latn");
        scriptBuilder.a("et", "Latn");
        scriptBuilder.a("eu", "Latn");
        scriptBuilder.a("fa", "Arab");
        scriptBuilder.a("fi", "Latn");
        scriptBuilder.a("fj", "Latn");
        scriptBuilder.a("fo", "Latn");
        scriptBuilder.a("fr", "Latn");
        scriptBuilder.a("fy", "Latn");
        scriptBuilder.a("ga", "Latn");
        scriptBuilder.a("gl", "Latn");
        scriptBuilder.a("gsw", "Latn");
        scriptBuilder.a("gu", "Gujr");
        scriptBuilder.a("gv", "Latn");
        scriptBuilder.a("he", "Hebr");
        scriptBuilder.a("hi", "Deva");
        scriptBuilder.a("hr", "Latn");
        scriptBuilder.a("ht", "Latn");
        scriptBuilder.a("hu", "Latn");
        scriptBuilder.a("hy", "Armn");
        scriptBuilder.a("id", "Latn");
        scriptBuilder.a("is", "Latn");
        scriptBuilder.a("it", "Latn");
        // "Jpan" is also the target of "Hira", "Hrkt" and "Kata" in scriptAliases.
        scriptBuilder.a("ja", "Jpan");
        scriptBuilder.a("ka", "Geor");
        scriptBuilder.a("kk", "Cyrl");
        scriptBuilder.a("kl", "Latn");
        scriptBuilder.a("km", "Khmr");
        scriptBuilder.a("kn", "Knda");
        // "Kore" is also the target of "Hang" and "Jamo" in scriptAliases.
        scriptBuilder.a("ko", "Kore");
        scriptBuilder.a("kok", "Deva");
        scriptBuilder.a("la", "Latn");
        scriptBuilder.a("lb", "Latn");
        scriptBuilder.a("lo", "Laoo");
        scriptBuilder.a("lt", "Latn");
        scriptBuilder.a("lv", "Latn");
        scriptBuilder.a("mai", "Deva");
        scriptBuilder.a("mg", "Latn");
        scriptBuilder.a("mk", "Cyrl");
        scriptBuilder.a("ml", "Mlym");
        scriptBuilder.a("mr", "Deva");
        scriptBuilder.a("ms", "Latn");
        scriptBuilder.a("mt", "Latn");
        scriptBuilder.a("my", "Mymr");
        scriptBuilder.a("ne", "Deva");
        scriptBuilder.a("nl", "Latn");
        scriptBuilder.a("nn", "Latn");
        scriptBuilder.a("no", "Latn");
        scriptBuilder.a("nr", "Latn");
        scriptBuilder.a("nso", "Latn");
        scriptBuilder.a("ny", "Latn");
        scriptBuilder.a("om", "Latn");
        scriptBuilder.a("or", "Orya");
        scriptBuilder.a("pa", "Guru");
        scriptBuilder.a("pl", "Latn");
        scriptBuilder.a("pt", "Latn");
        scriptBuilder.a("qu", "Latn");
        scriptBuilder.a("rm", "Latn");
        scriptBuilder.a("rn", "Latn");
        scriptBuilder.a("ro", "Latn");
        scriptBuilder.a("ru", "Cyrl");
        scriptBuilder.a("sg", "Latn");
        scriptBuilder.a("si", "Sinh");
        scriptBuilder.a("sk", "Latn");
        scriptBuilder.a("sl", "Latn");
        scriptBuilder.a("sm", "Latn");
        scriptBuilder.a("so", "Latn");
        scriptBuilder.a("sq", "Latn");
        scriptBuilder.a("ss", "Latn");
        scriptBuilder.a("sv", "Latn");
        scriptBuilder.a("sw", "Latn");
        scriptBuilder.a("ta", "Taml");
        scriptBuilder.a("te", "Telu");
        scriptBuilder.a("th", "Thai");
        scriptBuilder.a("ti", "Ethi");
        scriptBuilder.a("tn", "Latn");
        scriptBuilder.a("tpi", "Latn");
        scriptBuilder.a("tr", "Latn");
        scriptBuilder.a("ts", "Latn");
        scriptBuilder.a("uk", "Cyrl");
        scriptBuilder.a("ur", "Arab");
        scriptBuilder.a("vi", "Latn");
        scriptBuilder.a("xh", "Latn");
        scriptBuilder.a("zu", "Latn");
        defaultScripts = scriptBuilder.b();
        // Unlike the pair tables, this builder takes a key plus an array of codes for each call.
        // Its collected values are read back through field a after all calls, not through a b()
        // call.
        a0_2 containmentBuilder = new a0_2();
        // Lists are stored flat, not expanded at lookup. A country that sits under nested keys is
        // written out in each list: "AO" appears under "001", "002", "017" and "202". In the same
        // way, "002" is both a member here and a key of its own.
        containmentBuilder.a("001", new String[]{"002", "AO", "AR", "AT", "AU", "AZ", "BA", "BE", "BI", "BN", "BR", "BS", "BW", "CA", "CD", "CF", "CH", "CI", "CN", "DE", "EE", "ES", "ET", "FI", "FJ", "FO", "FR", "GB", "GF", "GH", "GQ", "GU", "GW", "HK", "ID", "IN", "IT", "JM", "KE", "LT", "LU", "MG", "MM", "MW", "MX", "MY", "NA", "NG", "NL", "NO", "NP", "PE", "PG", "PH", "PK", "PT", "RE", "RO", "RS", "RU", "SC", "SE", "SO", "SZ", "TL", "TR", "TT", "TW", "TZ", "UG", "US", "VU", "ZA", "ZW"});
        // This list holds keys of other entries ("011", "014", "017", "018", "202") as members, so
        // a reader that wants only countries must tell nested region keys apart from country
        // codes.
        containmentBuilder.a("002", new String[]{"011", "014", "015", "017", "018", "202", "AO", "BF", "BI", "BJ", "BW", "CD", "CF", "CG", "CI", "CM", "CV", "DJ", "DZ", "EA", "EG", "EH", "ER", "ET", "GA", "GH", "GM", "GN", "GQ", "GW", "IC", "IO", "KE", "KM", "LR", "LS", "LY", "MA", "MG", "ML", "MR", "MU", "MW", "MZ", "NA", "NE", "NG", "RE", "RW", "SC", "SD", "SH", "SL", "SN", "SO", "SS", "ST", "SZ", "TD", "TF", "TG", "TN", "TZ", "UG", "YT", "ZA", "ZM", "ZR", "ZW"});
        containmentBuilder.a("003", new String[]{"BS", "CA", "JM", "MX", "TT", "US"});
        containmentBuilder.a("005", new String[]{"AR", "BR", "GF", "PE"});
        containmentBuilder.a("009", new String[]{"AU", "FJ", "GU", "PG", "VU"});
        containmentBuilder.a("011", new String[]{"CI", "GH", "GW", "NG"});
        containmentBuilder.a("013", new String[]{"MX"});
        containmentBuilder.a("014", new String[]{"BI", "ET", "KE", "MG", "MW", "RE", "SC", "SO", "TZ", "UG", "ZW"});
        containmentBuilder.a("017", new String[]{"AO", "CD", "CF", "GQ"});
        containmentBuilder.a("018", new String[]{"BW", "NA", "SZ", "ZA"});
        containmentBuilder.a("019", new String[]{"AR", "BR", "BS", "CA", "GF", "JM", "MX", "PE", "TT", "US"});
        containmentBuilder.a("021", new String[]{"CA", "US"});
        containmentBuilder.a("029", new String[]{"BS", "JM", "TT"});
        containmentBuilder.a("030", new String[]{"CN", "HK", "TW"});
        containmentBuilder.a("034", new String[]{"IN", "NP", "PK"});
        containmentBuilder.a("035", new String[]{"BN", "ID", "MM", "MY", "PH", "TL"});
        containmentBuilder.a("039", new String[]{"BA", "ES", "IT", "PT", "RS"});
        containmentBuilder.a("053", new String[]{"AU"});
        containmentBuilder.a("054", new String[]{"FJ", "PG", "VU"});
        containmentBuilder.a("057", new String[]{"GU"});
        containmentBuilder.a("142", new String[]{"AZ", "BN", "CN", "HK", "ID", "IN", "MM", "MY", "NP", "PH", "PK", "TL", "TR", "TW"});
        containmentBuilder.a("145", new String[]{"AZ", "TR"});
        containmentBuilder.a("150", new String[]{"AT", "BA", "BE", "CH", "DE", "EE", "ES", "FI", "FO", "FR", "GB", "IT", "LT", "LU", "NL", "NO", "PT", "RO", "RS", "RU", "SE"});
        containmentBuilder.a("151", new String[]{"RO", "RU"});
        containmentBuilder.a("154", new String[]{"EE", "FI", "FO", "GB", "LT", "NO", "SE"});
        containmentBuilder.a("155", new String[]{"AT", "BE", "CH", "DE", "FR", "LU", "NL"});
        containmentBuilder.a("202", new String[]{"AO", "BI", "BW", "CD", "CF", "CI", "ET", "GH", "GQ", "GW", "KE", "MG", "MW", "NA", "NG", "RE", "SC", "SO", "SZ", "TZ", "UG", "ZA", "ZW"});
        containmentBuilder.a("419", new String[]{"AR", "BR", "BS", "GF", "JM", "MX", "PE", "TT"});
        // "EZ" repeats most of the "EU" members: every "EZ" code is in "EU", while "RO" and "SE"
        // are only in "EU".
        containmentBuilder.a("EU", new String[]{"AT", "BE", "DE", "EE", "ES", "FI", "FR", "IT", "LT", "LU", "NL", "PT", "RO", "SE"});
        containmentBuilder.a("EZ", new String[]{"AT", "BE", "DE", "EE", "ES", "FI", "FR", "IT", "LT", "LU", "NL", "PT"});
        containmentBuilder.a("UN", new String[]{"AO", "AR", "AT", "AU", "AZ", "BA", "BE", "BI", "BN", "BR", "BS", "BW", "CA", "CD", "CF", "CH", "CI", "CN", "DE", "EE", "ES", "ET", "FI", "FJ", "FR", "GB", "GH", "GQ", "GW", "ID", "IN", "IT", "JM", "KE", "LT", "LU", "MG", "MM", "MW", "MX", "MY", "NA", "NG", "NL", "NO", "NP", "PE", "PG", "PH", "PK", "PT", "RO", "RS", "RU", "SC", "SE", "SO", "SZ", "TL", "TR", "TT", "TZ", "UG", "US", "VU", "ZA", "ZW"});
        // The conversion below reads the builder's field a directly. It only sees what the region
        // calls above added, so those calls must all come first.
        l_2 regionMap = containmentBuilder.a;
        b0_2 containment;
        // A null map or an empty entry set both yield the shared n_2.y, so no empty b0_2 is built.
        if (regionMap == null) {
            containment = n_2.y;
        } else {
            Set entries = regionMap.entrySet();
            if (entries.isEmpty()) {
                containment = n_2.y;
            } else {
                // The entry set is cast to h_2 so that its field x can size the next builder. The
                // cast holds only if the map's entrySet() returns an h_2.
                h_2 entrySet = (h_2) entries;
                // The builder is sized from the number of region keys, since at most one set per
                // key is added.
                u_2 setMapBuilder = new u_2(entrySet.x.size());
                // Freeze each region's collected codes into an immutable set; empty sets are skipped.
                for (Map.Entry entry : (Iterable<Map.Entry>) entrySet) {
                    // Each value is cast to y_2. Its fields are used as follows: b is the number
                    // of held elements, a is the element array, and d with e describe an extra
                    // table passed on to k0_2 when reused.
                    Object key = entry.getKey();
                    y_2 valuesBuilder = (y_2) entry.getValue();
                    int count = valuesBuilder.b;
                    z_2 values;
                    // Three cases by count. Zero uses the shared k0_2.K. One wraps the single
                    // element in l0_2. Two or more build a k0_2 or go through z_2.A.
                    if (count != 0) {
                        if (count != 1) {
                            // The existing table d is handed straight to k0_2 only when it is
                            // present and its length equals z_2.s(count). Otherwise the set is
                            // rebuilt from the first b entries of a.
                            if (valuesBuilder.d != null && z_2.s(count) == valuesBuilder.d.length) {
                                int size = valuesBuilder.b;
                                Object[] elements = valuesBuilder.a;
                                int length = elements.length;
                                // Trim the backing array when it is noticeably larger than needed.
                                if (size < (length >> 1) + (length >> 2)) {
                                    // The threshold is three quarters of the array length. For
                                    // length 16, (16>>1)+(16>>2)=12, so 5 elements are copied into
                                    // a 5-slot array, while 13 elements keep the 16-slot one.
                                    elements = Arrays.copyOf(elements, size);
                                }
                                Object[] table = valuesBuilder.d;
                                // The table's length minus one is passed together with e, the
                                // count and the possibly trimmed elements. The new set keeps the
                                // same table object the builder held.
                                values = new k0_2(valuesBuilder.e, table.length - 1, valuesBuilder.b, elements, table);
                            } else {
                                // After building through z_2.A, b takes the size the new set
                                // reports, so the builder's count follows the set rather than the
                                // number passed in.
                                values = z_2.A(valuesBuilder.b, valuesBuilder.a);
                                valuesBuilder.b = values.size();
                            }
                            // Both multi-element paths end by setting c and clearing d. As a
                            // result the builder no longer points at the table that k0_2 may now
                            // hold, while the zero and one cases leave c and d alone.
                            valuesBuilder.c = true;
                            valuesBuilder.d = null;
                        } else {
                            // With a count of one only a[0] is read. requireNonNull rejects a null
                            // element instead of wrapping it in l0_2.
                            Object single = valuesBuilder.a[0];
                            Objects.requireNonNull(single);
                            values = new l0_2(single);
                        }
                    } else {
                        // For zero elements the shared k0_2.K is used and nothing is allocated.
                        // Such an empty set is then left out of the result by the emptiness check
                        // below.
                        values = k0_2.K;
                    }
                    int ignored = z_2.D;
                    // A set that is a SortedSet, or for which h() returns true, is copied to an
                    // array and rebuilt through z_2.A, the same factory the multi-element path
                    // uses. All other sets are kept as built.
                    if (values == null || values instanceof SortedSet || values.h()) {
                        Object[] copy = values.toArray(p_2.x);
                        values = z_2.A(copy.length, copy);
                    }
                    if (!values.isEmpty()) {
                        // Keys keep the order in which the region map's entry set returns them,
                        // since each surviving set is added in the loop.
                        setMapBuilder.a(key, values);
                        values.size();
                    }
                }
                // The table from b() is wrapped in b0_2 only here, after every region is done. The
                // field therefore holds either the full map or n_2.y.
                containment = new b0_2<>(setMapBuilder.b());
            }
        }
        // This is the single assignment of the final field, reached from all three branches above.
        regionContainment = containment;
        // Each pair maps a script code to a broader script code. The "Hani" targets have no entry
        // in defaultScripts, while "Jpan" and "Kore" do.
        u_2 scriptAliasBuilder = new u_2(4);
        scriptAliasBuilder.a("Hang", "Kore");
        scriptAliasBuilder.a("Hans", "Hani");
        scriptAliasBuilder.a("Hant", "Hani");
        scriptAliasBuilder.a("Hira", "Jpan");
        scriptAliasBuilder.a("Hrkt", "Jpan");
        scriptAliasBuilder.a("Jamo", "Kore");
        scriptAliasBuilder.a("Kata", "Jpan");
        // This is the last field set. It depends on nothing built earlier, so it could move within
        // the block without changing any other table.
        scriptAliases = scriptAliasBuilder.b();
    }
}
