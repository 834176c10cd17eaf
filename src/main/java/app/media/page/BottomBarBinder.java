/*
 * Binds the inflated media search bar to its MediaSearchPanel once the root view is attached. It
 * looks up each required child view by ID, builds three nested bindings and a
 * ContentLayoutBinding, and stores the result on the panel. Only after that does it create the
 * SlideController, attach inflate listeners so the GIF, sticker and emoji screens are set up only
 * when their LazyView inflates, and install click and touch listeners that all route back into the
 * same panel. A missing view stops binding: its resource name is reported through ErrorReporter
 * and the method returns, so panel.binding and panel.scrollHelper are not set.
 */
package app.media.page;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.stickers.actions.MultiActionClickListener;

import app.ui.binding.ContentLayoutBinding;
import app.ui.binding.DualIconBinding;
import app.ui.binding.DualImageBinding;
import app.ui.binding.ImageActionsBinding;

import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.emoji.page.EmojiScreen;
import com.ixtebex.gifs.ui.GifsScreen;
import com.ixtebex.stickers.common.StickersScreen;

import app.keyboard.core.DebouncedClickListener;
import app.keyboard.core.InflateListener;

import analytics.EmojiScreenInitializer;

import errors.ErrorReporter;

import guide.GuideClickListener;

import app.inputui.UserDictClickListener;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the panel that receives the binding, the SlideController and every listener built in
 * onAttached.
 */
public final class BottomBarBinder implements InflateListener {
  public final MediaSearchPanel host;

  public BottomBarBinder(MediaSearchPanel host) {
    this.host = host;
  }

  @Override
  public final void onAttached(View rootView) {
    MediaSearchPanel panel = this.host;
    // Throws NullPointerException here if host is null, before any view lookup runs.
    panel.getClass();
    // Each lookup below follows the same pattern: find the child by ID, and if it is absent report
    // its resource name and return, so later steps never see a partly bound layout. idLabel holds
    // the ID of the most recent lookup so the report can name it.
    LinearLayout sectionOne = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131427535);
    int idLabel = 2131427535;
    if (sectionOne == null) {
      ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(idLabel));
      return;
    }
    LinearLayout sectionTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131427823);
    idLabel = 2131427823;
    if (sectionTwo == null) {
      ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(idLabel));
      return;
    }
    FrameLayout imageFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131427993);
    idLabel = 2131427993;
    if (imageFrame == null) {
      ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(idLabel));
      return;
    }
    FrameLayout firstContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131428046);
    idLabel = 2131428046;
    if (firstContainer == null) {
      ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(idLabel));
      return;
    }
    AppCompatImageView secondContainer = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131428115);
    idLabel = 2131428115;
    if (secondContainer == null) {
      ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(idLabel));
      return;
    }
    AppCompatImageView extraIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131428155);
    idLabel = 2131428155;
    if (extraIcon == null) {
      ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(idLabel));
      return;
    }
    AppCompatImageView headerLayout = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131428176);
    idLabel = 2131428176;
    if (headerLayout == null) {
      ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(idLabel));
      return;
    }
    LazyView firstLazyView = (LazyView) ViewBindings.findChildViewById(rootView, 2131428265);
    idLabel = 2131428265;
    if (firstLazyView == null) {
      ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(idLabel));
      return;
    }
    LazyView secondLazyView = (LazyView) ViewBindings.findChildViewById(rootView, 2131428267);
    idLabel = 2131428267;
    if (secondLazyView == null) {
      ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(idLabel));
      return;
    }
    // The next three groups each find a container and then search inside that container, not
    // inside rootView. That is why the same child ID can be looked up in all three without a match
    // in one shadowing another.
    View imageActionsView = ViewBindings.findChildViewById(rootView, 2131428270);
    idLabel = 2131428270;
    if (imageActionsView == null) {
      ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(idLabel));
      return;
    }
    AppCompatImageView firstImage = (AppCompatImageView) ViewBindings.findChildViewById(imageActionsView, 2131428137);
    idLabel = 2131428137;
    if (firstImage == null) {
      ErrorReporter.report("Missing required view with ID: " + imageActionsView.getResources().getResourceName(idLabel));
      return;
    }
    AppCompatImageView secondImage = (AppCompatImageView) ViewBindings.findChildViewById(imageActionsView, 2131428158);
    idLabel = 2131428158;
    if (secondImage == null) {
      ErrorReporter.report("Missing required view with ID: " + imageActionsView.getResources().getResourceName(idLabel));
      return;
    }
    // The container is cast to LinearLayout; a container of another type throws ClassCastException
    // instead of being reported like a missing view.
    ImageActionsBinding imageActionsBinding = new ImageActionsBinding((LinearLayout) imageActionsView, firstImage, secondImage);
    View dualIconView = ViewBindings.findChildViewById(rootView, 2131428271);
    idLabel = 2131428271;
    if (dualIconView == null) {
      ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(idLabel));
      return;
    }
    AppCompatImageView leftIcon = (AppCompatImageView) ViewBindings.findChildViewById(dualIconView, 2131428149);
    idLabel = 2131428149;
    if (leftIcon == null) {
      ErrorReporter.report("Missing required view with ID: " + dualIconView.getResources().getResourceName(idLabel));
      return;
    }
    AppCompatImageView rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(dualIconView, 2131428158);
    idLabel = 2131428158;
    if (rightIcon == null) {
      ErrorReporter.report("Missing required view with ID: " + dualIconView.getResources().getResourceName(idLabel));
      return;
    }
    DualIconBinding dualIconBinding = new DualIconBinding((LinearLayout) dualIconView, leftIcon, rightIcon);
    View dualImageView = ViewBindings.findChildViewById(rootView, 2131428272);
    idLabel = 2131428272;
    if (dualImageView == null) {
      ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(idLabel));
      return;
    }
    AppCompatImageView dualFirstImage = (AppCompatImageView) ViewBindings.findChildViewById(dualImageView, 2131428158);
    idLabel = 2131428158;
    if (dualFirstImage == null) {
      ErrorReporter.report("Missing required view with ID: " + dualImageView.getResources().getResourceName(idLabel));
      return;
    }
    AppCompatImageView dualSecondImage = (AppCompatImageView) ViewBindings.findChildViewById(dualImageView, 2131428189);
    idLabel = 2131428189;
    if (dualSecondImage == null) {
      ErrorReporter.report("Missing required view with ID: " + dualImageView.getResources().getResourceName(idLabel));
      return;
    }
    DualImageBinding dualImageBinding = new DualImageBinding((LinearLayout) dualImageView, dualFirstImage, dualSecondImage);
    // The last two lookups share one report at the end. Whichever of them is null leaves its own
    // ID in idLabel, so the message names that view.
    LazyView thirdLazyView = (LazyView) ViewBindings.findChildViewById(rootView, 2131428274);
    idLabel = 2131428274;
    if (thirdLazyView != null) {
      LinearLayout thirdContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131428434);
      idLabel = 2131428434;
      if (thirdContainer != null) {
        // Assigned before anything below, because each later step reads its views back through
        // panel.binding.
        panel.binding = new ContentLayoutBinding(
            (LinearLayout) rootView,
            sectionOne,
            sectionTwo,
            imageFrame,
            headerLayout,
            firstLazyView,
            secondLazyView,
            imageActionsBinding,
            dualIconBinding,
            dualImageBinding,
            thirdLazyView);
        // The controller animates sectionOne's bottom margin and takes the panel as its
        // SlideCallback. Its constructor also registers a layout listener on sectionOne.
        SlideController slideController = new SlideController(sectionOne, headerLayout, panel);
        panel.scrollHelper = slideController;
        ContentLayoutBinding binding = panel.binding;
        LazyView secondLazy = binding.secondLazyView;
        // Each LazyView gets an initializer for its screen class, so that screen is configured
        // only when its view is inflated. The panel is passed as target, and the GIF and sticker
        // initializers cast it back to MediaSearchPanel.
        GifsScreenInitializer initializer = new GifsScreenInitializer(panel);
        secondLazy.setInflateListener(GifsScreen.class, initializer);
        binding = panel.binding;
        LazyView thirdLazy = binding.thirdLazyView;
        StickersScreenInitializer stickersInitializer = new StickersScreenInitializer(panel);
        thirdLazy.setInflateListener(StickersScreen.class, stickersInitializer);
        binding = panel.binding;
        LazyView firstLazy = binding.firstLazyView;
        firstLazy.setInflateListener(EmojiScreen.class, new EmojiScreenInitializer(2, panel));
        panel.updateTenorVisibility();
        binding = panel.binding;
        // Action 0 makes TabClickListener log the GIF tab selection and open the media panel with
        // an empty GIF query.
        TabClickListener firstTab = new TabClickListener(0, panel);
        DebouncedClickListener.Installer.install(binding.secondSection.root, firstTab, 300L, true, true);
        binding = panel.binding;
        // The next three listeners are each built with 2 and the panel; what 2 selects is decided
        // inside those listener classes.
        MultiActionClickListener trimAction = new MultiActionClickListener(2, panel);
        DebouncedClickListener.Installer.install(binding.thirdSection.root, trimAction, 300L, true, true);
        binding = panel.binding;
        UserDictClickListener userDictListener = new UserDictClickListener(2, panel);
        DebouncedClickListener.Installer.install(binding.firstSection.root, userDictListener, 300L, true, true);
        binding = panel.binding;
        GuideClickListener guideListener = new GuideClickListener(2, panel);
        DebouncedClickListener.Installer.install(binding.imageFrame, guideListener, 300L, true, true);
        binding = panel.binding;
        // Touches on headerLayout go to panel.stateStore; this is the same view the
        // SlideController received as its toggleButton.
        binding.headerLayout.setOnTouchListener(panel.stateStore);
        return;
      }
    }
    // Reached only when thirdLazyView or thirdContainer is missing, since each earlier failure
    // returns from its own check.
    ErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(idLabel));
  }
}
