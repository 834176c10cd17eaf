/*
 * Gives each tile binding a shared set of names, such as icon, iconCard, brand, placeholderIcon
 * and divider, so VellaBexAdapter can fill different tile layouts with the same calls. Every entry
 * is a getter that returns the binding's field on each read, holding no state and doing no lookup.
 * One name may point at differently named fields in each binding. Where the types differ, callers
 * get that binding's own type. The last entry reads the model instead of a view.
 */
package com.ixtebex.vellabex

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.airbnb.lottie.LottieAnimationView
import com.ixtebex.common.ui.AppEditText
import com.ixtebex.common.ui.SquircleImageView
import app.ui.binding.AnimatedAvatarBinding
import app.ui.binding.AnimatedCardBinding
import app.ui.binding.IconTextRowBinding
import app.ui.binding.LottieCardBinding
import app.ui.binding.LottieCardBinding2
import app.ui.binding.LottieCardBinding4
import app.ui.binding.WideFormBinding

/*
 * The names under which VellaBexAdapter reads the views of each tile binding. The bindings keep
 * their children in id order; each name below reads the child that plays that part in the tile.
 */

/* Scrollable app tile (AppTileViewHolder, AnimatedCardBinding). */
val AnimatedCardBinding.divider: View get() = topDivider
val AnimatedCardBinding.lastItemSpace: View get() = bottomDivider
val AnimatedCardBinding.iconCard: CardView get() = firstCard
val AnimatedCardBinding.tileCard: CardView get() = secondCard
/**
 * The text names cross positions: description reads the first title, subtitle reads the second
 * title, and brand reads the second subtitle.
 */
val AnimatedCardBinding.description: TextView get() = firstTitle
val AnimatedCardBinding.subtitle: TextView get() = secondTitle
val AnimatedCardBinding.brand: TextView get() = secondSubtitle
val AnimatedCardBinding.icon: ImageView get() = firstIcon
val AnimatedCardBinding.placeholderIcon: ImageView get() = secondIcon
/**
 * loadingAnimation takes the first animation and lottieIcon the second, matching the
 * header-to-loadingAnimation and footer-to-lottieIcon order of WideFormBinding and
 * LottieCardBinding2.
 */
val AnimatedCardBinding.loadingAnimation: LottieAnimationView get() = firstAnimation
val AnimatedCardBinding.lottieIcon: LottieAnimationView get() = secondAnimation

/* Horizontal icon tile (TextTileViewHolder, AnimatedAvatarBinding); loadingAnimation is its own. */
val AnimatedAvatarBinding.brand: TextView get() = badgeText
val AnimatedAvatarBinding.tileContainer: LinearLayout get() = innerLayout
val AnimatedAvatarBinding.iconCard: CardView get() = badgeCard
/**
 * Unlike the other bindings, icon here has the type SquircleImageView and not ImageView.
 */
val AnimatedAvatarBinding.icon: SquircleImageView get() = squircleAvatar
val AnimatedAvatarBinding.lottieIcon: LottieAnimationView get() = successAnimation
/**
 * In this tile avatarImage is the placeholder, while in WideFormBinding a field of the same name
 * is the icon.
 */
val AnimatedAvatarBinding.placeholderIcon: ImageView get() = avatarImage

/* Vertical row with the search field (ButtonTileViewHolder, WideFormBinding). */
val WideFormBinding.loadingAnimation: LottieAnimationView get() = headerAnimation
val WideFormBinding.lottieIcon: LottieAnimationView get() = footerAnimation
val WideFormBinding.contentLayout: LinearLayout get() = bodyLayout
val WideFormBinding.searchContainer: LinearLayout get() = footerLayout
val WideFormBinding.icon: ImageView get() = avatarImage
/**
 * The search field is an AppEditText, the only editable view among these names.
 */
val WideFormBinding.searchField: AppEditText get() = nameInput
val WideFormBinding.searchActionContainer: FrameLayout get() = firstFrame
val WideFormBinding.searchIconContainer: FrameLayout get() = bottomFrame
/**
 * The five icons map in field order: action, clear, secondary, tertiary, then placeholder.
 */
val WideFormBinding.actionIcon: ImageView get() = firstIcon
val WideFormBinding.clearIcon: ImageView get() = secondIcon
val WideFormBinding.secondaryIcon: ImageView get() = thirdIcon
val WideFormBinding.tertiaryIcon: ImageView get() = fourthIcon
val WideFormBinding.placeholderIcon: ImageView get() = fifthIcon
val WideFormBinding.iconCard: CardView get() = footerCard
val WideFormBinding.brand: TextView get() = primaryText
val WideFormBinding.subtitle: TextView get() = secondaryText
/**
 * The nine dividers map in field order: the first is divider, the next six form the start/end
 * spacer pairs named compact, search and horizontal, and the last two are the top spacers.
 */
val WideFormBinding.divider: View get() = firstDivider
val WideFormBinding.compactSpaceStart: View get() = secondDivider
val WideFormBinding.compactSpaceEnd: View get() = thirdDivider
val WideFormBinding.searchSpaceStart: View get() = fourthDivider
val WideFormBinding.searchSpaceEnd: View get() = fifthDivider
val WideFormBinding.horizontalSpaceStart: View get() = sixthDivider
val WideFormBinding.horizontalSpaceEnd: View get() = seventhDivider
val WideFormBinding.topSpace: View get() = eighthDivider
val WideFormBinding.topSpaceCompact: View get() = ninthDivider

/* Install card (AppSuggestionViewHolder, LottieCardBinding2). */
val LottieCardBinding2.loadingAnimation: LottieAnimationView get() = headerAnimation
val LottieCardBinding2.lottieIcon: LottieAnimationView get() = footerAnimation
/**
 * installButton is the only Button among these names.
 */
val LottieCardBinding2.installButton: Button get() = actionButton
val LottieCardBinding2.icon: ImageView get() = iconView
val LottieCardBinding2.placeholderIcon: ImageView get() = avatarIcon
val LottieCardBinding2.iconCard: CardView get() = footerCard
val LottieCardBinding2.brand: TextView get() = titleText
val LottieCardBinding2.subtitle: TextView get() = subtitleText
/**
 * These are divider and then a horizontal start/end spacer pair; in WideFormBinding that pair sits
 * in the sixth and seventh dividers instead.
 */
val LottieCardBinding2.divider: View get() = firstDivider
val LottieCardBinding2.horizontalSpaceStart: View get() = secondDivider
val LottieCardBinding2.horizontalSpaceEnd: View get() = thirdDivider

/* Product tile (ImageTileViewHolder, LottieCardBinding4). */
val LottieCardBinding4.productName: TextView get() = title
/**
 * Product tiles use product-prefixed names, so productLoadingAnimation and productLottie stand
 * where other bindings have loadingAnimation and lottieIcon. Here description reads the labelRtl
 * field.
 */
val LottieCardBinding4.productSubtitle: TextView get() = label
val LottieCardBinding4.description: TextView get() = labelRtl
val LottieCardBinding4.separator: View get() = divider
val LottieCardBinding4.productImage: ImageView get() = icon
val LottieCardBinding4.placeholderIcon: ImageView get() = end
val LottieCardBinding4.iconCard: CardView get() = cardView
val LottieCardBinding4.productLoadingAnimation: LottieAnimationView get() = animationStart
val LottieCardBinding4.productLottie: LottieAnimationView get() = animationEnd

/* Product card v3 (CardTileViewHolder, LottieCardBinding). */
val LottieCardBinding.textContainer: LinearLayout get() = contentLayout
val LottieCardBinding.subtitleContainer: FrameLayout get() = frame
val LottieCardBinding.subtitleBorder: View get() = divider
val LottieCardBinding.brandLabel: TextView get() = titleText
val LottieCardBinding.subtitleLabel: TextView get() = subtitleText
val LottieCardBinding.productImage: ImageView get() = image
val LottieCardBinding.subtitleIcon: ImageView get() = icon
val LottieCardBinding.placeholderIcon: ImageView get() = secondIcon
/**
 * The loading animation comes from the field named label, which is a LottieAnimationView and not
 * text.
 */
val LottieCardBinding.productLoadingAnimation: LottieAnimationView get() = label
val LottieCardBinding.productLottie: LottieAnimationView get() = animation

/* "More" row (AppSuggestionSecondaryViewHolder, IconTextRowBinding). */
val IconTextRowBinding.image: ImageView get() = rowIcon
/**
 * Only image and title are named for the more row.
 */
val IconTextRowBinding.title: TextView get() = rowText

/** A card thumbnail is rounded when the tile asks for a round icon. */
val AppSuggestionModel.isRoundedThumbnail: Boolean get() = _roundIcon == true
