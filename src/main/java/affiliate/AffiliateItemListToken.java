package affiliate;

import java.util.List;

public final class AffiliateItemListToken extends ft.a_2<List<? extends AffiliateLinkItem>> {}
