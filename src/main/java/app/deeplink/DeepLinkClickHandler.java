package app.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixtebex.home.HomeActivity;
import com.ixtebex.settings.ui.TypingFragment;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import du.Pair;
import du.Unit;
import eu.CollectionAddAll;
import eu.ListUtils;
import n0.ValueSink;
import r8.ActionArgument;
import ru.ActionCallback;
import ru.Transformer;
import analytics4.InputChanges;
import w3.BundleHelper;
import w7.NavController;
import w7.NavDeepLinkBuilder;
import w7.NavDeepLinkRequest;
import w7.NavDestination;
import w7.NavGraph;
import w7.StartDestinationFinder;
import fenlenor.NavControllerProvider;
import fragments.BaseFragment;
import z1.InputChange;
import zu.IteratorSequences;
import zu.SequenceUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * Single-argument callback whose behaviour is selected by {@code kind}.
 */
public final class DeepLinkClickHandler implements Transformer {
  /**
   * Selects the branch in invoke: 0 runs an ActionCallback, 1 forwards an InputChange, and any
   * other value handles a click for a TypingFragment.
   */
  public final int kind;
  public final Object target;

  public DeepLinkClickHandler(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke(Object p0) {
    int classId = this.kind;
    Object obj = this.target;
    switch (classId) {
      case 0:
        ActionCallback actionCallback = (ActionCallback) obj;
        ((ActionArgument) p0).getClass();
        return actionCallback.invoke();
      case 1:
        ValueSink navigator = (ValueSink) obj;
        InputChange entry = (InputChange) p0;
        navigator.offer(InputChanges.toValue(entry, false));
        // The entry is consumed only after its value has been offered, so the sink always sees it
        // first.
        entry.consume();
        return Unit.INSTANCE;
      default:
        BaseFragment typingFragment = (TypingFragment) obj;
        View it = (View) p0;
        int i = TypingFragment.UNSET_VALUE;
        it.getClass();
        AnalyticsLogger.logEvent(AnalyticsEvent.SETTINGS_LAYOUTS_CLICKED);
        NavController navigatorOrNull = NavControllerProvider.findNavController(typingFragment);
        Activity activity = navigatorOrNull.activity;
        // Navigate up; with a single destination on the back stack the task is relaunched instead.
        if (navigatorOrNull.getDestinationCountOnBackStack() == 1) {
          Intent intent = activity != null ? activity.getIntent() : null;
          Bundle extras = intent != null ? intent.getExtras() : null;
          // No deep-link ids in the launching intent: rebuild a task rooted at the nearest
          // enclosing graph instead of popping.
          if ((extras != null ? extras.getIntArray("android-support-nav:controller:deepLinkIds") : null) == null) {
            NavDestination currentDestination = navigatorOrNull.getCurrentDestination();
            currentDestination.getClass();
            int notAnimationResourceId = currentDestination.id;
            for (NavGraph navGraph = currentDestination.parent; navGraph != null; navGraph = navGraph.parent) {
              // A graph whose start destination is the child we came from would open the same
              // screen again, so the walk keeps climbing. If every ancestor matches, nothing is
              // launched.
              if (navGraph.startDestinationId != notAnimationResourceId) {
                Bundle bundle = new Bundle();
                if (activity != null) {
                  if ((activity.getIntent() != null ? activity.getIntent().getData() : null) != null) {
                    bundle.putParcelable("android-support-nav:controller:deepLinkIntent", activity.getIntent());
                    NavGraph j = navigatorOrNull.requireGraph(navigatorOrNull.currentGraph);
                    NavDeepLinkRequest navDeepLinkRequest = new NavDeepLinkRequest(Objects.requireNonNull(activity.getIntent()));
                    NavDestination.DestinationMatch z = j.matchDeepLink(navDeepLinkRequest, true, j);
                    Bundle bundle2 = z != null ? z.matchingArgs : null;
                    if (bundle2 != null) {
                      // Arguments matched from the launching deep link are merged with the
                      // destination's defaults and handed to the new task.
                      bundle.putAll(z.destination.addInDefaultArgs(bundle2));
                    }
                  }
                }
                NavDeepLinkBuilder navDeepLinkBuilder = new NavDeepLinkBuilder(navigatorOrNull);
                int i2 = navGraph.id;
                ArrayList arrayList = navDeepLinkBuilder.destinations;
                arrayList.clear();
                arrayList.add(new NavDeepLinkBuilder.DeepLinkDestination(i2, null));
                if (navDeepLinkBuilder.graph != null) {
                  navDeepLinkBuilder.verifyAllDestinations();
                }
                navDeepLinkBuilder.intent.putExtra("android-support-nav:controller:deepLinkExtras", bundle);
                // The rebuilt task is started before this activity finishes, so the user is never
                // left without a screen.
                navDeepLinkBuilder.createTaskStackBuilder().startActivities();
                if (activity != null) {
                  activity.finish();
                }
                break;
              }
              notAnimationResourceId = navGraph.id;
            }
          } else if (navigatorOrNull.deepLinkHandled) {
            activity.getClass();
            Intent intent3 = activity.getIntent();
            Bundle extras2 = intent3.getExtras();
            extras2.getClass();
            int[] intArray = extras2.getIntArray("android-support-nav:controller:deepLinkIds");
            intArray.getClass();
            ArrayList arrayList2 = new ArrayList(intArray.length);
            int length = intArray.length;
            int i3 = 0;
            while (i3 < length) {
              arrayList2.add(Integer.valueOf(intArray[i3]));
              i3++;
            }
            ArrayList<Bundle> parcelableArrayList = extras2.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
            int intValue = ((Number) CollectionAddAll.first(arrayList2)).intValue();
            if (parcelableArrayList != null) {
              Bundle bundle3 = (Bundle) CollectionAddAll.first(parcelableArrayList);
            }
            if (!arrayList2.isEmpty()) {
              NavDestination d = NavController.findDestination(intValue, navigatorOrNull.getGraph(), false);
              if (d instanceof NavGraph) {
                int i4 = NavGraph.DEFAULT_ID;
                // A graph id is resolved by following start destinations down to the innermost
                // one, the screen actually shown.
                intValue = ((NavDestination) SequenceUtils.last(IteratorSequences.generateSequence((NavGraph) d, StartDestinationFinder.INSTANCE))).id;
              }
              NavDestination it3 = navigatorOrNull.getCurrentDestination();
              // Relaunch only when we are still on the deep link's first screen; otherwise nothing
              // happens.
              if (it3 != null && intValue == it3.id) {
                NavDeepLinkBuilder navDeepLinkBuilder2 = new NavDeepLinkBuilder(navigatorOrNull);
                Bundle a = BundleHelper.bundleOf(new Pair<>("android-support-nav:controller:deepLinkIntent", intent3));
                Bundle bundle4 = extras2.getBundle("android-support-nav:controller:deepLinkExtras");
                if (bundle4 != null) {
                  a.putAll(bundle4);
                }
                navDeepLinkBuilder2.intent.putExtra("android-support-nav:controller:deepLinkExtras", a);
                Iterator it4 = arrayList2.iterator();
                int i5 = 0;
                while (it4.hasNext()) {
                  Object next = it4.next();
                  int i6 = i5 + 1;
                  if (i5 < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                  }
                  int intValue2 = ((Number) next).intValue();
                  // Argument bundles are matched to ids by position, so the two lists must have
                  // the same length.
                  NavDeepLinkBuilder.DeepLinkDestination deepLinkDestination = new NavDeepLinkBuilder.DeepLinkDestination(intValue2, parcelableArrayList != null ? parcelableArrayList.get(i5) : null);
                  ArrayList arrayList3 = navDeepLinkBuilder2.destinations;
                  arrayList3.add(deepLinkDestination);
                  if (navDeepLinkBuilder2.graph != null) {
                    navDeepLinkBuilder2.verifyAllDestinations();
                  }
                  i5 = i6;
                }
                navDeepLinkBuilder2.createTaskStackBuilder().startActivities();
                activity.finish();
              }
            }
          }
        } else {
          // With more than one destination on the back stack, a plain pop is enough.
          navigatorOrNull.popBackStack();
        }
        ((HomeActivity) typingFragment.requireActivity()).binding.tabBar.setSelectedTab(0);
        return Unit.INSTANCE;
    }
  }
}
