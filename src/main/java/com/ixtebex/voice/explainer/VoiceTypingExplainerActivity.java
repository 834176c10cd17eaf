/*
 * Builds a scrolling screen of step images, text items and a logo, and keeps it in step with a
 * LanguageSupportViewModel. onCreate inflates the layout and checks that each required child view
 * exists. It then creates the VoiceExplainerBinding, sets up the action bar with an up button and
 * a blank title, starts Glide loads into the image views and observes the model's liveData. When a
 * required view is missing, its resource name goes to ErrorReporter and none of that setup
 * happens. On every resume, VoiceSupportChecker runs with the launch flag, and the action it
 * returns is set on the model's mutableLiveData.
 */
package com.ixtebex.voice.explainer;

import com.ixtebex.R;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.ui.binding.VoiceExplainerBinding;

import callbacks.FileStoreOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ixtebex.IxteBexApplication;

import androidx.appcompat.app.ActionBar;
import base.BaseActivity;


import errors.ErrorReporter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.keyboard.core.DeviceUtils;

import androidx.viewbinding.ViewBindings;

import voice2.LanguageSupportViewModel;

import app.voice.VoiceSupportChecker;
import app.voice.VoiceSupportResult;

/**
 * Call order matters here. The constructor only prepares the lazy view model. onCreate binds the
 * views, sets the content, reads the launch flag and registers the observer. onResume then feeds a
 * fresh support result into the model each time the screen comes to the front.
 * onOptionsItemSelected turns the action bar's home button into a back press. The binding field
 * and showTtsInstructionsOnly are written only in onCreate and are read later, so both depend on
 * onCreate having reached its normal end.
 */
public final class VoiceTypingExplainerActivity extends BaseActivity {
  public static final int INITIAL_VALUE = 0;

  /**
   * Assigned once in onCreate, and only after every required child view has been found. If a
   * lookup fails, the field stays null. Every read in onCreate re-checks it and throws
   * UninitializedPropertyAccessException naming binding, so a null here can never be used
   * silently.
   */
  public VoiceExplainerBinding binding;
  /**
   * Resolved on the first getValue call, which happens in onCreate; onResume calls it again on
   * each resume. ViewModelLazy caches the instance, so every call returns the same model. Because
   * the model comes from this activity's ViewModelStore, the same instance also survives
   * configuration changes such as rotation.
   */
  public final ViewModelLazy viewModel;
  /**
   * Copied from the launch intent's show_tts_instructions_only extra in onCreate, or false when
   * the extra is absent. It is passed to VoiceSupportChecker on every resume. If onCreate stops
   * early on a missing view, the intent is never read and the field keeps its default of false.
   */
  public boolean showTtsInstructionsOnly;

  /**
   * Opens the store listing for packageName with an ACTION_VIEW intent. Only
   * ActivityNotFoundException is caught, and it produces a long toast instead of a crash. Any
   * other exception thrown by startActivity propagates to the caller.
   */
  public final void openPlayStore(String packageName) {
    try {
      // packageName becomes the id query value of the store details address exactly as passed in;
      // for example, a.b gives an address ending in id=a.b.
      Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      // Restricting the intent to the store app's package means no browser or chooser can handle
      // it. When that app is not installed, nothing matches, and startActivity throws the
      // exception caught below.
      intent.setPackage("com.android.vending");
      startActivity(intent);
    } catch (ActivityNotFoundException e) {
      Toast.makeText(this, "Unable to open Google Play Store", Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Only builds the lazy view-model holder. The three producers are stored and not yet called.
   * getViewModelStore, getDefaultViewModelProviderFactory and getDefaultViewModelCreationExtras
   * therefore first run at getValue in onCreate. By then the activity is attached to its
   * Application; calling them during construction would throw IllegalStateException.
   */
  public VoiceTypingExplainerActivity() {
    // Supplies the activity's default factory, which creates LanguageSupportViewModel only when
    // the store does not already hold one. super(0) gives the lambda an arity of zero arguments,
    // matching Function0.
    final class FactoryProducer extends Lambda implements Function0 {
      public FactoryProducer() {
        super(0);
      }

      @Override
      public final Object invoke() {
        return VoiceTypingExplainerActivity.this.getDefaultViewModelProviderFactory();
      }
    }
    FactoryProducer factoryProducer = new FactoryProducer();
    // Supplies this activity's own ViewModelStore. The model is therefore scoped to this activity,
    // kept across configuration changes and cleared when the activity finishes for good.
    final class StoreProducer extends Lambda implements Function0 {
      public StoreProducer() {
        super(0);
      }

      @Override
      public final Object invoke() {
        return VoiceTypingExplainerActivity.this.getViewModelStore();
      }
    }
    // Supplies the activity's default creation extras. Through them the factory can reach the
    // Application and the intent's extras when it builds the model.
    final class ExtrasProducer extends Lambda implements Function0 {
      public ExtrasProducer() {
        super(0);
      }

      @Override
      public final Object invoke() {
        return VoiceTypingExplainerActivity.this.getDefaultViewModelCreationExtras();
      }
    }
    // Reflection.getOrCreateKotlinClass turns the Java class into the KClass that ViewModelLazy
    // expects. The argument order is class, store, factory, extras; swapping the store and factory
    // producers would give ViewModelLazy the wrong kind of object.
    this.viewModel =
        new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(LanguageSupportViewModel.class),
            new StoreProducer(),
            factoryProducer,
            new ExtrasProducer());
  }

  /**
   * Runs in a fixed order: inflate, look up every required view, build the binding, set the
   * content view, set up insets, read the launch flag, configure the action bar, start the image
   * loads, then observe the model. Every step after the lookups needs the binding, so a single
   * missing view skips all of them. In that case the method ends after the report, with no content
   * view and no observer.
   */
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Called with the activity and two true flags before super.onCreate, ahead of any content
    // being set.
    DeviceUtils.setSystemBarsAppearance(this, true, true);
    super.onCreate(savedInstanceState);
    // Inflated with no parent and attachToRoot false, so the root's own layout attributes are not
    // resolved here. setContentView attaches it later at full size. Further down the root is cast
    // to ScrollView, so the layout's top element must be a ScrollView.
    View root = getLayoutInflater().inflate(2131623989, null, false);
    // Bind every required child view; on the first missing one, report its resource name.
    int id;
    // id is reassigned just before each lookup. When a lookup returns null and the nested chain
    // falls through, id still holds that view's ID for the report at the end. For example, if the
    // first two images are found and the third lookup returns null, id keeps the third ID.
    id = 2131428151;
    // findChildViewById searches the root's children and their descendants, not the root itself.
    // Each result is cast to its expected type, so a view with the right ID but a different class
    // throws ClassCastException instead of reaching the missing-view report.
    ImageView image1 = (ImageView) ViewBindings.findChildViewById(root, id);
    if (image1 != null) {
      id = 2131428204;
      ImageView image2 = (ImageView) ViewBindings.findChildViewById(root, id);
      if (image2 != null) {
        id = 2131428205;
        ImageView image3 = (ImageView) ViewBindings.findChildViewById(root, id);
        if (image3 != null) {
          id = 2131428206;
          ImageView image4 = (ImageView) ViewBindings.findChildViewById(root, id);
          if (image4 != null) {
            id = 2131428207;
            ImageView image5 = (ImageView) ViewBindings.findChildViewById(root, id);
            if (image5 != null) {
              // The sixteen image lookups run in a fixed order and go to the binding in that same
              // order, as image1 through image16.
              id = 2131428208;
              ImageView image6 = (ImageView) ViewBindings.findChildViewById(root, id);
              if (image6 != null) {
                id = 2131428209;
                ImageView image7 = (ImageView) ViewBindings.findChildViewById(root, id);
                if (image7 != null) {
                  id = 2131428210;
                  ImageView image8 = (ImageView) ViewBindings.findChildViewById(root, id);
                  if (image8 != null) {
                    id = 2131428211;
                    ImageView image9 = (ImageView) ViewBindings.findChildViewById(root, id);
                    if (image9 != null) {
                      id = 2131428212;
                      ImageView image10 = (ImageView) ViewBindings.findChildViewById(root, id);
                      if (image10 != null) {
                        id = 2131428213;
                        ImageView image11 = (ImageView) ViewBindings.findChildViewById(root, id);
                        if (image11 != null) {
                          id = 2131428214;
                          ImageView image12 = (ImageView) ViewBindings.findChildViewById(root, id);
                          if (image12 != null) {
                            id = 2131428215;
                            ImageView image13 = (ImageView) ViewBindings.findChildViewById(root, id);
                            if (image13 != null) {
                              id = 2131428216;
                              ImageView image14 = (ImageView) ViewBindings.findChildViewById(root, id);
                              if (image14 != null) {
                                id = 2131428217;
                                ImageView image15 = (ImageView) ViewBindings.findChildViewById(root, id);
                                if (image15 != null) {
                                  id = 2131428218;
                                  ImageView image16 = (ImageView) ViewBindings.findChildViewById(root, id);
                                  if (image16 != null) {
                                    // After the images come five LinearLayout items, then one
                                    // ConstraintLayout that is only checked, then seven more
                                    // LinearLayouts used as link items.
                                    id = 2131428330;
                                    LinearLayout item1 = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                    if (item1 != null) {
                                      id = 2131428331;
                                      LinearLayout item2 = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                      if (item2 != null) {
                                        id = 2131428332;
                                        LinearLayout item3 = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                        if (item3 != null) {
                                          id = 2131428333;
                                          LinearLayout item4 = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                          if (item4 != null) {
                                            id = 2131428334;
                                            LinearLayout item5 = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                            if (item5 != null) {
                                              id = 2131428336;
                                              // This ConstraintLayout must be present for the
                                              // binding to be built, but the reference is dropped
                                              // right after the check and is not passed to
                                              // VoiceExplainerBinding.
                                              if (((ConstraintLayout) ViewBindings.findChildViewById(root, id)) != null) {
                                                id = 2131428337;
                                                LinearLayout linkItem1 = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                if (linkItem1 != null) {
                                                  id = 2131428356;
                                                  LinearLayout linkItem2 = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                  if (linkItem2 != null) {
                                                    id = 2131428367;
                                                    LinearLayout linkItem3 = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                    if (linkItem3 != null) {
                                                      id = 2131428368;
                                                      LinearLayout linkItem4 = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                      if (linkItem4 != null) {
                                                        id = 2131428369;
                                                        LinearLayout linkItem5 = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                        if (linkItem5 != null) {
                                                          id = 2131428370;
                                                          LinearLayout linkItem6 = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                          if (linkItem6 != null) {
                                                            id = 2131428379;
                                                            LinearLayout linkItem7 = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                            if (linkItem7 != null) {
                                                              id = 2131428643;
                                                              // Kept as mainLayout and passed to the binding right
                                                              // after the seven link items.
                                                              ConstraintLayout mainLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                                                              if (mainLayout != null) {
                                                                // root is the inflated layout itself, so this needs
                                                                // no lookup and cannot be null. It throws
                                                                // ClassCastException if the root is not a
                                                                // ScrollView. The same object becomes the content
                                                                // view and the binding's first argument.
                                                                ScrollView scrollView = (ScrollView) root;
                                                                id = 2131429034;
                                                                TextView sectionTitle1 = (TextView) ViewBindings.findChildViewById(root, id);
                                                                if (sectionTitle1 != null) {
                                                                  id = 2131429035;
                                                                  TextView sectionTitle2 = (TextView) ViewBindings.findChildViewById(root, id);
                                                                  if (sectionTitle2 != null) {
                                                                    // From here on, sixteen TextViews are only checked
                                                                    // for presence. None of them is kept, so the binding
                                                                    // receives just the two section titles found above.
                                                                    id = 2131429036;
                                                                    if (((TextView) ViewBindings.findChildViewById(root, id)) != null) {
                                                                      id = 2131429129;
                                                                      if (((TextView) ViewBindings.findChildViewById(root, id)) != null) {
                                                                        id = 2131429130;
                                                                        if (((TextView) ViewBindings.findChildViewById(root, id)) != null) {
                                                                          id = 2131429131;
                                                                          if (((TextView) ViewBindings.findChildViewById(root, id)) != null) {
                                                                            id = 2131429132;
                                                                            if (((TextView) ViewBindings.findChildViewById(root, id)) != null) {
                                                                              id = 2131429133;
                                                                              if (((TextView) ViewBindings.findChildViewById(root, id)) != null) {
                                                                                id = 2131429134;
                                                                                if (((TextView) ViewBindings.findChildViewById(root, id)) != null) {
                                                                                  id = 2131429135;
                                                                                  if (((TextView) ViewBindings.findChildViewById(root, id)) != null) {
                                                                                    id = 2131429136;
                                                                                    if (((TextView) ViewBindings.findChildViewById(root, id)) != null) {
                                                                                      id = 2131429137;
                                                                                      if (((TextView) ViewBindings.findChildViewById(root, id)) != null) {
                                                                                        id = 2131429138;
                                                                                        if (((TextView) ViewBindings.findChildViewById(root, id)) != null) {
                                                                                          id = 2131429139;
                                                                                          if (((TextView) ViewBindings.findChildViewById(root, id)) != null) {
                                                                                            id = 2131429140;
                                                                                            if (((TextView) ViewBindings.findChildViewById(root, id)) != null) {
                                                                                              id = 2131429141;
                                                                                              if (((TextView) ViewBindings.findChildViewById(root, id)) != null) {
                                                                                                id = 2131429142;
                                                                                                if (((TextView) ViewBindings.findChildViewById(root, id)) != null) {
                                                                                                  id = 2131429143;
                                                                                                  if (((TextView) ViewBindings.findChildViewById(root, id)) != null) {
                                                                                                    // Reached only after all 48 lookups succeed. The 32
                                                                                                    // arguments are the ScrollView root, sixteen images,
                                                                                                    // twelve LinearLayouts, mainLayout and two section
                                                                                                    // titles. Their order must match the
                                                                                                    // VoiceExplainerBinding constructor's parameter
                                                                                                    // order, because several arguments share a type and
                                                                                                    // a swap would still compile.
                                                                                                    this.binding =
                                                                                                        new VoiceExplainerBinding(
                                                                                                            scrollView,
                                                                                                            image1,
                                                                                                            image2,
                                                                                                            image3,
                                                                                                            image4,
                                                                                                            image5,
                                                                                                            image6,
                                                                                                            image7,
                                                                                                            image8,
                                                                                                            image9,
                                                                                                            image10,
                                                                                                            image11,
                                                                                                            image12,
                                                                                                            image13,
                                                                                                            image14,
                                                                                                            image15,
                                                                                                            image16,
                                                                                                            item1,
                                                                                                            item2,
                                                                                                            item3,
                                                                                                            item4,
                                                                                                            item5,
                                                                                                            linkItem1,
                                                                                                            linkItem2,
                                                                                                            linkItem3,
                                                                                                            linkItem4,
                                                                                                            linkItem5,
                                                                                                            linkItem6,
                                                                                                            linkItem7,
                                                                                                            mainLayout,
                                                                                                            sectionTitle1,
                                                                                                            sectionTitle2);
                                                                                                    // The content view is set only on this path, so when
                                                                                                    // a view is missing the activity shows no inflated
                                                                                                    // layout.
                                                                                                    this.setContentView(scrollView);
                                                                                                    VoiceExplainerBinding binding;
                                                                                                    // Each use re-reads the field and checks it.
                                                                                                    // Intrinsics.throwUninitializedPropertyAccessException
                                                                                                    // always throws, so the NullPointerException after
                                                                                                    // it is never reached. The field was assigned just
                                                                                                    // above, so this check and each one below pass here.
                                                                                                    binding = this.binding;
                                                                                                    if (binding == null) {
                                                                                                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                      throw new NullPointerException();
                                                                                                    }
                                                                                                    // Insets handling is attached to the binding's root
                                                                                                    // only after that root has become the content view.
                                                                                                    DeviceUtils.setupInsetsCallback(binding.root);
                                                                                                    // Read after the views are bound; a missing extra
                                                                                                    // gives false. Only onResume reads the stored value.
                                                                                                    showTtsInstructionsOnly =
                                                                                                        this.getIntent().getBooleanExtra("show_tts_instructions_only", false);
                                                                                                    ActionBar actionBar;
                                                                                                    // getSupportActionBar returns null when the theme
                                                                                                    // has no action bar. Each of the three settings
                                                                                                    // below fetches it again, checks for null and is
                                                                                                    // skipped in that case.
                                                                                                    actionBar = this.getSupportActionBar();
                                                                                                    if (actionBar != null) {
                                                                                                      ActionBar decorActionBar = actionBar;
                                                                                                      // The current options are read first so the update
                                                                                                      // keeps them. For example, with only 8 set, (8 & -5)
                                                                                                      // | 4 = 12; with 12 already set, the result stays
                                                                                                      // 12.
                                                                                                      int displayOptions = decorActionBar.getDisplayOptions();
                                                                                                      decorActionBar.setDisplayHomeAsUpEnabled(true);
                                                                                                      // Turn on the home-as-up flag (4) and keep the other options.
                                                                                                      decorActionBar.setDisplayOptions(displayOptions & -5 | 4);
                                                                                                    }
                                                                                                    actionBar = this.getSupportActionBar();
                                                                                                    if (actionBar != null) {
                                                                                                      // Makes the home area clickable. Its clicks reach
                                                                                                      // onOptionsItemSelected with the item ID
                                                                                                      // android.R.id.home.
                                                                                                      actionBar.setHomeButtonEnabled(true);
                                                                                                    }
                                                                                                    actionBar = this.getSupportActionBar();
                                                                                                    if (actionBar != null) {
                                                                                                      // Replaces the default title with empty text, so the
                                                                                                      // bar shows only the up button.
                                                                                                      actionBar.setTitle("");
                                                                                                    }
                                                                                                    // Glide.with(this) ties every request below to this
                                                                                                    // activity's lifecycle, so loads pause when it stops
                                                                                                    // and are cleared when it is destroyed. Each into
                                                                                                    // call starts an asynchronous load that fills its
                                                                                                    // ImageView later. The sixteen loads, the logo plus
                                                                                                    // fifteen step images, do not depend on each other,
                                                                                                    // so their order does not matter.
                                                                                                    RequestBuilder<Drawable> logoRequest =
                                                                                                        Glide.with(this).load(R.drawable.voice_explainer_logo);
                                                                                                    binding = this.binding;
                                                                                                    if (binding == null) {
                                                                                                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                      throw new NullPointerException();
                                                                                                    }
                                                                                                    logoRequest.into(binding.logoView);
                                                                                                    // Drawable numbers and view numbers do not match one
                                                                                                    // to one. Steps 9, 10 and 11 go to iconView13, 14
                                                                                                    // and 15. Step 12 goes to iconView9, 13 to
                                                                                                    // iconView10, 14 to iconView11 and 15 to iconView12.
                                                                                                    // Steps 1 to 8 each go to the view with the same
                                                                                                    // number.
                                                                                                    RequestBuilder<Drawable> iconRequest13 =
                                                                                                        Glide.with(this).load(R.drawable.voice_explainer_step_9);
                                                                                                    binding = this.binding;
                                                                                                    if (binding == null) {
                                                                                                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                      throw new NullPointerException();
                                                                                                    }
                                                                                                    iconRequest13.into(binding.iconView13);
                                                                                                    RequestBuilder<Drawable> iconRequest14 =
                                                                                                        Glide.with(this).load(R.drawable.voice_explainer_step_10);
                                                                                                    binding = this.binding;
                                                                                                    if (binding == null) {
                                                                                                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                      throw new NullPointerException();
                                                                                                    }
                                                                                                    iconRequest14.into(binding.iconView14);
                                                                                                    RequestBuilder<Drawable> iconRequest15 =
                                                                                                        Glide.with(this).load(R.drawable.voice_explainer_step_11);
                                                                                                    binding = this.binding;
                                                                                                    if (binding == null) {
                                                                                                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                      throw new NullPointerException();
                                                                                                    }
                                                                                                    iconRequest15.into(binding.iconView15);
                                                                                                    RequestBuilder<Drawable> iconRequest6 =
                                                                                                        Glide.with(this).load(R.drawable.voice_explainer_step_6);
                                                                                                    binding = this.binding;
                                                                                                    if (binding == null) {
                                                                                                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                      throw new NullPointerException();
                                                                                                    }
                                                                                                    iconRequest6.into(binding.iconView6);
                                                                                                    RequestBuilder<Drawable> iconRequest5 =
                                                                                                        Glide.with(this).load(R.drawable.voice_explainer_step_5);
                                                                                                    binding = this.binding;
                                                                                                    if (binding == null) {
                                                                                                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                      throw new NullPointerException();
                                                                                                    }
                                                                                                    iconRequest5.into(binding.iconView5);
                                                                                                    RequestBuilder<Drawable> iconRequest7 =
                                                                                                        Glide.with(this).load(R.drawable.voice_explainer_step_7);
                                                                                                    binding = this.binding;
                                                                                                    if (binding == null) {
                                                                                                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                      throw new NullPointerException();
                                                                                                    }
                                                                                                    iconRequest7.into(binding.iconView7);
                                                                                                    RequestBuilder<Drawable> iconRequest8 =
                                                                                                        Glide.with(this).load(R.drawable.voice_explainer_step_8);
                                                                                                    binding = this.binding;
                                                                                                    if (binding == null) {
                                                                                                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                      throw new NullPointerException();
                                                                                                    }
                                                                                                    iconRequest8.into(binding.iconView8);
                                                                                                    // step_13 fills iconView10 and step_12 fills
                                                                                                    // iconView9 next. When reordering these loads, keep
                                                                                                    // each drawable paired with its view as written.
                                                                                                    RequestBuilder<Drawable> iconRequest10 =
                                                                                                        Glide.with(this).load(R.drawable.voice_explainer_step_13);
                                                                                                    binding = this.binding;
                                                                                                    if (binding == null) {
                                                                                                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                      throw new NullPointerException();
                                                                                                    }
                                                                                                    iconRequest10.into(binding.iconView10);
                                                                                                    RequestBuilder<Drawable> iconRequest9 =
                                                                                                        Glide.with(this).load(R.drawable.voice_explainer_step_12);
                                                                                                    binding = this.binding;
                                                                                                    if (binding == null) {
                                                                                                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                      throw new NullPointerException();
                                                                                                    }
                                                                                                    iconRequest9.into(binding.iconView9);
                                                                                                    RequestBuilder<Drawable> iconRequest11 =
                                                                                                        Glide.with(this).load(R.drawable.voice_explainer_step_14);
                                                                                                    binding = this.binding;
                                                                                                    if (binding == null) {
                                                                                                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                      throw new NullPointerException();
                                                                                                    }
                                                                                                    iconRequest11.into(binding.iconView11);
                                                                                                    // step_15 goes into iconView12, the last of the
                                                                                                    // loads whose numbers differ from their view's
                                                                                                    // number.
                                                                                                    RequestBuilder<Drawable> iconRequest12 =
                                                                                                        Glide.with(this).load(R.drawable.voice_explainer_step_15);
                                                                                                    binding = this.binding;
                                                                                                    if (binding == null) {
                                                                                                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                      throw new NullPointerException();
                                                                                                    }
                                                                                                    iconRequest12.into(binding.iconView12);
                                                                                                    RequestBuilder<Drawable> iconRequest2 =
                                                                                                        Glide.with(this).load(R.drawable.voice_explainer_step_2);
                                                                                                    binding = this.binding;
                                                                                                    if (binding == null) {
                                                                                                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                      throw new NullPointerException();
                                                                                                    }
                                                                                                    iconRequest2.into(binding.iconView2);
                                                                                                    // Step images 1 to 4 load last, each into the view
                                                                                                    // with its own number.
                                                                                                    RequestBuilder<Drawable> iconRequest1 =
                                                                                                        Glide.with(this).load(R.drawable.voice_explainer_step_1);
                                                                                                    binding = this.binding;
                                                                                                    if (binding == null) {
                                                                                                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                      throw new NullPointerException();
                                                                                                    }
                                                                                                    iconRequest1.into(binding.iconView1);
                                                                                                    RequestBuilder<Drawable> iconRequest3 =
                                                                                                        Glide.with(this).load(R.drawable.voice_explainer_step_3);
                                                                                                    binding = this.binding;
                                                                                                    if (binding == null) {
                                                                                                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                      throw new NullPointerException();
                                                                                                    }
                                                                                                    iconRequest3.into(binding.iconView3);
                                                                                                    RequestBuilder<Drawable> iconRequest4 =
                                                                                                        Glide.with(this).load(R.drawable.voice_explainer_step_4);
                                                                                                    binding = this.binding;
                                                                                                    if (binding == null) {
                                                                                                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                      throw new NullPointerException();
                                                                                                    }
                                                                                                    iconRequest4.into(binding.iconView4);
                                                                                                    // getValue creates the model on first use here,
                                                                                                    // which is the first time the store, factory and
                                                                                                    // extras producers are called. Its liveData is then
                                                                                                    // observed with this activity as the lifecycle
                                                                                                    // owner. The callback therefore runs only while the
                                                                                                    // activity is at least started, is removed
                                                                                                    // automatically on destroy, and receives any value
                                                                                                    // the LiveData already holds once the activity
                                                                                                    // starts.
                                                                                                    LiveData liveData = ((LanguageSupportViewModel) viewModel.getValue()).liveData;
                                                                                                    // Built with 1 and this activity, it is the
                                                                                                    // Function1 that receives each value liveData emits.
                                                                                                    // ObserverFunctionAdapter only forwards onChanged to
                                                                                                    // it.
                                                                                                    FileStoreOwner callback = new FileStoreOwner(1, this);
                                                                                                    liveData.observe(this, new ObserverFunctionAdapter(callback));
                                                                                                    // Normal exit. The code after the nested block runs
                                                                                                    // only when one of the lookups returned null.
                                                                                                    return;
                                                                                                  }
                                                                                                }
                                                                                              }
                                                                                            }
                                                                                          }
                                                                                        }
                                                                                      }
                                                                                    }
                                                                                  }
                                                                                }
                                                                              }
                                                                            }
                                                                          }
                                                                        }
                                                                      }
                                                                    }
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only after a failed lookup, with id still holding that view's ID. getResourceName
    // turns the ID into its full package:type/entry resource name for the message.
    String s = root.getResources().getResourceName(id);
    // The message goes to ErrorReporter.report. onCreate then returns without content, binding,
    // launch flag, action bar setup, image loads or observer.
    ErrorReporter.report("Missing required view with ID: ".concat(s));
  }

  /**
   * Only the home item gets extra handling: it becomes a back press sent through the
   * OnBackPressedDispatcher. Enabled callbacks registered there run first; when none are
   * registered, the default is to finish the activity.
   */
  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      ((VoiceTypingExplainerActivity) this).getOnBackPressedDispatcher().onBackPressed();
    }
    // The result of super is returned for every item, including home, rather than true.
    return super.onOptionsItemSelected(item);
  }

  /**
   * Runs on every return to the foreground, and after onCreate on first start. The support state
   * is therefore re-checked each time, for example after the user comes back from the store
   * listing that openPlayStore opens.
   */
  @Override
  public final void onResume() {
    super.onResume();
    // The same cached model that onCreate fetched, or a new one if onCreate ended before it called
    // getValue.
    LanguageSupportViewModel model = (LanguageSupportViewModel) viewModel.getValue();
    // On the missing-view path this is still the default false, because the intent extra was never
    // read.
    boolean showTtsOnly = showTtsInstructionsOnly;
    Application application = model.getApplication();
    // The application is cast to IxteBexApplication with no check, so any other Application
    // class throws ClassCastException here. The checker gets the application context, not the
    // activity.
    Context app = ((IxteBexApplication) application).getApplicationContext();
    // The result depends only on the application context and the flag; its getAction value is what
    // the model receives.
    VoiceSupportResult result = VoiceSupportChecker.resolveVoiceSupport(app, showTtsOnly);
    // onResume runs on the main thread, which LiveData.setValue requires. Observers of
    // mutableLiveData that are active at that moment receive the new action at once.
    model.mutableLiveData.setValue(result.getAction());
  }
}
