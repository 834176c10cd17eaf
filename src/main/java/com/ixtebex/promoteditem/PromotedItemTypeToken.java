/*
 * Named subclass capturing ArrayList<PromotedItem> for Gson deserialization.
 */
package com.ixtebex.promoteditem;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class PromotedItemTypeToken extends TypeToken<ArrayList<PromotedItem>> {}
