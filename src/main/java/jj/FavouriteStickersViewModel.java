/*
 * Holds the favourites page's StickersState and rebuilds it on reload. reload keeps the lists from
 * the current Loaded state unless a static change flag is set or the list is empty. In that case
 * it cancels the previous refresh and starts a RefreshCoroutine on the IO dispatcher. The
 * coroutine collects recents from the recent manager and favourites from FavouriteStickerStore,
 * stores the result only if it is still the current job, and posts a ViewModelRefreshTask to hand
 * the state to the page. When nothing needs reloading, reload builds the new Loaded state and
 * delivers it at once.
 */
package jj;

import android.content.Context;

import com.ixtebex.media.recents.RecentManager;
import com.ixtebex.media.recents.StickerRecentManager;
import com.ixtebex.stickers.common.StickerPanel;

import app.keyboard.core.ThreadChecks;

import app.core.ImeService;

import java.util.List;

import app.fonts.UnitConverter;

import app.media.MediaItem;

import app.stickers.config.Tab;

import app.stickers.ui.StickerPageController;
import app.stickers.ui.StickerPageView;

import kotlin.jvm.internal.Intrinsics;

public final class FavouriteStickersViewModel extends StickerPageController<StickersState> {
	public final Tab.PreloadedTab stickerSource;
	public final ImeService appContext;
	/**
	 * Latest refresh launched. A running coroutine compares itself with this field to know whether
	 * its result is still wanted.
	 */
	public kotlinx.coroutines.Job refreshJob;
	/**
	 * Copied into Loaded.expandList, which decides whether all favourites are shown. attach resets
	 * it to false.
	 */
	public boolean expandRecents;
	public final StickerPanel stickerController;
	/**
	 * Static, so a change signalled anywhere is seen by every instance. reload and detach clear
	 * both flags.
	 */
	public static boolean recentsChanged;
	public static boolean favouritesChanged;

	public FavouriteStickersViewModel(
					StickerPanel stickerController,
					ImeService context,
					Tab.PreloadedTab item
	) {
		super(StickersState.Loading.INSTANCE);
		this.appContext = context;
		this.stickerSource = item;
		this.stickerController = stickerController;
	}

	@Override
	public final Tab getSource() {
		return this.stickerSource;
	}

	@Override
	public final StickerPanel getStickerCache() {
		return this.stickerController;
	}

	@Override
	public void reload() {
		timber.log.Timber.Forest logger = timber.log.Timber.Forest;
		logger.d("Refreshed", new Object[0]);

		StickersState was = this.model;
		StickersState.Loaded state = was instanceof StickersState.Loaded
						? (StickersState.Loaded) was : null;
		List empty = kotlin.collections.EmptyList.INSTANCE;
		List<MediaItem> recents = state != null ? state.recentStickers : empty;
		// An empty list always counts as stale, so the first reload from Loading collects both
		// lists.
		boolean reloadRecents = recentsChanged || recents.isEmpty();

		List<MediaItem> favourites = state != null ? state.favouriteStickers : empty;

		final boolean reloadFavourites = favouritesChanged || favourites.isEmpty();

		if (reloadFavourites || reloadRecents) {
			// Flags are cleared before launching, so a change signalled while the job runs forces
			// another reload later.
			favouritesChanged = false;
			recentsChanged = false;
			final kotlinx.coroutines.Job awaitedJob = refreshJob;
			if (awaitedJob != null) {
				// Cancelling the old job, together with the job comparison in the coroutine, keeps
				// a slower older refresh from overwriting a newer one.
				awaitedJob.cancel((java.util.concurrent.CancellationException) null);
			}
			kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
			// Runs in a fresh scope on the IO dispatcher, started lazily and tracked only through
			// refreshJob.
			refreshJob = kotlinx.coroutines.BuildersKt.launch(
											kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()),
									kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
									kotlinx.coroutines.CoroutineStart.LAZY,
											new RefreshCoroutine(reloadRecents, this, recents, reloadFavourites, favourites, null)
			);
			// Started once it is refreshJob, so the job can tell whether a later reload replaced it.
			refreshJob.start();
		} else {
			// Example: if recents is empty, expandList is true even with expandRecents false, so
			// all favourites are listed.
			StickersState.Loaded newState = new StickersState.Loaded(recents, favourites, expandRecents || recents.isEmpty());
			model = newState;

			// With no page attached, the state is stored only and picked up later through model.
			StickerPageController.ItemListener oldListener = page;
			if (oldListener != null) {
				oldListener.onItemClick(newState);
			}
		}
	}

	@Override
	public StickerPageView createPageView(Context context, int index) {
		return new FavouriteStickersView(this, index, context);
	}

	@Override
	public void onAttach() {
		// Cancels any refresh still running. refreshJob keeps pointing at the cancelled job.
		kotlinx.coroutines.Job awaitedJob = this.refreshJob;
		if (awaitedJob != null) {
			awaitedJob.cancel((java.util.concurrent.CancellationException) null);
		}
	}

	@Override
	public void detach() {
		super.detach();
		// Clears both flags so a later reload re-collects only the lists that are empty.
		FavouriteStickersViewModel.favouritesChanged = false;
		FavouriteStickersViewModel.recentsChanged = false;
	}

	@Override
	public void attach() {
		// Reset before super.attach() so states built after attaching start with favourites
		// collapsed.
		this.expandRecents = false;
		super.attach();
	}

	/**
	 * Returns favourites for "favourites" and recents for any other id while Loaded, an empty list
	 * while Loading, and null for any other state.
	 */
	@Override
	public List<MediaItem> loadStickers(String id) {
		StickersState was = this.model;
		if (was instanceof StickersState.Loaded) {
			if (id.equals("favourites")) {
				return ((StickersState.Loaded) was).favouriteStickers;
			} else {
				return ((StickersState.Loaded) was).recentStickers;
			}
		} else if (Intrinsics.areEqual(was, StickersState.Loading.INSTANCE)) {
			return kotlin.collections.EmptyList.INSTANCE;
		} else {
			return null;
		}
	}

	@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.ixtebex.stickers.types.favouritestickers.FavouriteStickersViewModel$refresh$1", f = "FavouriteStickersViewModel.kt", l = {}, m = "invokeSuspend", v = 1)
	public static final class RefreshCoroutine
					extends kotlin.coroutines.jvm.internal.SuspendLambda
					implements kotlin.jvm.functions.Function2<Object, Object, Object> {
		// Each load flag says whether to collect that list again. When a flag is false, the
		// matching snapshot taken at launch is reused.
		public final boolean loadRecents;
		public final FavouriteStickersViewModel viewModel;
		public final List<MediaItem> recentsSnapshot;
		public final boolean loadFavourites;
		public final List<MediaItem> favouritesSnapshot;

		public RefreshCoroutine(
						boolean loadRecents,
						FavouriteStickersViewModel viewModel,
						List<? extends MediaItem> recentsSnapshot,
						boolean loadFavourites,
						List<? extends MediaItem> favouritesSnapshot,
						kotlin.coroutines.Continuation<? super RefreshCoroutine> continuation
		) {
			super(2, (kotlin.coroutines.Continuation) continuation);
			this.loadRecents = loadRecents;
			this.viewModel = viewModel;
			this.recentsSnapshot = (List<MediaItem>) recentsSnapshot;
			this.loadFavourites = loadFavourites;
			this.favouritesSnapshot = (List<MediaItem>) favouritesSnapshot;
		}

		@Override
		public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
			// Copies the captured arguments into a new instance bound to the given continuation.
			return new FavouriteStickersViewModel.RefreshCoroutine(this.loadRecents, this.viewModel, this.recentsSnapshot, this.loadFavourites, this.favouritesSnapshot, continuation);
		}

		@Override
		public final Object invoke(Object object, Object object1) {
			kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) object;
			return ((FavouriteStickersViewModel.RefreshCoroutine) this.create(scope, (kotlin.coroutines.Continuation) object1)).invokeSuspend(kotlin.Unit.INSTANCE);
		}

		@Override
		public final Object invokeSuspend(Object object) {
			List<MediaItem> recents;
			List<MediaItem> favourites;
			FavouriteStickersViewModel vm = viewModel;
			StickerPanel controller = vm.stickerController;
			ImeService appContext = vm.appContext;
			// Rethrows if the coroutine was resumed with a failure.
			kotlin.ResultKt.throwOnFailure(object);

			if (loadRecents) {
				// Recents come from the sticker recent manager built from the application context,
				// not the service itself.
				StickerRecentManager recentManager = RecentManager.getStickerInstance(appContext.getApplicationContext());
				recents = UnitConverter.collectStickers(
								recentManager,
												appContext,
												controller
				);
			} else {
				recents = recentsSnapshot;
			}

			if (loadFavourites) {
				favourites = UnitConverter.collectStickers(FavouriteStickerStore.Holder.getInstance(),
												appContext,
												controller
				);
			} else {
				favourites = favouritesSnapshot;
			}

			synchronized (vm) {
				// Compares the job in this coroutine's context with the view model's current job
				// under the view model's lock. If a later reload replaced it, the collected lists
				// are dropped.
				if (vm.refreshJob != kotlinx.coroutines.JobKt.getJob(getContext())) {
					return kotlin.Unit.INSTANCE;
				}
				// expandList is read when collection finishes, so an expand made during the
				// refresh is kept.
				vm.model = new StickersState.Loaded(
								recents,
								favourites,
								vm.expandRecents || recents.isEmpty()
				);
			}
			// Delivery to the page goes through ThreadChecks.post rather than a direct call from
			// this coroutine.
			ThreadChecks.post(new ViewModelRefreshTask(vm));
			return kotlin.Unit.INSTANCE;
		}
	}
}
