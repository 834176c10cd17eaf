/*
 * Fragment for the home screen's input-layout picker: it inflates a Compose area, an edit text, an
 * input group and an overlay, and it observes the view model's selected layout for the lifetime of
 * its view. onLanguageStateChanged handles a chosen layout by switching the keyboard language or
 * preparing voice typing, and it sets the static HomePageViewModel.event. It then shows the input
 * group and toggles the keyboard or clears the edit text. A voice choice that still needs setup is
 * parked in pendingState and retried once in onResume. The view model is created lazily through
 * three suppliers that share one lazy owner, this fragment.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.inputmode.LanguageModeController;
import app.obdelia.InputMode;
import app.keyboard.core.DeviceUtils;
import app.keyboard.mode.LanguageSwitch;
import app.ui.binding.ComposeInputBinding;
import app.voice.VoiceSupportAction;
import app.voice.VoiceSupportChecker;
import app.voice.VoiceSupportResult;
import app.voice2.VoiceInputController.VoiceInputLauncher;
import app.voice2.VoiceTypingController;

import com.ixtebex.R;
import com.ixtebex.common.ui.AppEditText;
import kotlinx.collections.immutable.ExtensionsKt;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import fragments.BaseFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import errors.ErrorReporter;
import androidx.compose.runtime.MutableState;
import app.compose.ComposeJava;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.viewbinding.ViewBindings;

import java.util.Set;

public final class KeyboardSetupFragment extends BaseFragment {
    /**
     * Non-null only between onCreateView and onDestroyView; every use calls getClass() first as a
     * null check.
     */
    public ComposeInputBinding binding;
    public final MutableState isReady;
    /**
     * Added to the Compose view in onViewCreated and removed in onDestroyView, so each view gets
     * one registration.
     */
    public final SearchLayoutChangeListener layoutListener = new SearchLayoutChangeListener(this);
    /**
     * A voice item that could not start because voice support was not ready; onResume consumes it
     * at most once.
     */
    public HomePageViewModel.InputLayoutItem.VoiceTypingLayoutItem pendingState;
    public final ViewModelLazy<HomePageViewModel> viewModel;

    public KeyboardSetupFragment() {
        OwnerProvider ownerProvider = new OwnerProvider(this);
        // NONE skips locking, so this lazy owner must be read from one thread. The store, factory
        // and extras suppliers all read it, so they see the same owner.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreProvider(ownerProvider));
        // Uses the owner's default factory when it has one, else this fragment's.
        final class DefaultFactoryProvider extends Lambda implements Function0 {
            public DefaultFactoryProvider() {
                super(0);
            }

            @Override // functions.Function0
            public final Object invoke() {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory factoryOwner;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                ViewModelProvider.Factory factory = KeyboardSetupFragment.this.getDefaultViewModelProviderFactory();
                factory.getClass();
                return factory;
            }
        }
        // Nothing is created here; the view model is fetched from the store, or made, on the first
        // getViewModel call.
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(HomePageViewModel.class), new ViewModelStoreSupplier(lazy), new DefaultFactoryProvider(), new CreationExtrasSupplier(lazy));
        this.isReady = ComposeJava.mutableStateOf(Boolean.FALSE);
    }

    @Override // fragments.BaseFragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        // Inflated with attachToRoot false, since the fragment manager adds the returned view to
        // the container itself.
        View view = layoutInflater.inflate(2131624090, viewGroup, false);
        // Before each lookup, i is set to the id about to be looked up, so a failure names the
        // first child that was not found.
        int i = 2131427739;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, R.id.home_layouts_compose);
        if (composeView != null) {
            i = 2131427865;
            AppEditText appEditText = (AppEditText) ViewBindings.findChildViewById(view, R.id.home_layouts_edit_text);
            if (appEditText != null) {
                i = 2131428970;
                Group group = (Group) ViewBindings.findChildViewById(view, R.id.home_layouts_input_group);
                if (group != null) {
                    i = 2131429205;
                    View childView = ViewBindings.findChildViewById(view, R.id.home_layouts_overlay);
                    if (childView != null) {
                        this.binding = new ComposeInputBinding((ConstraintLayout) view, composeView, appEditText, group, childView);
                        view.getClass();
                        return view;
                    }
                }
            }
        }
        // Reached only if a child is missing: the failure is reported with that child's resource
        // name, and null is returned instead of a view.
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    @Override // fragments.BaseFragment
    public final void onDestroyView() {
        ComposeInputBinding composeInputBinding = this.binding;
        composeInputBinding.getClass();
        // The listener is removed while binding still reaches the view, before binding is cleared.
        composeInputBinding.composeView.removeOnLayoutChangeListener(this.layoutListener);
        this.binding = null;
        super.onDestroyView();
    }

    @Override // fragments.BaseFragment
    public final void onResume() {
        super.onResume();
        HomePageViewModel viewModel = getViewModel();
        // Sections are rebuilt on every resume, and the item list is reset to an empty persistent
        // list.
        viewModel.layoutSections.setValue(HomePageViewModel.buildLayoutSections());
        viewModel.layoutItems.setValue(ExtensionsKt.persistentListOf());
        HomePageViewModel.InputLayoutItem inputLayoutItem = this.pendingState;
        // Cleared before the retry, so a pending voice choice is retried at most once.
        this.pendingState = null;
        if (inputLayoutItem != null) {
            // Retried only if voice support is now ready, otherwise the choice is dropped.
            // Example: picking voice without record permission opens the launcher and sets
            // pendingState; after a return with permission granted, this posts
            // onLanguageStateChanged.
            if (VoiceSupportChecker.resolveVoiceSupport(requireContext(), false).isReady()) {
                ComposeInputBinding composeInputBinding = this.binding;
                composeInputBinding.getClass();
                // The call runs 100 ms later on the root view's message queue instead of inline.
                composeInputBinding.rootView.postDelayed(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        KeyboardSetupFragment.this.onLanguageStateChanged(inputLayoutItem);
                    }
                }, 100L);
            }
        }
    }

    @Override // fragments.BaseFragment
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        ComposeInputBinding composeInputBinding = this.binding;
        composeInputBinding.getClass();
        composeInputBinding.composeView.addOnLayoutChangeListener(this.layoutListener);
        ComposeInputBinding composeInputBinding2 = this.binding;
        composeInputBinding2.getClass();
        // The composition is disposed when the view tree's lifecycle is destroyed, which matches
        // the fragment view's lifetime rather than the fragment's.
        composeInputBinding2.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        ComposeInputBinding composeInputBinding3 = this.binding;
        composeInputBinding3.getClass();
        composeInputBinding3.composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-126077869, true, new MeasuredLayoutLambda(this)));
        // Observing with the view lifecycle owner stops delivery at onDestroyView, so a recreated
        // view does not add a second live observer.
        getViewModel().selectedLayout.observe(getViewLifecycleOwner(), new FunctionObserver(new DispatchLambda(0, this)));
        ComposeInputBinding composeInputBinding4 = this.binding;
        composeInputBinding4.getClass();
        composeInputBinding4.editText.setOnEditorActionListener(new AlwaysConsumeEditorActionListener());
    }

    /**
     * The first call creates or fetches the view model through the suppliers set up in the
     * constructor.
     */
    public final HomePageViewModel getViewModel() {
        return (HomePageViewModel) this.viewModel.getValue();
    }

    public final void onLanguageStateChanged(HomePageViewModel.InputLayoutItem inputLayoutItem) {
        // Voice items check support first. If support is not ready, voice setup is launched,
        // asking for record permission only when that is the required action. The item is then
        // parked in pendingState, and the method returns without touching the UI.
        if (inputLayoutItem instanceof HomePageViewModel.InputLayoutItem.VoiceTypingLayoutItem) {
            VoiceSupportResult resolveVoiceSupport = VoiceSupportChecker.resolveVoiceSupport(requireContext(), false);
            if (!resolveVoiceSupport.isReady()) {
                VoiceInputLauncher.launch(requireContext(), Intrinsics.areEqual(resolveVoiceSupport.getAction(), VoiceSupportAction.AskRecordPermission.INSTANCE), false);
                this.pendingState = (HomePageViewModel.InputLayoutItem.VoiceTypingLayoutItem) inputLayoutItem;
                return;
            }
        }
        HomePageViewModel viewModel = getViewModel();
        inputLayoutItem.getClass();
        // Example: choosing ENGLISH switches the language and sets event to
        // HIGHLIGHT_LANGUAGE_KEY, while any other actual layout switches the language and clears
        // event to null.
        if (inputLayoutItem instanceof HomePageViewModel.InputLayoutItem.ActualLayoutItem) {
            InputMode mode = ((HomePageViewModel.InputLayoutItem.ActualLayoutItem) inputLayoutItem).layout;
            LanguageModeController.Companion companion = LanguageModeController.Companion;
            mode.getClass();
            LanguageModeController.switchLanguage(mode, null, LanguageSwitch.Source.HOME_INPUT_LAYOUT_SELECTOR);
            HomePageViewModel.event = (mode == InputMode.ENGLISH || mode == InputMode.TRANSLITERATION) ? HomePageViewModel.HomeEvent.HIGHLIGHT_LANGUAGE_KEY : null;
        } else {
            HomePageViewModel.InputLayoutItem.VoiceTypingLayoutItem voiceItem = HomePageViewModel.InputLayoutItem.VoiceTypingLayoutItem.INSTANCE;
            // Only ActualLayoutItem and the VoiceTypingLayoutItem singleton are accepted; anything
            // else throws NoWhenBranchMatchedException.
            if (!inputLayoutItem.equals(voiceItem)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            // event is set to START_VOICE before the early return below, so it stays set even when
            // nothing else happens.
            HomePageViewModel.event = HomePageViewModel.HomeEvent.START_VOICE;
            // Picking voice while already listening, with voice already selected, returns here and
            // leaves the keyboard as it is.
            if (VoiceTypingController.listening) {
                Object value = viewModel.selectedLayout.getValue();
                if (Intrinsics.areEqual(value, voiceItem)) {
                    return;
                }
            }
        }
        ComposeInputBinding composeInputBinding = this.binding;
        composeInputBinding.getClass();
        composeInputBinding.group.setVisibility(View.VISIBLE);
        ComposeInputBinding composeInputBinding2 = this.binding;
        composeInputBinding2.getClass();
        // With the keyboard visible and text present, the text is cleared and the keyboard stays
        // open. With the keyboard hidden, or visible over empty text, the keyboard is toggled.
        if (DeviceUtils.isImeVisible(composeInputBinding2.rootView)) {
            ComposeInputBinding composeInputBinding3 = this.binding;
            composeInputBinding3.getClass();
            CharSequence text = composeInputBinding3.editText.getText();
            if (!(text == null || text.length() == 0)) {
                ComposeInputBinding composeInputBinding4 = this.binding;
                composeInputBinding4.getClass();
                composeInputBinding4.editText.setText((CharSequence) null);
                return;
            }
        }
        Context context = requireContext();
        ComposeInputBinding composeInputBinding5 = this.binding;
        composeInputBinding5.getClass();
        DeviceUtils.toggleKeyboard(context, composeInputBinding5.editText);
    }
}
