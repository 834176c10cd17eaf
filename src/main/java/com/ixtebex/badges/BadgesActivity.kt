/*
 * Shows the user's badges in a three-column grid, with a bounce animation and sound when a badge
 * is newly unlocked, and a bottom sheet with a looping celebration once every badge is collected.
 * The activity reads the badge list from BadgeManager in onCreate and reads it again on every
 * resume, then passes it to BadgesScreen. BadgesScreen owns one MediaPlayer and one audioPlayed
 * flag that all BadgeItem instances share. Each BadgeItem marks its badge as seen and saves it
 * after its unlock animation finishes. When the shared unlock sound completes and all badges are
 * achieved and seen, the sheet and the celebration animation are shown.
 */
package com.ixtebex.badges

import analytics.Analytics
import android.media.MediaPlayer
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import app.analytics.AnalyticsEvent
import feedback.FeedbackManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.ixtebex.R
import transition.ActivityTransition
import util.ActivityUtils

class BadgesActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityUtils.setupWindow(this, false, false)
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, so an activity re-created after a configuration change logs
        // the event again.
        Analytics.logEvent(AnalyticsEvent.BADGE_PAGE_OPEN)
        setContent {
            // This synchronous first read means the first frame already has data. remember keeps
            // this value across recompositions, and only the resume loop below replaces it.
            var badgesState by remember { mutableStateOf(BadgeManager.getBadges()) }

            val lifecycleOwner = LocalLifecycleOwner.current
            // Reload the badges every time the screen is resumed
            LaunchedEffect(Unit) {
                // The block runs each time the lifecycle enters RESUMED, including the first time,
                // so the list is fetched twice when the screen opens. Assigning a new list
                // recomposes BadgesScreen with it.
                lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    badgesState = BadgeManager.getBadges()
                }
            }

            // Ignore the system font scale on this screen
            val density = Density(density = LocalDensity.current.density, fontScale = 1f)
            // Because fontScale is 1, every sp below converts like dp at the device density; for
            // example, 16.sp stays 16 dp-equivalent even when the system font scale is 1.3.
            CompositionLocalProvider(
                LocalDensity provides density,
            ) {
                BadgesScreen(badgesState)
            }
        }
    }

    /**
     * Builds the content of the completion bottom sheet: a full-width banner image above a white
     * block holding the text and a button that calls onTap. BadgesScreen passes an onTap that
     * hides the sheet.
     */
    @Composable
    fun AllBadgesCompleteOverlay(
        insets: WindowInsets,
        onTap: () -> Unit
    ) {
        // Arrangement.Bottom pushes the contents to the bottom. The bottom inset padding keeps the
        // button clear of the navigation bar.
        Column(
            modifier = Modifier.padding(insets.only(WindowInsetsSides.Bottom).asPaddingValues()),
            verticalArrangement = Arrangement.Bottom,
        ) {
            Image(
                painter = painterResource(R.drawable.all_badges_collected),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .graphicsLayer {
                        // Drawing-only scale: the banner is drawn 1% larger around its centre
                        // without changing its layout size, so it overhangs by 0.5% on each side.
                        scaleX = 1.01f
                        scaleY = 1.01f
                    },
                contentScale = ContentScale.FillWidth
            )

            // Only the text and button area gets the white background; the banner image above
            // keeps its own transparency.
            Column(
                modifier = Modifier.background(Color.White),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(24.dp))

                Text(
                    text = "All badges collected!",
                    color = Color.Black,
                    fontSize = 22.sp,
                    fontWeight = FontWeight(500),
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = "You're a true keyboard champion \uD83C\uDF89",
                    color = Color.Black,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp,
                )

                Spacer(modifier = Modifier.height(16.dp))

                Button(
                    onClick = { onTap() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 48.dp),
                    elevation = null,
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(R.color.badges_button),
                        contentColor = Color.White
                    ),
                    contentPadding = PaddingValues(12.dp, 12.dp)
                ) {
                    Text(
                        text = "Back to settings",
                        fontSize = 16.sp,
                    )
                }

                Spacer(modifier = Modifier.height(14.dp))
            }
        }
    }

    /**
     * Renders one badge tile: an icon that runs a tap animation, a label, and for unfinished
     * multi-step badges a progress line. The first LaunchedEffect plays the one-time unlock
     * sequence; player and audioPlayed come from BadgesScreen and are shared by every tile.
     */
    @Composable
    fun BadgeItem(
        badge: BadgeModel,
        modifier: Modifier,
        audioPlayed: MutableState<Boolean>,
        player: MediaPlayer?
    ) {
        val coroutineScope = rememberCoroutineScope()
        var canClick by remember { mutableStateOf(true) }
        val context = LocalContext.current
        val view = LocalView.current

        val isAchieved = badge.isAchieved
        val achievementIcon = badge.type.achievementIcon
        val text = badge.type.getChallengeMessage(context)

        // This starts from the stored isSeen flag, so a badge already seen on an earlier visit
        // never replays the unlock sequence.
        var isUnlocked by remember { mutableStateOf(badge.isSeen) }
        val bounceScale = remember { Animatable(1f) }
        // An achieved badge that has not yet been seen starts with the locked image; the unlock
        // sequence swaps it in part-way through the bounce.
        var isImageDisplayed by remember { mutableStateOf(isAchieved && badge.isSeen) }
        var isProgressActive by remember { mutableStateOf(false) }

        val composition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(R.raw.badge_tap_animation)
        )

        // The animation plays while isProgressActive is true. restartOnPlay restarts it from 0
        // each time the flag turns true, and with one iteration it stops at 1f.
        val animateProgress by animateLottieCompositionAsState(
            composition,
            isProgressActive,
            restartOnPlay = true,
            iterations = 1
        )

        // Setting the flag back to false once the animation reaches 1f lets the next tap switch it
        // from false to true, which restarts the animation.
        LaunchedEffect(animateProgress) {
            if (animateProgress == 1f && isProgressActive) {
                isProgressActive = false
            }
        }

        // Plays the unlock animation once for a newly achieved badge
        LaunchedEffect(isAchieved) {
            if (isAchieved && !isUnlocked) {
                // Timeline: a 600 ms pause, then bounce steps of 100+150+100+80+60 = 490 ms, so
                // the unlock finishes about 1090 ms after the tile appears.
                delay(600)

                // audioPlayed is shared, so when several badges unlock together only the first
                // tile to get here starts the sound.
                if (!audioPlayed.value) {
                    audioPlayed.value = true
                    player?.start()
                }
                bounceScale.animateTo(0.8f, animationSpec = tween(100))
                // The locked image is replaced while the icon is squeezed to its smallest size
                // (0.8), just before it grows to 1.2.
                isImageDisplayed = true
                bounceScale.animateTo(1.2f, animationSpec = tween(150))
                bounceScale.animateTo(0.95f, animationSpec = tween(100))
                bounceScale.animateTo(1.05f, animationSpec = tween(80))
                bounceScale.animateTo(1f, animationSpec = tween(60))

                // The flags are saved only after the whole sequence has run. If the tile leaves
                // composition first, the effect is cancelled before these lines, isSeen stays
                // false, and the sequence plays again next time.
                isUnlocked = true
                badge.isSeen = true
                BadgeManager.saveBadges()
            }
        }

        // Example: an achieved, unseen badge shows badge_locked until isImageDisplayed turns true
        // in the unlock sequence.
        val image = if (!isImageDisplayed) R.drawable.badge_locked else achievementIcon

        Column(
            modifier = modifier
                .padding(4.dp)
                .background(color = Color.White, shape = RoundedCornerShape(8.dp))
                .padding(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box {
                Image(
                    painter = painterResource(image),
                    contentDescription = text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                        .graphicsLayer {
                            // Reading bounceScale inside graphicsLayer applies each animation
                            // frame in the draw phase without recomposing the tile.
                            scaleX = bounceScale.value
                            scaleY = bounceScale.value
                        }
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // Taps are ignored until the cooldown below has passed
                            if (canClick) {
                                canClick = false

                                // The tap animation is not restarted while it is still running.
                                if (!isProgressActive) {
                                    isProgressActive = true
                                }
                                // The toast and the haptic feedback happen on every accepted tap,
                                // whether or not the badge is unlocked.
                                Toast.makeText(
                                    context, if (isAchieved) {
                                        "You've unlocked this badge!"
                                    } else {
                                        "Complete the task to unlock this badge"
                                    },
                                    Toast.LENGTH_SHORT
                                ).show()
                                FeedbackManager.getInstance().performHapticFeedback(view)
                                // This coroutine belongs to the tile's remembered scope and is
                                // cancelled if the tile leaves composition; a re-created tile
                                // starts again with canClick true.
                                coroutineScope.launch {
                                    delay(2500)
                                    canClick = true
                                }
                            }
                        }
                )

                // For badges that are not unlocked, the tap still runs the progress to 1f and
                // resets it, but nothing is drawn over the icon.
                if (isProgressActive && isUnlocked) {
                    LottieAnimation(
                        composition = composition,
                        progress = { animateProgress },
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f)
                    )
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            // The two weighted spacers split the leftover height equally, so the label sits
            // centred between the icon and the bottom content once the grid forces every tile to
            // the same height.
            Spacer(modifier = Modifier.weight(1f))

            Text(
                text = text,
                color = Color.Black,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.weight(1f))

            // A target above 1 also keeps the division below away from zero; single-step badges
            // show no counter or progress line.
            if (!isAchieved && badge.type.target > 1) {
                Spacer(modifier = Modifier.height(8.dp))

                val badgeText = "${badge.progress}/${badge.type.target} ${badge.type.unit}"
                Text(
                    text = badgeText,
                    color = Color.Gray,
                    fontSize = 8.sp,
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(6.dp))

                // Example: progress 3 with target 10 gives 0.3, shown as a 30% filled line under
                // the text "3/10" followed by the unit.
                LinearProgressIndicator(
                    progress = badge.progress.toFloat() / badge.type.target,
                    modifier = Modifier.fillMaxWidth(),
                    color = Color(0xFF008069),
                    backgroundColor = Color(0xFFD6D6D6),
                    strokeCap = StrokeCap.Round
                )
            }
        }
    }

    /**
     * Lays out the badges page: a background image, an optional looping celebration, a back
     * button, headings and the grid of BadgeItem tiles, all inside a modal sheet layout. It owns
     * the shared sound player and the sheet state; the end of the sound can open the sheet, and
     * the sheet's state controls the status bar icon style.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun BadgesScreen(badges: List<BadgeModel>) {
        // With skipHalfExpanded, show() goes straight to fully expanded, animated over 600 ms.
        val modalBottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            animationSpec = tween(600, easing = FastOutSlowInEasing),
            skipHalfExpanded = true
        )
        val coroutineScope = rememberCoroutineScope()
        val context = LocalContext.current
        // This flag lives at screen level, so the unlock sound plays at most once per visit,
        // however many tiles unlock.
        val audioPlayed = remember { mutableStateOf(false) }
        var showLottieAnimation by remember {
            // The celebration starts visible when every badge is already achieved and seen; an
            // empty list also counts as all collected, because 0 equals 0.
            mutableStateOf(badges.count { it.isAchieved && it.isSeen } == badges.size)
        }
        // These combined insets are used both for padding and for spacer heights, so content
        // avoids the system bars and any display cutout.
        val statusBarPadding = WindowInsets.systemBars.union(WindowInsets.displayCutout)

        // One player is created per composition of this screen and passed to every tile. Only the
        // first unlocking tile starts it, so its completion listener runs at most once.
        val mediaPlayer = remember {
            MediaPlayer.create(context, R.raw.badge_unlock_sound).apply {
                setOnCompletionListener { _ ->
                    // After the unlock sound, celebrate once every badge has been collected
                    if (badges.count { it.isAchieved && it.isSeen } == badges.size) {
                        showLottieAnimation = true
                        coroutineScope.launch {
                            modalBottomSheetState.show()
                        }

                        // The second player releases itself when it finishes; nothing else holds a
                        // reference to it.
                        MediaPlayer.create(context, R.raw.all_badges_sound).apply {
                            setOnCompletionListener { _ -> release() }
                            start()
                        }
                    }
                    // The unlock player is released after its one playback, whether or not the
                    // celebration was triggered.
                    release()
                }
            }
        }

        // This releases the shared player when the screen leaves composition, for example when the
        // activity finishes.
        DisposableEffect(mediaPlayer) {
            onDispose { mediaPlayer?.release() }
        }

        // Keyed on currentValue, so the effect restarts each time the sheet settles in a new
        // state, and that restart cancels any pending 10-second wait.
        LaunchedEffect(modalBottomSheetState.currentValue) {
            if (modalBottomSheetState.isVisible) {
                // While the sheet is visible, the status bar uses dark icons; in any other state
                // it uses light icons.
                setStatusBarVisibility(true)
                // Hide the sheet again after 10 seconds
                delay(10000)
                // The hide runs in the outer scope, so it is not cut short when the state change
                // it causes restarts this effect.
                coroutineScope.launch { modalBottomSheetState.hide() }
            } else {
                setStatusBarVisibility(false)
            }
        }

        val lottieComposition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(R.raw.celebration_animation),
        )

        // The page is the sheet layout's main content; the completion overlay is only its hidden
        // sheet.
        ModalBottomSheetLayout(
            sheetContent = {
                AllBadgesCompleteOverlay(
                    statusBarPadding,
                    onTap = {
                        coroutineScope.launch {
                            modalBottomSheetState.hide()
                        }
                    }
                )
            },
            sheetState = modalBottomSheetState,
            sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
            scrimColor = Color.Black.copy(alpha = 0.8f),
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                Image(
                    painter = painterResource(R.drawable.badges_background),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .graphicsLayer {
                            // The background is cropped to fill the screen and then drawn 5%
                            // larger, so it overhangs each edge by 2.5%.
                            scaleX = 1.05f
                            scaleY = 1.05f
                        },
                    contentScale = ContentScale.Crop
                )

                // A null composition draws nothing, so the looping celebration appears only after
                // showLottieAnimation turns true.
                LottieAnimation(
                    composition = if (showLottieAnimation) lottieComposition else null,
                    modifier = Modifier.fillMaxSize(),
                    iterations = LottieConstants.IterateForever
                )

                Column(
                    modifier = Modifier.padding(
                        statusBarPadding.only(WindowInsetsSides.Start + WindowInsetsSides.End)
                            .asPaddingValues()
                    )
                ) {
                    // This spacer is as tall as the top inset, which pushes the back button below
                    // the status bar or cutout.
                    Spacer(modifier = Modifier.windowInsetsTopHeight(statusBarPadding.only(WindowInsetsSides.Top)))
                    Spacer(modifier = Modifier.height(8.dp))

                    // This calls the overridden finish below, which also applies the exit
                    // transition.
                    IconButton(onClick = { finish() }) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = null,
                            tint = Color.White
                        )
                    }

                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(16.dp)
                    ) {
                        Text(
                            text = "Badges",
                            color = Color.White,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                        )

                        Spacer(modifier = Modifier.height(16.dp))

                        Text(
                            text = "Your achievements from everyday typing",
                            color = Color.White,
                            fontSize = 14.sp,
                        )

                        Spacer(modifier = Modifier.height(16.dp))

                        Box(
                            modifier = Modifier
                                .background(color = Color(0xFFF7F7F7), shape = RoundedCornerShape(16.dp))
                                .padding(6.dp)
                        ) {
                            // Tallest item measured so far, used to give every item the same height
                            var maxItemHeight by remember { mutableStateOf(0) }

                            // Badges fill rows of three; the outer Box gives the grid its light
                            // grey rounded panel.
                            LazyVerticalGrid(columns = GridCells.Fixed(3)) {
                                items(badges) { badge ->
                                    val itemModifier = if (maxItemHeight > 0) {
                                        Modifier.height(with(LocalDensity.current) { maxItemHeight.toDp() })
                                    } else {
                                        Modifier
                                    }
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .onGloballyPositioned {
                                                // The size is in pixels. maxItemHeight only ever
                                                // grows, so the forced height converges on the
                                                // tallest tile measured so far.
                                                val height = it.size.height
                                                if (height > maxItemHeight) {
                                                    maxItemHeight = height
                                                }
                                            }
                                    ) {
                                        BadgeItem(badge, itemModifier, audioPlayed, mediaPlayer)
                                    }
                                }
                            }
                        }

                        // The bottom spacer keeps the end of the page clear of the navigation bar.
                        Spacer(modifier = Modifier.windowInsetsBottomHeight(statusBarPadding.only(WindowInsetsSides.Bottom)))
                    }
                }
            }
        }
    }

    /**
     * Every exit through finish, including the back button on this screen, applies the custom exit
     * transition after the activity is marked as finishing.
     */
    override fun finish() {
        super.finish()

        ActivityTransition.applyExitTransition(this)
    }

    // Switches the status bar icons between dark (true) and light (false)
    private fun setStatusBarVisibility(value: Boolean) {
        WindowCompat.getInsetsController(
            window,
            window.decorView
        ).isAppearanceLightStatusBars = value
    }
}
